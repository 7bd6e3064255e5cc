/*
 * Renders a logout button that, once the user confirms in a dialog, runs the injected
 * authentication setup and navigates back to home. The button is looked up once at construction,
 * and bind sets its text and click handler.
 */
package com.obvador.app.platform.view.contentBlocks

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.Button
import com.obvador.app.platform.AppConfig
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.StringIds
import com.obvador.app.platform.ViewIds
import com.obvador.app.platform.domain.interactor.authentication.AuthenticationSetup
import com.obvador.app.platform.util.DialogUtils
import com.obvador.app.platform.view.contentBlocks.base.ContentBlockView
import com.obvador.app.platform.view.contentBlocks.models.UIContentBlock

class LogoutContentBlock(
    context: Context,
    parent: ViewGroup,
    private val logoutUseCase: AuthenticationSetup
) : ContentBlockView(context) {

    private lateinit var button: Button

    init {
        inflateView(context, LayoutIds.contentBlockLogout, parent)
        bindLogoutButton()
    }

    private fun openNavigator() {
        // Casts context to Activity, so the block must be created with an Activity context.
        AppConfig.getNavigator(context as Activity).goBackToHome(context)
    }

    private fun bindLogoutButton() {
        button = view.findViewById(ViewIds.contentBlockLogoutButton)
    }

    override fun bind(uiContentBlock: UIContentBlock) {
        super.bind(uiContentBlock)

        // A null title leaves the text from the layout as is.
        uiContentBlock.title?.let { button.text = it }
        // Each bind replaces the previous click listener, so only the listener from the latest
        // bind fires.
        button.setOnClickListener {
            DialogUtils.showDialogFromResource(
                context,
                StringIds.logoutDialogTitle,
                StringIds.logoutDialogMessage,
                StringIds.dialogPositiveButton,
                StringIds.dialogNegativeButton,
                LogoutConfirmListener(this)
            )
        }
    }

    /**
     * The nested class reaches the outer block's private logoutUseCase and openNavigator, which
     * Kotlin allows from a nested class.
     */
    private class LogoutConfirmListener(private val logoutBlock: LogoutContentBlock) : DialogUtils.DialogClickListener {
        override fun onNegativeClick(dialogInterface: DialogInterface, which: Int) {
            // Nothing to be done here
        }

        override fun onPositiveClick(dialogInterface: DialogInterface, which: Int) {
            logoutBlock.logoutUseCase.initialize()
            logoutBlock.openNavigator()
        }
    }
}
