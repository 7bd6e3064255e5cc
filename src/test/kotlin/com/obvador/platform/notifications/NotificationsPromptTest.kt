package com.obvador.platform.notifications

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import com.google.android.material.R as MaterialR
import com.obvador.app.platform.PoqApplication
import com.obvador.platform.notifications.domain.interactor.NotificationInteractor
import com.obvador.platform.notifications.domain.interactor.NotificationsSettingsInteractor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The notifications prompt through the app's modules: it is due while notifications are off and
 * the app has not asked; the main screen's permission requester then shows the prompt as the
 * rationale, and asks Android for the permission once the rationale is past. Once asked (the time
 * kept in DataStore) the prompt is not due again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsPromptTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the prompt is due once while notifications are off, and the answer comes from Android`() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        val koin = startKoin {
            androidContext(app)
            modules(PoqApplication().getModules() + module {
                single<DataStore<Preferences>> {
                    PreferenceDataStoreFactory.create { File(app.filesDir, "notifications-test.preferences_pb") }
                }
            })
        }.koin
        val prompt = koin.get<NotificationInteractor>()
        assertTrue(prompt.shouldRequestPermission())

        // As BottomNavigationActivity asks: the launcher registered at create, the prompt as the rationale.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = screen.get().apply { setTheme(MaterialR.style.Theme_MaterialComponents_Light_NoActionBar) }
        screen.create()
        val permissions = koin.get<PermissionRequester>()
        val answer = permissions.observeActivityPermission(activity)
        screen.start().resume()
        koin.get<NotificationsSettingsInteractor>().update()
        var prompted = false
        permissions.requestPermissionFromActivity(activity) { prompted = true }
        assertTrue(prompted)
        assertFalse(prompt.shouldRequestPermission())
        assertFalse(prompt.shouldRequestNotificationPermission())

        // The prompt's allow button: past the rationale, Android is asked and its answer comes back.
        permissions.requestPermissionFromActivity(activity, null)
        val asked = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions)
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(true, answer.first())
    }
}
