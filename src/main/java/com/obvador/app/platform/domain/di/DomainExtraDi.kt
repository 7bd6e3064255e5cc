/*
 * Builds a Koin module that binds eight interactor types, each once without a qualifier and once
 * under "Platform" plus the full class name. Both bindings of a type use the same definition
 * object. Every binding is a factory except the unqualified UserInteractor, which is a single.
 */
package com.obvador.app.platform.domain.di

import com.obvador.app.platform.di.AssetsInteractorDefinition
import com.obvador.app.platform.di.AssetsLoaderDefinition
import com.obvador.app.platform.di.AuthenticationInteractorFactory
import com.obvador.app.platform.di.SessionInteractorFactory
import com.obvador.app.platform.di.UserAccountInteractorDefinition
import com.obvador.app.platform.di.UserAuthInteractorDefinition
import com.obvador.app.platform.di.UserInteractorDefinition
import com.obvador.app.platform.di.UserInteractorSingle
import com.obvador.app.platform.domain.interactor.assets.GetUserAssets
import com.obvador.app.platform.domain.interactor.assets.GetUserAssetsAlternate
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.app.platform.domain.interactor.authentication.ObserveAuthenticationInfo
import com.obvador.platform.user.domain.interactor.CreateAndSaveDefaultUser
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.interactor.SaveUserInteractor
import com.obvador.platform.user.domain.interactor.UserInteractor
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Registers the definitions of this part: each type unqualified and under "Platform" + its class name.
 */
object DomainExtraDi {

    val module = module {
        factory<CreateAndSaveDefaultUser>(definition = UserInteractorDefinition)
        factory<CreateAndSaveDefaultUser>(
            named("Platform" + CreateAndSaveDefaultUser::class.java.name),
            UserInteractorDefinition
        )
        // With single, Koin runs UserInteractorSingle once and hands every unqualified
        // UserInteractor lookup that same instance for the life of the Koin context.
        single<UserInteractor>(definition = UserInteractorSingle)
        // This qualified binding is a factory over the same definition. Each lookup under the
        // Platform name therefore runs the definition again rather than returning the instance
        // cached by the single above.
        factory<UserInteractor>(named("Platform" + UserInteractor::class.java.name), UserInteractorSingle)
        factory<GetUser>(definition = UserAuthInteractorDefinition)
        factory<GetUser>(named("Platform" + GetUser::class.java.name), UserAuthInteractorDefinition)
        factory<SaveUserInteractor>(definition = UserAccountInteractorDefinition)
        factory<SaveUserInteractor>(
            named("Platform" + SaveUserInteractor::class.java.name),
            UserAccountInteractorDefinition
        )
        // GetAuthentication is a typealias of GetAuthenticationInfo, so lookups under that name
        // resolve to these same two bindings.
        factory<GetAuthenticationInfo>(definition = AuthenticationInteractorFactory)
        factory<GetAuthenticationInfo>(
            named("Platform" + GetAuthenticationInfo::class.java.name),
            AuthenticationInteractorFactory
        )
        factory<ObserveAuthenticationInfo>(definition = SessionInteractorFactory)
        factory<ObserveAuthenticationInfo>(
            named("Platform" + ObserveAuthenticationInfo::class.java.name),
            SessionInteractorFactory
        )
        factory<GetUserAssets>(definition = AssetsInteractorDefinition)
        factory<GetUserAssets>(named("Platform" + GetUserAssets::class.java.name), AssetsInteractorDefinition)
        // GetUserAssets and GetUserAssetsAlternate are separate types with separate definitions,
        // so each needs its own pair of bindings and its own qualifier.
        factory<GetUserAssetsAlternate>(definition = AssetsLoaderDefinition)
        factory<GetUserAssetsAlternate>(
            named("Platform" + GetUserAssetsAlternate::class.java.name),
            AssetsLoaderDefinition
        )
    }
}
