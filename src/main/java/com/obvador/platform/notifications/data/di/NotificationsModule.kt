/*
 * Binds the notification timestamp repository and its local storage in a Koin module, each
 * registered twice: once by type alone and once under a "Platform"-prefixed name qualifier. All
 * four are factories, so every lookup builds a new instance.
 */
package com.obvador.platform.notifications.data.di

import com.obvador.platform.notifications.data.datasource.local.localstorage.NotificationsLocalStorage
import com.obvador.platform.notifications.data.datasource.local.localstorage.PoqNotificationsLocalStorage
import com.obvador.platform.notifications.data.repository.NotificationRepositoryImpl
import com.obvador.platform.notifications.domain.repository.TimestampRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

// Each definition is also registered under a "Platform"-prefixed qualifier
private val notificationsModule = module {

    factory<TimestampRepository> {
        // get() resolves by type alone, so it takes the unqualified storage factory below.
        NotificationRepositoryImpl(get())
    }

    // The qualifier reads
    // "Platformcom.obvador.platform.notifications.domain.repository.TimestampRepository"; its
    // get() still resolves the unqualified local storage.
    factory<TimestampRepository>(named("Platform" + TimestampRepository::class.java.name)) {
        NotificationRepositoryImpl(get())
    }

    factory<NotificationsLocalStorage> {
        PoqNotificationsLocalStorage(get())
    }

    factory<NotificationsLocalStorage>(named("Platform" + NotificationsLocalStorage::class.java.name)) {
        PoqNotificationsLocalStorage(get())
    }
}

/**
 * Exposes the private module for loading, and each call returns the same Module object.
 */
fun getModule(): Module = notificationsModule
