/*
 * Declares the account domain's Koin module: interactors for profile, sign-up, login, logout,
 * guest token, account deletion and account items, plus analytics and two shared state holders.
 * The interactors are factories, so each injection gets a new instance whose dependencies Koin
 * resolves by constructor parameter type. DeepLinkCounter and ProfileStore are singles, and their
 * "Platform" aliases return those same singletons, so state written through either lookup is seen
 * by both. The module must be loaded with modules that provide every constructor dependency, or
 * resolution fails when an interactor is first requested.
 */
package com.obvador.platform.component.account.domain.di

import com.obvador.app.platform.AppConstants
import com.obvador.app.platform.util.AppSettingsHolder
import com.obvador.platform.component.account.domain.analytics.AccountAnalytics
import com.obvador.platform.component.account.domain.analytics.AccountAnalyticsImpl
import com.obvador.platform.component.account.domain.interactor.AccountContentInteractor
import com.obvador.platform.component.account.domain.interactor.AccountInteractor
import com.obvador.platform.component.account.domain.interactor.AccountUserRegistration
import com.obvador.platform.component.account.domain.interactor.CreateGuestToken
import com.obvador.platform.component.account.domain.interactor.DeepLinkCounter
import com.obvador.platform.component.account.domain.interactor.DeepLinkCounterImpl
import com.obvador.platform.component.account.domain.interactor.DeleteAccount
import com.obvador.platform.component.account.domain.interactor.GetAccountItems
import com.obvador.platform.component.account.domain.interactor.GetAccounts
import com.obvador.platform.component.account.domain.interactor.GetCurrentUser
import com.obvador.platform.component.account.domain.interactor.GetProfile
import com.obvador.platform.component.account.domain.interactor.GetProfileImpl
import com.obvador.platform.component.account.domain.interactor.InitializeAccount
import com.obvador.platform.component.account.domain.interactor.Login
import com.obvador.platform.component.account.domain.interactor.LoginInteractorImpl
import com.obvador.platform.component.account.domain.interactor.Logout
import com.obvador.platform.component.account.domain.interactor.MigrateUser
import com.obvador.platform.component.account.domain.interactor.ObserveAccountItems
import com.obvador.platform.component.account.domain.interactor.ProfileStore
import com.obvador.platform.component.account.domain.interactor.ProfileStoreImpl
import com.obvador.platform.component.account.domain.interactor.SignIn
import com.obvador.platform.component.account.domain.interactor.SignUp
import com.obvador.platform.component.account.domain.interactor.UpdateProfile
import com.obvador.platform.component.account.domain.interactor.UpdateProfileInteractor
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Account interactors, the profile store and analytics, each registered unqualified and under "Platform" + its class name.
 */
object AccountDomainDi {

    /**
     * The declaration block runs when AccountDomainDi is first touched. The lambdas inside run
     * only when a lookup asks for their type.
     */
    val module = module {
        // Each get() resolves one of the five constructor parameters by its declared type, so
        // changing those parameter types changes which definitions must exist.
        factory<ObserveAccountItems> { AccountContentInteractor(get(), get(), get(), get(), get()) }
        factory<ObserveAccountItems>(named("Platform" + ObserveAccountItems::class.java.name)) {
            AccountContentInteractor(get(), get(), get(), get(), get())
        }
        factory<GetProfile> { GetProfileImpl(get(), get()) }
        factory<GetProfile>(named("Platform" + GetProfile::class.java.name)) { GetProfileImpl(get(), get()) }
        factory<SignUp> { LoginInteractorImpl(get(), get(), get()) }
        factory<SignUp>(named("Platform" + SignUp::class.java.name)) { LoginInteractorImpl(get(), get(), get()) }
        factory<CreateGuestToken> { AccountUserRegistration(get(), get(), get()) }
        factory<CreateGuestToken>(named("Platform" + CreateGuestToken::class.java.name)) {
            AccountUserRegistration(get(), get(), get())
        }
        factory<DeleteAccount> { MigrateUser(get(), get(), get(), get(), get(), get()) }
        factory<DeleteAccount>(named("Platform" + DeleteAccount::class.java.name)) {
            MigrateUser(get(), get(), get(), get(), get(), get())
        }
        factory<UpdateProfile> { UpdateProfileInteractor(get(), get(), get()) }
        factory<UpdateProfile>(named("Platform" + UpdateProfile::class.java.name)) {
            UpdateProfileInteractor(get(), get(), get())
        }
        factory<Login> { SignIn(get(), get(), get()) }
        factory<Login>(named("Platform" + Login::class.java.name)) { SignIn(get(), get(), get()) }
        factory<Logout> { InitializeAccount(get(), get(), get()) }
        factory<Logout>(named("Platform" + Logout::class.java.name)) { InitializeAccount(get(), get(), get()) }
        // GetCurrentUser is registered only under the unqualified key. The seventh argument reads
        // the USE_NEW_MORE_TAB_AND_ACCOUNT setting each time the factory runs, so a changed
        // setting reaches the next instance. androidContext() needs Koin to have been started with
        // an Android context.
        factory<GetCurrentUser> {
            AccountInteractor(get(), get(), get(), get(), get(), get(),
                AppSettingsHolder.default.getBoolean(androidContext(), AppConstants.USE_NEW_MORE_TAB_AND_ACCOUNT))
        }
        factory<GetAccountItems> { GetAccounts(get(), get()) }
        factory<GetAccountItems>(named("Platform" + GetAccountItems::class.java.name)) { GetAccounts(get(), get()) }
        // A single, so there is one counter for the whole Koin context and its count persists
        // across injections.
        single<DeepLinkCounter> { DeepLinkCounterImpl() }
        // The alias delegates to the unqualified single instead of building its own instance, so
        // both names return the same counter. A separate DeepLinkCounterImpl() here would split
        // the count.
        factory<DeepLinkCounter>(named("Platform" + DeepLinkCounter::class.java.name)) { get<DeepLinkCounter>() }
        single<ProfileStore> { ProfileStoreImpl() }
        // This follows the same pattern as the counter: the named lookup returns the one
        // ProfileStoreImpl, so there is a single profile store.
        factory<ProfileStore>(named("Platform" + ProfileStore::class.java.name)) { get<ProfileStore>() }
        // A factory, so each injection builds its own AccountAnalyticsImpl, with its one
        // dependency resolved by type.
        factory<AccountAnalytics> { AccountAnalyticsImpl(get()) }
        factory<AccountAnalytics>(named("Platform" + AccountAnalytics::class.java.name)) { AccountAnalyticsImpl(get()) }
    }
}
