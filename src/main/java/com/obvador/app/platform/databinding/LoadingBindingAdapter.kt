package com.obvador.app.platform.databinding

import android.view.View
import com.obvador.app.platform.model.DialogMessage
import com.obvador.app.platform.presentation.system.MessageBinding
import io.reactivex.Observable

/**
 * Binds a screen's message and loading streams to the system message binding that shows them.
 */
object LoadingBindingAdapter {

    /**
     * Shows each dialog message that [dialogMessages] emits.
     */
    @JvmStatic
    fun bind(view: View, dialogMessages: Observable<DialogMessage>?, messageBinding: MessageBinding?) {
        if (dialogMessages != null) messageBinding?.bindDialogMessages(dialogMessages)
    }

    /**
     * Shows each message that [dataStream] emits in a snack bar on [view].
     */
    @JvmStatic
    fun bindDataStream(view: View, dataStream: Observable<String>?, messageBinding: MessageBinding?) {
        if (dataStream != null) messageBinding?.bindSnackBarMessages(view, dataStream)
    }

    /**
     * Shows the progress with [message] while [isLoading], and hides it after.
     */
    @JvmStatic
    fun bindLoading(view: View, isLoading: Boolean, message: String, messageBinding: MessageBinding?) {
        messageBinding?.updateProgress(isLoading, message)
    }
}
