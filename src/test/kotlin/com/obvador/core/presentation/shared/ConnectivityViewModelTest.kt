/*
 * Runs ConnectivityViewModel against a PublishSubject used as the connection status and a tracker
 * that does nothing. After start(), a false status reaches isConnected once the main looper is
 * idled, and onDestroy() removes the view model's subscription from the subject.
 */
package com.obvador.core.presentation.shared

import android.os.Looper
import com.obvador.app.platform.domain.analytics.v1.miscellaneous.MiscellaneousTracker
import com.obvador.app.platform.domain.interactor.connection.ObserveConnectionStatus
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConnectivityViewModelTest {

    @Test
    fun `a started view model publishes the connection until its screen is destroyed`() {
        val connection = PublishSubject.create<Boolean>()
        // A dynamic proxy answers every MiscellaneousTracker call with null, so tracking has no
        // effect.
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MiscellaneousTracker::class.java)) { _, _, _ -> null }
        val viewModel = ConnectivityViewModel(
            object : ObserveConnectionStatus {
                override fun execute(): Observable<Boolean> = connection
            },
            tracker as MiscellaneousTracker
        )

        viewModel.start()
        connection.onNext(false)
        // Runs whatever the emission queued on the main looper before isConnected is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, viewModel.isConnected.value)

        viewModel.onDestroy()
        // No observers left on the subject shows that onDestroy disposed the subscription made in
        // start().
        assertFalse(connection.hasObservers())
    }
}
