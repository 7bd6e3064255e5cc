/*
 * Forwards a recommended size to the picker view's setRecommendedSize and leaves the view
 * unchanged when the size is null.
 */
package com.obvador.app.client.view.formselection.form.picker.view

import com.obvador.app.client.domain.model.RecommendedSize
import com.obvador.app.client.view.formselection.form.picker.view.gridtext.ui.LiverpoolFCFormPickerView
import com.obvador.platform.component.product.selection.domain.model.Variant

fun <T : Variant> LiverpoolFCFormPickerView.bindRecommendedSize(recommendedSize: RecommendedSize?) {
    recommendedSize?.let { setRecommendedSize(it) }
}
