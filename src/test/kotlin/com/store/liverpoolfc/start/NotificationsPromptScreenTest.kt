/*
 * Sets up a guest who has turned notifications off and has already refused the permission once. It
 * sends that refusal through the app's PermissionRequester on a bare activity, then opens the home
 * screen and waits for the "NotificationSheet" dialog to show with the prompt's title. A second
 * BottomNavigationActivity is built from the first one's intent, given 25 frames, and must have no
 * sheet. The test relies on the first prompt's state outliving the first activity.
 */
package com.store.liverpoolfc.start

import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.obvador.app.platform.presentation.main.view.BottomNavigationActivity
import com.obvador.platform.notifications.NotificationsStrings
import com.obvador.platform.notifications.PermissionRequester
import com.obvador.platform.user.domain.interactor.InitialUserSetUp
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The notifications prompt as the booted app shows it: notifications are off and the fan said no when asked
 * before (as on the onboarding's page), so the main screen shows the prompt sheet; the time asked is kept, so the
 * main screen's next start shows none.
 */
@RunWith(PhoneStartRunner::class)
class NotificationsPromptScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `the main screen prompts for notifications once`() {
        pickCountry()
        // Blocks until the initial user set-up completes, so the prompt logic starts from a set-up
        // user.
        GlobalContext.get().get<InitialUserSetUp>().invoke().blockingAwait()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // A rationale of true is how the platform marks a permission refused before without a
        // permanent no.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        // the earlier ask, through the app's requester, answered no
        val permissions = GlobalContext.get().get<PermissionRequester>()
        // Only created here: the requester observes the activity before it starts, and the request
        // below is made once it is started, in that order.
        val asker = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        permissions.observeActivityPermission(asker.get())
        permissions.requestPermissionFromActivity(asker.start().get(), null)
        // The shadow records the request code and permissions of the last request, so the answer
        // below matches the request the requester made.
        val asked = shadowOf(asker.get()).lastRequestedPermission
        @Suppress("DEPRECATION")
        asker.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        val first = openHome()
        val title = app.getString(NotificationsStrings.title)
        // Frames are pumped until the sheet found by its tag is showing and its window's compose
        // content holds the prompt's title.
        awaitFrames("the main screen shows the prompt") {
            val sheet = first.supportFragmentManager.findFragmentByTag("NotificationSheet") as DialogFragment?
            sheet?.dialog?.takeIf { it.isShowing }?.let { title in composeTexts(it.window!!.decorView) } == true
        }

        // Built from the first start's intent, so it opens the main screen the same way.
        val next = Robolectric.buildActivity(BottomNavigationActivity::class.java, first.intent).setup().get()
        var turns = 0
        // No event marks that the prompt was not shown, so the wait is a fixed count: it holds on
        // the 25th frame, when turns reaches 25.
        awaitFrames("the next start has read the time asked") { ++turns >= 25 }
        // After those frames no fragment with the sheet's tag exists, so the second start shows no
        // prompt.
        assertNull(next.supportFragmentManager.findFragmentByTag("NotificationSheet"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Reset once for the class, so the stub server's state is the same for its one test.
            StubServer.shared().reset()
            AndroidKeyStoreStandIn.install()
        }
    }
}
