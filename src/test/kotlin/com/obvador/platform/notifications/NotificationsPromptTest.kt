package com.obvador.platform.notifications

import android.app.Application
import android.app.NotificationManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import com.obvador.platform.notifications.data.di.getModule
import com.obvador.platform.notifications.domain.di.NotificationsDomainDi
import com.obvador.platform.notifications.domain.interactor.NotificationInteractor
import com.obvador.platform.notifications.domain.interactor.NotificationsSettingsInteractor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The notifications prompt (A10) through the notifications modules: it is due while notifications
 * are off and the app has not asked, and once asked (the time kept in DataStore) it is not due again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsPromptTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the prompt is due once while notifications are off`() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val koin = startKoin {
            androidContext(app)
            modules(getModule(), NotificationsDomainDi.module, module {
                single<DataStore<Preferences>> {
                    PreferenceDataStoreFactory.create { File(app.filesDir, "notifications-test.preferences_pb") }
                }
            })
        }.koin
        val prompt = koin.get<NotificationInteractor>()

        assertTrue(prompt.shouldRequestPermission())
        koin.get<NotificationsSettingsInteractor>().update()

        assertFalse(prompt.shouldRequestPermission())
        assertFalse(prompt.shouldRequestNotificationPermission())
    }
}
