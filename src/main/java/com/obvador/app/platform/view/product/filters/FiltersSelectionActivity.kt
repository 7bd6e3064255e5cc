package com.obvador.app.platform.view.product.filters

import android.content.Context
import android.content.Intent
import com.obvador.app.platform.domain.product.models.Refinement
import com.obvador.platform.core.ui.CoreActivity

/**
 * The refinement selection screen that AppNavigator.openFiltersSelection starts for a result: it reads
 * back the selected refinement and the refinement it selects from.
 */
class FiltersSelectionActivity : CoreActivity() {

    val selection: Refinement? get() = intent.getSerializableExtra(KEY_SELECTION) as Refinement?

    val refinement: Refinement? get() = intent.getSerializableExtra(KEY_REFINEMENT) as Refinement?

    companion object {
        private const val KEY_SELECTION = "filterSelected"
        private const val KEY_REFINEMENT = "singleSelectionFilter"

        fun createIntent(context: Context, selection: Refinement?, refinement: Refinement?): Intent =
            Intent(context, FiltersSelectionActivity::class.java)
                .putExtra(KEY_SELECTION, selection)
                .putExtra(KEY_REFINEMENT, refinement)
    }
}
