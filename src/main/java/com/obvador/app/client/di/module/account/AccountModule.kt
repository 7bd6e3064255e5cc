/*
 * Sets up the Koin bindings for the account screen, replacing several platform bindings with
 * client ones. Some replacements wrap the platform binding, which is looked up under a
 * "Platform"-prefixed name. Other requests get client classes directly. Every binding is a
 * factory, so each lookup builds new objects. The exception is the AccountViewModel, which is
 * shared through the activity's ViewModelStore.
 */
package com.obvador.app.client.di.module.account

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.app.client.view.account.adapter.factory.AccountContentFactory
import com.obvador.app.client.view.account.adapter.factory.AccountLinkFactory
import com.obvador.app.client.view.account.mapper.AccountContentCustomMapper
import com.obvador.app.client.view.account.mapper.AccountContentMapper
import com.obvador.app.client.view.account.mapper.AccountIconMapper
import com.obvador.app.client.view.account.viewmodel.AccountContentViewModel
import com.obvador.app.client.view.account.viewmodel.DelegatingAccountContentViewModel
import com.obvador.app.client.view.account.viewmodel.LoggedInAccountContentViewModel
import com.obvador.app.client.view.countryconfig.mapper.CountryConfigMapper
import com.obvador.app.platform.util.ResourceProvider
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.user.domain.interactor.UserSessionInteractor
import com.obvador.platform.view.account.account.adapter.factory.RootViewHolderFactory
import com.obvador.platform.view.account.account.adapter.factory.SummaryViewHolderFactory
import com.obvador.platform.view.account.account.mapper.DomainToUiAccountContentListMapper
import com.obvador.platform.view.account.account.viewmodel.AccountDetailsViewModel
import com.obvador.platform.view.account.account.viewmodel.AccountViewModel
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.named
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent

internal val accountModule = module {
    // Decorates the platform mapper, which is registered under a "Platform" qualifier
    factory<DomainToUiAccountContentListMapper> {
        // The inner lookup uses the qualified name, "Platform" plus the mapper's full class name.
        // Without it, the lookup would resolve this same unqualified definition and recurse into
        // itself.
        AccountContentMapper(
            get<DomainToUiAccountContentListMapper>(named("Platform${DomainToUiAccountContentListMapper::class.java.name}")),
            get<AccountContentCustomMapper>(),
            get<AccountIconMapper>(),
            get<UserSessionInteractor>(),
        )
    }
    factory { AccountIconMapper() }
    factory { AccountContentCustomMapper() }
    // Anything asking for RootViewHolderFactory gets the client AccountContentFactory, a new
    // one per request.
    factory<RootViewHolderFactory> { AccountContentFactory() }
    // Callers must pass a Context as the definition parameter, and it is forwarded unchanged to
    // the platform view model. The bind also answers unqualified AccountDetailsViewModel requests
    // with this delegating wrapper.
    factory<AccountContentViewModel> { (context: Context) ->
        DelegatingAccountContentViewModel(
            get<AccountDetailsViewModel>(named("Platform${AccountDetailsViewModel::class.java.name}")) { parametersOf(context) }
        )
    } bind AccountDetailsViewModel::class
    // SummaryViewHolderFactory requests are answered by the client AccountLinkFactory.
    factory<SummaryViewHolderFactory> { AccountLinkFactory() }
    // The definition type is inferred as LoggedInAccountContentViewModel, and it needs a Context
    // parameter.
    factory { (context: Context) ->
        val accountViewModel = try {
            // Any exception thrown while finding the activity or creating the view model falls
            // through to the root-scope lookup below.
            val activity = context.requireFragmentActivity()
            val viewModelClass = AccountViewModel::class
            val viewModelStore = activity.viewModelStore
            val creationExtras = activity.defaultViewModelCreationExtras
            val parameters = contextParameters(activity, null)
            // The ViewModelProvider returns the AccountViewModel already held in the activity's
            // store if there is one. So every resolution within one activity shares an instance.
            // The KoinViewModelFactory only runs on the first request.
            ViewModelProvider(
                viewModelStore,
                KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, parameters),
                creationExtras,
            )[viewModelClass.java as Class<ViewModel>] as AccountViewModel
        } catch (exception: Exception) {
            // No activity-scoped view model available, resolve it from the root scope instead
            KoinJavaComponent.getKoin().get<AccountViewModel>(null, contextParameters(context, null))
        }

        // The UserSessionInteractor is invoked here. The view model receives its result, not the
        // interactor itself.
        LoggedInAccountContentViewModel(
            accountViewModel,
            get<UserSessionInteractor>().invoke(),
            get<ResourceProvider>(),
            get<CountryConfigMapper>(),
        )
    }
}
