package com.obvador.platform.view.account.editprofile.di

import com.obvador.platform.view.account.editprofile.viewmodel.ProfileChangesHandler
import com.obvador.platform.view.account.editprofile.viewmodel.ProfileChangesHandlerImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Edit profile change handler, each registered unqualified and under "Platform" + its class name.
 */
object EditProfileDi {

    val module = module {
        factory<ProfileChangesHandler> { ProfileChangesHandlerImpl() }
        factory<ProfileChangesHandler>(named("Platform" + ProfileChangesHandler::class.java.name)) {
            ProfileChangesHandlerImpl()
        }
    }
}
