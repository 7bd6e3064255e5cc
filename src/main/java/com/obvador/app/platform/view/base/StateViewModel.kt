package com.obvador.app.platform.view.base

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import javax.inject.Inject

/**
 * Generic [BaseViewModel] to work with a layout with loading, error, empty and content states
 */
open class StateViewModel<T> @Inject constructor() : BaseViewModel(),
    ViewStateHolder<T> {

    override val loading = ObservableBoolean()
    override val emptyVisible = ObservableBoolean()
    override val contentState = androidx.databinding.ObservableInt()
    open val dataReady = ObservableBoolean()
    override val errorVisible = ObservableBoolean()
    override val message = ObservableField<String>()
    override val contentVisible = ObservableBoolean()

    /**
     * Only showContent writes this, so after showError or showEmpty it still holds the last shown
     * content.
     */
    open val content = ObservableField<T>()

    /**
     * Hides the loading state
     */
    open fun hideLoading() {
        // Only the loading flag changes; every other flag keeps its current value.
        loading.set(false)
    }

    /**
     * shows the content
     *
     * @param contentValue model to be shown
     */
    open fun showContent(contentValue: T) {
        // All the other visibility flags are cleared so that only content is shown.
        errorVisible.set(false)
        dataReady.set(true)
        content.set(contentValue)
        contentVisible.set(true)
        loading.set(false)
        emptyVisible.set(false)
    }

    /**
     * Shows the error state
     *
     * @param message error message to show
     */
    open fun showError(message: String) {
        // Only this method writes message, so it keeps the last error text after later state
        // changes.
        this.message.set(message)
        errorVisible.set(true)
        dataReady.set(false)
        contentVisible.set(false)
        loading.set(false)
        emptyVisible.set(false)
    }

    /**
     * Shows the loading state
     */
    open fun showLoading() {
        // Error and content are hidden while loading; callers leave this state with showContent,
        // showError or showEmpty.
        errorVisible.set(false)
        dataReady.set(false)
        contentVisible.set(false)
        loading.set(true)
    }

    /**
     * Shows the empty content state
     */
    open fun showEmpty() {
        errorVisible.set(false)
        dataReady.set(false)
        contentVisible.set(false)
        loading.set(false)
        emptyVisible.set(true)
    }
}
