/*
 * Resolves the edit profile view model for a view's context by trying three sources in turn and
 * returning the first that succeeds. The first two go through an Android ViewModelProvider backed
 * by a Koin factory, so the instance lives in that owner's view model store and later calls
 * against the same store reuse it. The last source asks the Koin root scope directly.
 */
package com.obvador.platform.view.account.editprofile.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.account.editprofile.viewmodel.EditProfileViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.java.KoinJavaComponent

class EditProfileViewModelProvider(private val context: android.content.Context, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: org.koin.core.parameter.ParametersDefinition?) : Function0<com.obvador.platform.view.account.editprofile.viewmodel.EditProfileViewModel> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): com.obvador.platform.view.account.editprofile.viewmodel.EditProfileViewModel {
        return try {
            // Prefer the view model scoped to the current navigation fragment
            val currentFragment = context.getCurrentNavChildFragment()!!
            val viewModelClass = EditProfileViewModel::class
            val viewModelStore = currentFragment.viewModelStore
            val defaultViewModelCreationExtras = currentFragment.defaultViewModelCreationExtras
            val viewModelParameters = context.contextParameters(parameters)
            val factory = KoinViewModelFactory(viewModelClass, currentFragment.getKoinScope(), qualifier, viewModelParameters)
            // Returns the instance already held in the fragment's store if there is one; otherwise
            // the factory builds a new one from the fragment's Koin scope.
            ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras).get(viewModelClass.java as Class<ViewModel>) as EditProfileViewModel
        } catch (e: Exception) {
            try {
                // Fall back to the activity-scoped view model
                val activity = context.requireFragmentActivity()
                val viewModelClass = EditProfileViewModel::class
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val viewModelParameters = activity.contextParameters(parameters)
                val factory = KoinViewModelFactory(viewModelClass, activity.getKoinScope(), qualifier, viewModelParameters)
                ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras).get(viewModelClass.java as Class<ViewModel>) as EditProfileViewModel
            } catch (e: Exception) {
                // This is the last resort when no fragment activity can be reached, and the
                // instance it returns is not held in any view model store.
                KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(EditProfileViewModel::class, qualifier, context.contextParameters(parameters))
            }
        }
    }
}
