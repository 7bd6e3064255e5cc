package com.obvador.app.platform.presentation.category.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.obvador.app.platform.model.DialogMessage
import com.obvador.app.platform.presentation.category.model.PresentationCategory
import com.obvador.app.platform.view.base.BaseViewModelContract
import io.reactivex.Observable

/**
 * View model for the menu screen
 *
 * @property categoriesObservable emits the top-level categories once loaded
 * @property loading the model for the loading
 * @property refreshing the model for the refreshing
 * @property contentVisible the model for the content visible
 * @property title the title of the menu
 * @property categoryStatusChanges emits the categories whose status changed
 * @property dialogMessages emits the error messages to show in a dialog
 *
 * @responsibility Represent the model for the menu screen
 */
interface CategoryViewModel : BaseViewModelContract {
    /**
     * Emits only top-level lists, on load and refresh; deeper categories reach the view through
     * the children of these items.
     */
    val categoriesObservable: Observable<List<PresentationCategory>>

    val loading: ObservableBoolean
    val refreshing: ObservableBoolean
    val contentVisible: ObservableBoolean

    val title: ObservableField<String>

    /**
     * Emits the same instance whose status was just changed in place, not a copy.
     */
    val categoryStatusChanges: Observable<PresentationCategory>

    val dialogMessages: Observable<DialogMessage>

    fun refresh()
}
