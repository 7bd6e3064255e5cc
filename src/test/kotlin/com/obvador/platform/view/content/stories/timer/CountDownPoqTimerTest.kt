/*
 * Drives CountDownPoqTimer by the clock of Robolectric's main looper: started with 3 of 6 seconds
 * left, progress begins at 0.5.
 */
package com.obvador.platform.view.content.stories.timer

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.time.Duration.Companion.seconds
import java.time.Duration as JavaDuration

@RunWith(RobolectricTestRunner::class)
class CountDownPoqTimerTest {

    @Test
    fun `a resumed story timer counts on from where it stopped and then finishes`() {
        val timer = CountDownPoqTimer()
        var finished = false
        timer.setOnFinished { finished = true }

        timer.start(totalDuration = 6.seconds, remainingDuration = 3.seconds)
        assertEquals(0.5f, timer.progress.value, 0.01f)

        // 1.5 s later, 1.5 of the 6 s remain, so progress is (6 − 1.5) / 6 = 0.75.
        shadowOf(Looper.getMainLooper()).idleFor(JavaDuration.ofMillis(1500))
        assertEquals(0.75f, timer.progress.value, 0.02f)

        // Another 2 s passes the remaining 1.5 s, so the finish callback fires.
        shadowOf(Looper.getMainLooper()).idleFor(JavaDuration.ofSeconds(2))
        assertTrue(finished)
    }
}
