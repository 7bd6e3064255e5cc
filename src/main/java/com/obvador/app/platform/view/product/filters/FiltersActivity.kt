package com.obvador.app.platform.view.product.filters

import android.content.Context
import android.content.Intent
import com.obvador.app.platform.domain.product.models.ProductFilter
import com.obvador.app.platform.view.product.filtersStatic.StaticFilterActivity

/**
 * The filters screen: edits the [ProductFilter] in its intent and returns it, as [StaticFilterActivity] does,
 * with the injector of its own module.
 */
class FiltersActivity : StaticFilterActivity() {

    companion object {

        /**
         * Creates a new [Intent] for this [FiltersActivity]; "filters" is the extra the screen reads back.
         */
        fun createIntent(context: Context, filter: ProductFilter?): Intent =
            Intent(context, FiltersActivity::class.java).putExtra("filters", filter)
    }
}
