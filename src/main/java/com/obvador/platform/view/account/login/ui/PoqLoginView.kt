/*
 * Drives the login form by binding a login view model to a data-bound layout. Button clicks and
 * the password field's Done key lead to submission or navigation, and the view model's success and
 * error streams are turned into navigation and snackbars. setup, called by the host fragment, is
 * the entry point; the binding and view model are lazy and are created on first use, which setup
 * triggers through bindViewModel. Each submission validates the layout's input fields and passes
 * the result to the view model.
 */
package com.obvador.platform.view.account.login.ui

import com.obvador.platform.core.ui.lifecycleOwner
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.app.platform.di.PlatformKoinModule.mapperClassName
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.account.domain.model.AccountError
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.pushScreenTransition
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.view.account.account.AccountBindings
import com.obvador.platform.view.account.account.AccountIds
import com.obvador.platform.view.account.account.AccountLayouts
import com.obvador.platform.view.account.account.AccountStrings
import com.obvador.platform.view.account.inputform.password.ui.PasswordTextInputLayout
import com.obvador.platform.view.account.inputform.ui.validateInputFields
import com.obvador.platform.view.account.login.viewmodel.LoginViewModelApi
import com.obvador.platform.view.account.navigator.AccountNavigator
import com.obvador.platform.view.account.settings.accountSettings
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Expects its context to lead to a FragmentActivity, since the navigator's injection parameters
 * and several handlers call requireFragmentActivity on it.
 */
open class PoqLoginView(context: Context, attrs: AttributeSet?) : LoginView(context, attrs) {

    // region - ViewDataBinding
    protected val binding: ViewDataBinding by lazy {
        inflateBinding(this, AccountLayouts.poqLoginView)
    }

    // endregion

    // region - ViewModels
    // Scoped to the current navigation fragment, falling back to the activity and then to the root Koin scope.
    protected val loginViewModel: LoginViewModelApi by lazy {
        // Any exception in this block, including the forced unwrap of a missing navigation child
        // fragment or a failure inside the factory, drops to the activity-level attempt.
        try {
            val fragment = context.getCurrentNavChildFragment()!!
            val viewModelClass = LoginViewModelApi::class
            // Kept in the fragment's ViewModelStore, so it is shared with other lookups of this
            // class for that fragment.
            ViewModelProvider(
                fragment.viewModelStore,
                KoinViewModelFactory(viewModelClass, fragment.getKoinScope(), null, contextParameters(context, null)),
                fragment.defaultViewModelCreationExtras
            ).get(viewModelClass.java as Class<ViewModel>) as LoginViewModelApi
        } catch (e: Exception) {
            try {
                val activity = context.requireFragmentActivity()
                val viewModelClass = LoginViewModelApi::class
                // Activity-scoped fallback: every view in the activity that reaches this point
                // gets the same instance.
                ViewModelProvider(
                    activity.viewModelStore,
                    KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, contextParameters(activity, null)),
                    activity.defaultViewModelCreationExtras
                ).get(viewModelClass.java as Class<ViewModel>) as LoginViewModelApi
            } catch (e: Exception) {
                // The last resort resolves straight from the global Koin container, so the result
                // is kept in no ViewModelStore.
                KoinJavaComponent.getKoin().get<LoginViewModelApi>(null, contextParameters(context, null))
            }
        }
    }
    // endregion

    private val navigator: AccountNavigator by inject(parameters = { parametersOf(context.requireFragmentActivity()) })

    private val customSnackBar: SnackBarDisplay by inject()

    /**
     * Selected by the qualifier built from mapperClassName; used only to turn the PoqError of a
     * generic error into snackbar text.
     */
    private val errorToErrorStringMapperFactory: Mapper<String, PoqError> by inject(named(mapperClassName))

    /**
     * Setup the login click.
     */
    private fun setupLoginClick() {
        // Shares submitLogin with the keyboard Done action, so both paths validate the same way.
        binding.root.findViewById<View>(AccountIds.loginButton).setOnClickListener {
            submitLogin()
        }
    }

    /**
     * Setup the navigate to forgot password click.
     */
    private fun setupNavigateClick() {
        binding.root.findViewById<View>(AccountIds.navigateButton).setOnClickListener {
            navigator.openForgotPassword(context)
            context.requireFragmentActivity().pushScreenTransition()
        }
    }

    /**
     * Setup the settings click.
     */
    private fun setupSettingsClick() {
        binding.root.findViewById<View>(AccountIds.settingsButton).setOnClickListener {
            // The URL is read from account settings on every tap rather than once during setup.
            navigator.openUrl(context, accountSettings().forgotPasswordUrl)
        }
    }

    /**
     * Setup the keyboard editor action.
     */
    private fun setupEditorAction() {
        // The safe calls leave the listener unset when the layout has no password field or that
        // field has no edit text.
        binding.root.findViewById<PasswordTextInputLayout>(AccountIds.passwordField)?.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitLogin()
            }

            // Returning false, even after submitting, tells the editor that the action was not
            // consumed, so default IME handling still runs.
            false
        }
    }

    /**
     * Observe the login navigation
     */
    private fun observeNavigation() {
        loginViewModel.loginSuccess.observe(context) { navigateToHome() }
    }

    /**
     * Bind the view models.
     */
    private fun bindViewModel() {
        binding.setBindingVariable(AccountBindings.viewModel, loginViewModel)
        binding.executePendingBindings()
        // A lifecycle owner is needed for the binding to observe LiveData used in layout
        // expressions.
        binding.lifecycleOwner = context.lifecycleOwner
    }

    /**
     * Observe the login errors.
     */
    private fun observeErrors() {
        loginViewModel.error.observe(context) {
            // Only GenericError and Unspecified produce a snackbar; any other AccountError is
            // ignored here.
            when (it) {
                is AccountError.GenericError -> customSnackBar.showShortSnackBar(binding.root, errorToErrorStringMapperFactory.map(it.poqError))
                AccountError.Unspecified -> customSnackBar.showShortSnackBar(
                    binding.root,
                    resources.getString(AccountStrings.errorAccountCredentials)
                )
                else -> Unit
            }
        }
    }

    /**
     * Validate the input fields of the form.
     */
    private fun submitLogin() {
        // submitForm is called on every attempt with whatever validateInputFields returned, valid
        // or not.
        val result = (binding.root as ViewGroup).validateInputFields()

        loginViewModel.submitForm(result)
    }

    /**
     * Navigate to the home screen.
     */
    private fun navigateToHome() {
        context.requireFragmentActivity().pushScreenTransition()
        navigator.openHome(context)
    }

    /**
     * Apply the custom password validator.
     */
    private fun applyPasswordValidator() {
        // When the settings return null, no validator is added; one is also skipped if the
        // password field or its validator is absent.
        accountSettings().loginPasswordValidation.invoke()?.let {
            binding.root.findViewById<PasswordTextInputLayout>(AccountIds.passwordField)?.inputValidator?.addValidation(it)
        }
    }

    /**
     * Init this view.
     */
    override fun setup() {
        // Binding runs first, which creates the binding and view model that the click handlers and
        // observers below use.
        bindViewModel()

        setupLoginClick()
        setupNavigateClick()
        setupSettingsClick()

        observeErrors()
        observeNavigation()
        setupEditorAction()
        applyPasswordValidator()
    }
}
