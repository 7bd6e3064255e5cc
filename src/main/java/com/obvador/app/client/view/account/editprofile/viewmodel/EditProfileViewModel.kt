package com.obvador.app.client.view.account.editprofile.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.model.Cookie

/**
 * Interface to abstract [EditProfileViewModel] operations.
 */
interface EditProfileViewModel {

    /**
     * Loading state of the session cookies request
     */
    val loading: LiveData<Boolean>

    /**
     * Checks if the ViewModel has been initialized.
     */
    fun isInitialized(): Boolean

    /**
     * Emits each time the web flow asks to move on to the next page.
     */
    val continueEvents: LiveData<Unit>

    /**
     * Emits when the web flow asks to end.
     */
    val finishEvents: LiveData<Unit>

    /**
     * Begins the initialization process for the webview
     * Retrieves the session cookies, that the webview needs to load the requested page
     */
    fun initialize()

    /**
     * Session cookies that the webview needs before it loads the requested page.
     */
    val cookieList: LiveData<List<Cookie>>
}
