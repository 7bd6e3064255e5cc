/*
 * Supplies CreateAndSaveDefaultUser to Koin as a CreateAndSaveDefaultUserImpl. Its only dependency
 * is the SaveUserInteractor resolved from the calling scope.
 */
package com.obvador.app.platform.di

import com.obvador.platform.user.domain.interactor.CreateAndSaveDefaultUser
import com.obvador.platform.user.domain.interactor.CreateAndSaveDefaultUserImpl
import com.obvador.platform.user.domain.interactor.SaveUserInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserInteractorDefinition : (Scope, ParametersHolder) -> CreateAndSaveDefaultUser {
    /**
     * The GetUser and InitialUserSetUp definitions both resolve this type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateAndSaveDefaultUser =
        CreateAndSaveDefaultUserImpl(scope.get<SaveUserInteractor>())
}
