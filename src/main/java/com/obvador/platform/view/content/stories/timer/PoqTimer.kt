package com.obvador.platform.view.content.stories.timer

import kotlinx.coroutines.flow.StateFlow
import kotlin.time.Duration

/**
 * A timer utility class for the PoqStory Platform.
 * [CountDownPoqTimer] is the reference implementation using [android.os.CountDownTimer],
 * but any other implementation can be plugged in by using a new [PoqTimer].
 */
public interface PoqTimer {

    /**
     * A [StateFlow] of float values between 0 to 1 representing the relative progress of the timer.
     */
    public val progress: StateFlow<Float>

    /**
     * Starts the [PoqTimer] timer with a total duration and the remaining duration.
     *
     * @param totalDuration The predetermined timer duration.
     * @param remainingDuration The time remaining before the timer stops.
     * If the [totalDuration] is 6s and it starts from the beginning, this value will be 6s.
     * If this value is 3s, the [totalDuration] will be used to calculate the progress of the timer.
     */
    public fun start(totalDuration: Duration, remainingDuration: Duration)

    /**
     * Stops the timer (pauses it) without resetting the progress.
     */
    public fun stop()

    /**
     * Cancels the timer and resets the progress to 0.
     */
    public fun cancel()

    /**
     * Sets a lambda that will be called when the timer has finished.
     *
     * @param onFinished The callback to invoke when the timer has finished.
     */
    public fun setOnFinished(onFinished: (() -> Unit)?)
}
