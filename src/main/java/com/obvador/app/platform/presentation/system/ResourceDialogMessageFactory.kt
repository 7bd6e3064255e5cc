package com.obvador.app.platform.presentation.system

import android.content.res.Resources
import com.obvador.app.platform.model.DialogMessage
import com.obvador.core.presentation.R
import javax.inject.Inject

/**
 * Basic implementation of a [DialogMessageFactory] that uses an application [Resources] to
 * create the internal strings of a [DialogMessage].
 * <p>
 *     This implementation is dedicated to create [DialogMessage] instances that are used to
 *     show error dialogs.
 * </p>
 *
 */
class ResourceDialogMessageFactory @Inject constructor(private val resources: Resources) : DialogMessageFactory {

    /**
     * Object that retains the error title.
     *
     */
    private val errorTitle: String = resources.getString(R.string.title_error)

    /**
     * Every message from this factory gets the error title, which is read once at construction.
     */
    override fun createDialogMessage(message: String): DialogMessage {
        return buildDialogMessage(errorTitle, message)
    }

    /**
     * The OK label is read from resources on each call, and any title may be passed here.
     */
    fun buildDialogMessage(title: String, message: String) : DialogMessage {
        return DialogMessage(
                title,
                message,
                resources.getString(R.string.action_ok)
        )
    }
}
