package com.obvador.platform.view.swipetolike.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.util.Property
import android.view.View
import com.obvador.platform.core.ui.dpToPx
import com.yuyakaido.android.cardstackview.CardStackView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

private const val INITIAL_ANIMATION_DELAY_MS = 5_000L
/**
 * Both timers start together, so the return nudge fires 1000 ms after the first. That is after the
 * 700 ms first swipe has finished.
 */
private const val SECOND_ANIMATION_DELAY_MS = 6_000L
private const val SWIPE_DURATION = 700
private const val SWIPE_OFFSET_DP = 50f

/**
 * Animates swipe hints: pulses the Like/Dislike buttons and nudges the card stack once
 * [INITIAL_ANIMATION_DELAY_MS] milliseconds after the initial animation is started.
 */
internal class SwipeHintAnimator(
    private val context: Context,
    private val likeButton: View,
    private val dislikeButton: View,
    private val cardStackView: CardStackView
) {

    private var likeButtonScaleAnimX: ObjectAnimator? = null
    private var likeButtonScaleAnimY: ObjectAnimator? = null
    private var dislikeButtonScaleAnimX: ObjectAnimator? = null
    private var dislikeButtonScaleAnimY: ObjectAnimator? = null
    /**
     * Set only when the first nudge actually ran. It stays false while the stack is hidden, so a
     * later start schedules the hint again.
     */
    private var hintShown = false
    private val disposables = CompositeDisposable()

    /**
     * Starts the "like hint" animation (scale up → scale down)
     */
    fun startLikeAnimation() {
        // The null checks keep repeated calls from stacking a second endless pulse on the same
        // property.
        if (likeButtonScaleAnimX == null) likeButtonScaleAnimX =
            startPulse(likeButton, View.SCALE_X)
        if (likeButtonScaleAnimY == null) likeButtonScaleAnimY =
            startPulse(likeButton, View.SCALE_Y)
    }

    /**
     * Starts the "dislike hint" animation (scale up → scale down)
     */
    fun startDislikeAnimation() {
        if (dislikeButtonScaleAnimX == null) dislikeButtonScaleAnimX =
            startPulse(dislikeButton, View.SCALE_X)
        if (dislikeButtonScaleAnimY == null) dislikeButtonScaleAnimY =
            startPulse(dislikeButton, View.SCALE_Y)
    }

    /**
     * Stops all currently running animations
     */
    fun stopAnimations() {
        stopLikeAnimation()
        stopDislikeAnimation()
    }

    /**
     * Stops the current "dislike hint" animation
     */
    fun stopDislikeAnimation() {
        // Must run before the fields are nulled, since it reads the animators' last values.
        restoreScale(dislikeButton, dislikeButtonScaleAnimX, dislikeButtonScaleAnimY)
        dislikeButtonScaleAnimX = null
        dislikeButtonScaleAnimY = null
    }

    /**
     * Clears all internal disposables
     */
    fun clearDisposables() {
        disposables.clear()
    }

    /**
     * Stops the current "like hint" animation
     */
    fun stopLikeAnimation() {
        restoreScale(likeButton, likeButtonScaleAnimX, likeButtonScaleAnimY)
        likeButtonScaleAnimX = null
        likeButtonScaleAnimY = null
    }

    /**
     * Schedules the initial hint that nudges the card stack to the right and then to the left after
     * the given delays. It is skipped once the hint has been shown.
     */
    @Suppress("MagicNumber")
    fun startInitialAnimation() {
        if (!hintShown) {
            // Drops timers still pending from an earlier call, so repeated starts queue only one
            // pair of nudges.
            disposables.clear()
            Single
                .timer(INITIAL_ANIMATION_DELAY_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (cardStackView.isShown) {
                        hintShown = true
                        cardStackView.smoothScrollBy(
                            context.dpToPx(SWIPE_OFFSET_DP),
                            context.dpToPx(-30f),
                            null,
                            SWIPE_DURATION
                        )
                    } else {
                        hintShown = false
                    }
                }
                .addTo(disposables)
            // This nudge does not check hintShown. It runs whenever the stack is shown at 6000 ms,
            // even if the first nudge was skipped.
            Single
                .timer(SECOND_ANIMATION_DELAY_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (cardStackView.isShown) {
                        cardStackView.smoothScrollBy(
                            context.dpToPx(-SWIPE_OFFSET_DP),
                            context.dpToPx(-30f),
                            null,
                            SWIPE_DURATION
                        )
                    }
                }
                .addTo(disposables)
        }
    }

    /**
     * Starts a pulse animation on the [view] for the given [property]. The object animator will start
     * going from 1 (base scaleX/Y) up to 1.2 (base scale + 20%) and go back once complete. Repeat
     * count is set to infinity. This animation will run until cancelled.
     */
    private fun startPulse(view: View, property: Property<View, Float>): ObjectAnimator {
        // This goes 1 → 1.2 in 600 ms, then back, so one full pulse takes 1200 ms.
        return ObjectAnimator.ofFloat(view, property, 1f, 1.2f).apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            duration = 600
            start()
        }
    }

    /**
     * Animates the given [property] of the [view] from the given [scale] back to 1 in 300
     * milliseconds.
     */
    private fun animateScale(view: View, property: Property<View, Float>, scale: Float) {
        ObjectAnimator.ofFloat(view, property, scale, 1f).apply {
            duration = 300
            start()
        }
    }

    /**
     * Cancels the given animators and smoothly returns the [view] to its default scale from their
     * last animated values.
     */
    private fun restoreScale(
        view: View,
        animatorX: ObjectAnimator?,
        animatorY: ObjectAnimator?
    ) {
        // Cancel leaves the view at its current animated scale. Easing back from there avoids a
        // snap to 1. Null animators do nothing.
        animatorX?.cancel()
        animatorY?.cancel()
        (animatorX?.animatedValue as? Float)?.let { animateScale(view, View.SCALE_X, it) }
        (animatorY?.animatedValue as? Float)?.let { animateScale(view, View.SCALE_Y, it) }
    }

}
