/*
 * Shows the edit profile form, loads the profile through a view model and submits validated form
 * input back to it. Every collaborator is a lazy property, either resolved through Koin or
 * inflated on first use. setupView wires the submit button, the error retry button and two
 * observers. Errors go to a full error screen when no profile has loaded, or to a snack bar
 * otherwise, and a successful update moves on to the login screen.
 */
package com.obvador.platform.view.account.editprofile.ui

import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.obvador.app.platform.di.PlatformKoinModule
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.core.ui.view.screen.ErrorScreen
import com.obvador.platform.core.ui.pushScreenTransition
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.view.account.account.BR
import com.obvador.platform.view.account.account.R
import com.obvador.platform.view.account.editprofile.viewmodel.EditProfileViewModel
import com.obvador.platform.view.account.inputform.ui.validateInputFields
import com.obvador.platform.view.account.navigator.AccountNavigator
import org.koin.core.qualifier.named
import org.koin.mp.KoinPlatformTools

/**
 * Edit profile view
 */
open class PoqEditProfileView(context: Context, attrs: AttributeSet?) : EditProfileView(context, attrs) {

    protected val binding: ViewDataBinding by lazy(BindingProvider(this))
    /**
     * The view model comes from the store of the current navigation fragment or the activity, so a
     * recreated view can receive an instance that already holds a profile.
     */
    protected val editProfileViewModel: EditProfileViewModel by lazy(EditProfileViewModelProvider(this.context, null, null))

    private val navigator by lazy<AccountNavigator>(KoinPlatformTools.defaultLazyMode(), NavigatorProvider(this, null, ParametersProvider(this)))
    private val customSnackBar by lazy<SnackBarDisplay>(KoinPlatformTools.defaultLazyMode(), CustomSnackBarProvider(this, null, null))
    private val errorToErrorStringMapperFactory: Mapper<String, PoqError> by lazy(KoinPlatformTools.defaultLazyMode(), ErrorMapperProvider(this, named(PlatformKoinModule.getMapperClassName()), null))
    /**
     * This is null when the inflated layout has no error_screen id, and in that case error display
     * and retry do nothing.
     */
    private val errorScreen by lazy<ErrorScreen?> { binding.root.findViewById(R.id.error_screen) }

    /**
     * Binds the view model, wires up listeners and observers and loads the profile if it isn't loaded yet.
     */
    override fun setupView() {
        bindViewModel()
        setupSubmitClick()
        setupErrorRetry()
        observeError()
        observeNavigation()

        // Skips the load when the view model reports it is initialized, so a reused view model is
        // not asked to load again.
        if (!editProfileViewModel.isInitialized) editProfileViewModel.loadProfile()
    }

    private fun observeNavigation() {
        editProfileViewModel.updateSuccess.observe(context) {
            context.requireFragmentActivity().pushScreenTransition()
            navigator.openLogin(context)
        }
    }

    private fun bindViewModel() {
        binding.setBindingVariable(BR.viewModel, editProfileViewModel)
        binding.executePendingBindings()
        // Setting the lifecycle owner lets LiveData used in binding expressions update the layout.
        binding.lifecycleOwner = context.lifecycleOwner
    }

    private fun setupErrorRetry() {
        errorScreen?.setButtonAction {
            editProfileViewModel.loadProfile()
            errorScreen?.visibility = View.GONE
        }
    }

    private fun observeError() {
        editProfileViewModel.error.observe(context) {
            // With no loaded profile the full error screen is shown; with a profile on screen the
            // error appears as a short snack bar carrying the mapped text.
            if (editProfileViewModel.profile.value == null) {
                errorScreen?.visibility = View.VISIBLE
            } else {
                customSnackBar.showShortSnackBar(
                    binding.root,
                    errorToErrorStringMapperFactory.map(it))
            }
        }
    }

    private fun setupSubmitClick() {
        binding.root.findViewById<View>(R.id.btn_submit_profile).setOnClickListener { submitForm() }
    }

    private fun submitForm() {
        // The binding root must be a ViewGroup; validateInputFields reads the form fields under
        // it, and its result is passed to updateProfile.
        val formContainer = binding.root as ViewGroup
        val editInformationViewModel = formContainer.validateInputFields()
        editProfileViewModel.updateProfile(editInformationViewModel)
    }
}
