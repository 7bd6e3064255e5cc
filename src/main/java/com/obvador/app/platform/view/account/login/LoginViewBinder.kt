/*
 * Inflates the login layout through data binding and wires the login view model and the system
 * message handler into it. It points the optional account web view at a page id taken from cloud
 * settings, and turns each message from the view model's stream into a merge dialog. refresh must
 * run before root is read, because binding is only set there. onRelease drops the dialog
 * subscriptions.
 */
package com.obvador.app.platform.view.account.login

import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obvador.app.platform.BindingIds
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.StringIds
import com.obvador.app.platform.ViewIds
import com.obvador.app.platform.model.PoqAppCloudSettings
import com.obvador.app.platform.presentation.login.viewmodel.LoginViewModel
import com.obvador.app.platform.presentation.system.DialogDisplay
import com.obvador.app.platform.presentation.system.MessageBinding
import com.obvador.app.platform.view.ContentView
import com.obvador.app.platform.view.account.MyAccountPageWebView
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.core.ui.setBindingVariable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class LoginViewBinder @Inject constructor(
    private val activity: Activity,
    private val systemMessageHandler: MessageBinding,
    private val customDialog: DialogDisplay,
    private val loginViewModel: LoginViewModel
) : ContentView<LoginViewModel> {

    /**
     * Holds every merge-dialog subscription; refresh adds one per call and onRelease clears them
     * all.
     */
    private val disposables = CompositeDisposable()

    private lateinit var binding: ViewDataBinding

    private fun observeMergeDialog() {
        disposables.add(loginViewModel.showMessageStream.subscribe {
            // An empty message falls back to the default merge text. The button's callback calls
            // openForgotPassword.
            customDialog.show(
                title = activity.getString(StringIds.title_bag_merged),
                message = if (it.isNotEmpty()) it else activity.getString(StringIds.bag_merged_default_message),
                positiveButtonText = activity.getString(StringIds.action_ok),
                callback = { loginViewModel.openForgotPassword() }
            )
        })
    }

    override fun onRelease() {
        // clear, unlike dispose, leaves the container usable, so a later refresh can subscribe
        // again.
        disposables.clear()
        super.onRelease()
    }

    override fun refresh() {
        binding = DataBindingUtil.setContentView(activity, activity.resources.resolveResourceId(LayoutIds.loginActivityLayout))
        binding.setBindingVariable(BindingIds.viewModel, loginViewModel)
        binding.setBindingVariable(BindingIds.systemMessageHandler, systemMessageHandler)

        // The view is looked up as nullable, so a layout without it is skipped. The float setting
        // is truncated by toInt, so 12.7 becomes page id 12.
        binding.root.findViewById<MyAccountPageWebView?>(ViewIds.my_account_page_web_view)
            ?.setPageId(PoqAppCloudSettings.getInstance().getFloat(StringIds.login_page_id).toInt())

        observeMergeDialog()
    }

    override val root: View
        get() = binding.root
}
