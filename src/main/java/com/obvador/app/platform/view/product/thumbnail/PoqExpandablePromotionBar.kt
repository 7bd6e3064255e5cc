package com.obvador.app.platform.view.product.thumbnail

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.obvador.app.platform.databinding.setVisible
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.presentation.product.promotion.viewmodel.PromotionViewModel
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.loadTintedDrawable
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.promotion.PromotionBindingIds
import com.obvador.promotion.PromotionBoolRes
import com.obvador.promotion.PromotionColorRes
import com.obvador.promotion.PromotionIconRes
import com.obvador.promotion.PromotionIdRes
import com.obvador.promotion.PromotionIntegerRes
import com.obvador.promotion.PromotionLayoutRes
import com.obvador.promotion.PromotionStyleableRes
import io.reactivex.Observable

/**
 * CustomView for Promotion Bar, showing [PromotionViewModel] information of a Product.
 */
class PoqExpandablePromotionBar : FrameLayout, ProductThumbnailListener {
    private val titleView: TextView?
    private val badgeImageView: ImageView?

    private val binding: ViewDataBinding
    /**
     * Only clicks push into this; setting expanded in code changes the view but emits nothing.
     */
    private val promotionExpandedPS: io.reactivex.subjects.PublishSubject<Boolean> = io.reactivex.subjects.PublishSubject.create()
    private val promotionExpanded: Observable<Boolean> = promotionExpandedPS.hide()
    val expandedState: Observable<Boolean> get() = promotionExpanded
    /**
     * Must be set before readAttributes, because the maxLines getter it uses as a default reads
     * singleLineOnly.
     */
    private val singleLineOnly: Boolean
    private var maxLinesCollapsed: Int

    /**
     * Reading can differ from what was written. Setting 3 while badge is true reads back as 1,
     * because collapse is disabled.
     */
    var maxLines: Int
        get() = when {
            isCollapseDisabled() -> 1
            else -> maxLinesCollapsed
        }
        set(value) {
            maxLinesCollapsed = value
        }

    override var promotion: String? = null
        set(value) {
            field = value
            refreshClickState()
        }

    override var badge: Boolean = false
        set(value) {
            field = value
            refreshClickState()
        }

    /**
     * The binding variable is set before refreshClickState, so setText goes to the new view model
     * and not the old one.
     */
    override var viewModel: PromotionViewModel? = null
        set(value) {
            field = value
            binding.setBindingVariable(PromotionBindingIds.viewModel, value)
            binding.executePendingBindings()
            refreshClickState()
        }

    var expanded: Boolean = false
        set(value) {
            field = value
            applyExpandedState()
        }

