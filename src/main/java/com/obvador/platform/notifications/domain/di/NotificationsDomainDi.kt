package com.obvador.platform.notifications.domain.di

import com.obvador.platform.notifications.domain.interactor.AreNotificationsEnabled
import com.obvador.platform.notifications.domain.interactor.AreNotificationsEnabledImpl
import com.obvador.platform.notifications.domain.interactor.NotificationInteractor
import com.obvador.platform.notifications.domain.interactor.NotificationInteractorImpl
import com.obvador.platform.notifications.domain.interactor.NotificationsSettingsInteractor
import com.obvador.platform.notifications.domain.interactor.NotificationsSettingsInteractorImpl
import com.obvador.platform.notifications.NotificationPermissionManager
import com.obvador.platform.notifications.PermissionRequester
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The notifications interactors: one enabled state for the app, the prompt's timing and settings,
 * and the permission requester that the prompt and the main screen share.
 */
object NotificationsDomainDi {

    val module = module {
        single<AreNotificationsEnabled> { AreNotificationsEnabledImpl(androidContext()) }
        single<PermissionRequester> { NotificationPermissionManager(androidContext(), get()) }
        factory<NotificationInteractor> { NotificationInteractorImpl(get(), get()) }
        factory<NotificationsSettingsInteractor> { NotificationsSettingsInteractorImpl(get(), get()) }
    }
}
