/*
 * Drives a 0-to-1 progress value from an Android CountDownTimer, exposes it as a state flow, and
 * calls a stored callback when the countdown ends. start cancels any running countdown, sets
 * progress from how much of the total has already elapsed, then counts down only the remaining
 * time. On each tick, progress is recomputed against the total. stop halts the countdown but keeps
 * progress, so a later start can resume from it; cancel also resets progress to 0.
 */
package com.obvador.platform.view.content.stories.timer

import android.os.CountDownTimer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.time.Duration

/**
 * A reference implementation of a [PoqTimer] that uses [android.os.CountDownTimer].
 */
public class CountDownPoqTimer : PoqTimer {
    private var countDownTimer: CountDownTimer? = null

    // Lambda that is invoked when the timer is finished.
    private var onFinished: (() -> Unit)? = null

    private val mutableProgress = MutableStateFlow(0f)
    override val progress: MutableStateFlow<Float> get() = mutableProgress

    override fun stop() {
        countDownTimer?.cancel()
    }

    override fun start(totalDuration: Duration, remainingDuration: Duration) {
        countDownTimer?.cancel()
        mutableProgress.update {
            computeProgress(
                totalDurationInMilliseconds = totalDuration.inWholeMilliseconds,
                millisUntilFinished = remainingDuration.inWholeMilliseconds
            )
        }
        startCountDown(
            totalDurationInMilliseconds = totalDuration.inWholeMilliseconds,
            remainingDurationInMilliseconds = remainingDuration.inWholeMilliseconds
        )
    }

    override fun cancel() {
        countDownTimer?.cancel()
        mutableProgress.update { 0F }
    }

    override fun setOnFinished(onFinished: (() -> Unit)?) {
        this.onFinished = onFinished
    }

    /**
     * Fraction of the total already elapsed: a total of 6000 ms with 3000 ms left gives (6000 −
     * 3000) / 6000 = 0.5.
     */
    private fun computeProgress(totalDurationInMilliseconds: Long, millisUntilFinished: Long): Float {
        return (
            totalDurationInMilliseconds - millisUntilFinished
            ).toFloat() / totalDurationInMilliseconds
    }

    private fun startCountDown(
        totalDurationInMilliseconds: Long,
        remainingDurationInMilliseconds: Long
    ) {
        // The countdown runs only for the remaining time, while progress is measured against the
        // total, so a resumed timer continues from its earlier fraction.
        countDownTimer = object : CountDownTimer(
            remainingDurationInMilliseconds,
            COUNTDOWN_INTERVAL_IN_MILLISECONDS
        ) {
            override fun onTick(millisUntilFinished: Long) {
                mutableProgress.update {
                    computeProgress(totalDurationInMilliseconds, millisUntilFinished)
                }
            }

            override fun onFinish() {
                onFinished?.invoke()
            }
        }.start()
    }

    private companion object {
        /**
         * Integer division gives 16 ms, about sixty ticks per second.
         */
        private const val COUNTDOWN_INTERVAL_IN_MILLISECONDS = 1000L / 60L
    }
}