    /**
     * Ends an expand or collapse by setting the line count from the state at that moment. This
     * drops the fixed pixel height the update listener set, so a toggle during the animation ends
     * on the newer state.
     */
    private class ExpansionAnimatorListener(
        private val textView: TextView,
        private val bar: PoqExpandablePromotionBar,
        private val animator: ValueAnimator
    ) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) = Unit
        override fun onAnimationStart(animation: Animator) = Unit
        override fun onAnimationCancel(animation: Animator) = Unit

        /**
         * Callback used forcing a full size availability, as well as correcting the TextView height
         * info for a better UI calc based on its lines attr.
         */
        override fun onAnimationEnd(animation: Animator) {
            // Updates the lines for text wrapping by TextView
            textView.setLines(bar.getLines())
            // Release the animator's listeners
            animator.removeAllListeners()
        }
    }

    /**
     * Animates the possible changes of height when promotion is expanded or collapsed
     * To simplify, only updates the height of the TextView in the calculation
     */
    private fun animateHeightChange() {
        // measuredHeight still holds the last measure pass, so the setLines in applyExpandedState
        // has not changed it yet.
        titleView?.let { textView ->
            // Height before changing the number of lines
            val currentHeight = textView.measuredHeight

            // Sets number of lines and changes the height in matching with the content
            textView.setLines(getLines())

            // Force measurement of the TextView in a wrapping content mode, but limited to its current width
            textView.measure(
                View.MeasureSpec.makeMeasureSpec(textView.width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            // Height after measuring with the new number of lines
            val calculatedHeight = textView.measuredHeight

            // No sense in animating if heights are equal
            if (currentHeight == calculatedHeight) {
                // Equal heights start no animator, so the line count set just above stays as it
                // is.
                return
            }

            // Animates from the previous height to the new one
            val animator = ValueAnimator.ofInt(currentHeight, calculatedHeight)

            // Subscribe to animated value changes
            animator.addUpdateListener { animation ->
                // While animating is changing the height of the TextView accordingly animated value
                textView.height = animation.animatedValue as Int
            }

            // Animator listener to notify the end of the animation
            animator.addListener(ExpansionAnimatorListener(textView, this@PoqExpandablePromotionBar, animator))

            // Animates with an interpolator, and stays in a total of 300 millis
            animator.interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
            animator.duration = 300L
            animator.start()
        }
    }

    override fun setupPromotionBar(product: Product) {
        super.setupPromotionBar(product)
    }

    /**
     * Resource values come first; readAttributes then lets the XML attribute override
     * maxLinesCollapsed.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Initial inflate layout
        binding = inflateBinding(this, PromotionLayoutRes.promotionBar)

        // Internal views for visibility control
        titleView = binding.root.findViewById(PromotionIdRes.title)
        badgeImageView = binding.root.findViewById(PromotionIdRes.badgeImage)

        // Single line text resource
        singleLineOnly = resources.getBoolean(PromotionBoolRes.singleLineOnly)

        // Expanded text max lines
        maxLinesCollapsed = resources.getInteger(PromotionIntegerRes.maxLinesCollapsed)

        // Reading attributes state
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, PromotionStyleableRes.expandablePromotionBar)
        // The default is the maxLines getter. With singleLineOnly true this is 1; otherwise it is
        // the resource value read just before.
        maxLinesCollapsed = array.getInteger(PromotionStyleableRes.maxLines, maxLines)
        array.recycle()
    }

    private fun isCollapseDisabled() = badge || singleLineOnly

    /**
     * Collapsed always shows exactly one line. Expanded shows maxLines, which is 1 when collapse
     * is disabled.
     */
    private fun getLines(): Int = when {
        expanded -> maxLines
        else -> 1
    }

    private fun applyExpandedState() {
        titleView?.setLines(getLines())

        // Expanded dims the bar to 0.8 alpha and shows the collapse icon; collapsed is fully
        // opaque with the expand icon.
        if (expanded) {
            setAlpha(LOWER_ALPHA)
            badgeImageView?.setImageDrawable(context.loadTintedDrawable(PromotionIconRes.collapseIcon, PromotionColorRes.iconTint))
        } else {
            setAlpha(UPPER_ALPHA)
            badgeImageView?.setImageDrawable(context.loadTintedDrawable(PromotionIconRes.expandIcon, PromotionColorRes.iconTint))
        }
        animateHeightChange()
    }

    private fun refreshClickState() {
        // Setting promotion to binding view model
        viewModel?.setText(promotion)

        // Hidden badge in case of badged promotion or only one visible line
        badgeImageView?.setVisible(!isCollapseDisabled())

        // Runs on every change to promotion, badge or viewModel, so clickability always follows
        // isCollapseDisabled.
        if (isCollapseDisabled()) {
            setOnClickListener(null)
            // This must come after setOnClickListener, because Android's setOnClickListener makes
            // the view clickable again.
            isClickable = false
        } else {
            isClickable = true
            setOnClickListener {
                expanded = !expanded
                // expanded is flipped first, so subscribers get the new state after the lines and
                // icon are already applied.
                promotionExpandedPS.onNext(expanded)
            }
        }
    }

    companion object {
        private const val LOWER_ALPHA = 0.8f
        private const val UPPER_ALPHA = 1.0f
    }
}
