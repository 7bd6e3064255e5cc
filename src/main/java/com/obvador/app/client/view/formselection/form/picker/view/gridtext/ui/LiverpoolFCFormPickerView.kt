/*
 * Lets the shared grid form picker show a recommended size and open two web pages.
 * setRecommendedSize writes the model into the binding, flushes it, then attaches click listeners
 * that pass the model's URLs to the navigator. The navigator is injected lazily with the view's
 * fragment activity, so it is first resolved on a click.
 */
package com.obvador.app.client.view.formselection.form.picker.view.gridtext.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.obvador.app.client.domain.model.RecommendedSize
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.view.formselection.form.picker.view.gridtext.ui.PoqFormPickerGridView
import com.store.liverpoolfc.R
import org.koin.core.component.inject

class LiverpoolFCFormPickerView(context: Context, attrs: AttributeSet?) : PoqFormPickerGridView(context, attrs) {

    private val navigator: AppNavigator by inject(parameters = ViewParametersFactory(this))

    private fun setupFindYourSizeClickListener(url: String) {
        // Each call replaces the earlier listener, so only the latest URL opens.
        binding.root.findViewById<LinearLayout>(R.id.form_picker_grid_find_your_size_button).setOnClickListener {
            openUrl(url)
        }
    }

    private fun setupSizeGuideClickListener(url: String) {
        binding.root.findViewById<LinearLayout>(R.id.form_picker_grid_size_guide_button).setOnClickListener {
            openUrl(url)
        }
    }

    private fun openUrl(url: String) {
        navigator.goToWeb(context, url)
    }

    fun setRecommendedSize(recommendedSize: RecommendedSize) {
        binding.setBindingVariable(7, recommendedSize)
        // Applies the new value to the views now rather than on the next frame.
        binding.executePendingBindings()
        setupFindYourSizeClickListener(recommendedSize.urlVfr)
        setupSizeGuideClickListener(recommendedSize.urlSizeChart)
    }
}
