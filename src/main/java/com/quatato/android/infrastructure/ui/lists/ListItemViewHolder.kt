/*
 * Turns a value into a row Configuration and binds it onto a recycled list row.
 * ListItemConfigBuilder holds per-item providers and listener lists; build(value) reads the texts,
 * icon and checked state right away and captures the value in click closures. ButtonItemViewHolder
 * passes the Configuration to ButtonItemBinding, which finds its views with findViewById on every
 * access, sets padding once in init, and posts label rendering until the button has a width.
 * TextItemViewHolder only writes the primary text.
 */
package com.quatato.android.infrastructure.ui.lists

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatato.LayoutIds
import com.quatato.ServiceLocator
import com.quatato.ViewIds
import com.quatato.android.infrastructure.ui.setPadding as applyPadding
import com.quatato.android.infrastructure.ui.binding.BaseViewBinding
import com.quatato.android.infrastructure.ui.inflate
import com.quatato.android.infrastructure.ui.text.buildLabel
import com.quatato.android.infrastructure.ui.views.IconPosition
import com.quatato.android.infrastructure.ui.views.TTFAppCompatRadioButton
import com.quatato.utils.TouchListeners

/**
 * Being sealed, this type can only have the subclasses nested here, so a when over a holder can
 * cover every case.
 */
sealed class ListItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(config : Configuration)

    class ButtonItemViewHolder(
        private val binding: ButtonItemBinding
    ) : ListItemViewHolder(binding.root) {

        // Each listener is set only when its callback is non-null, and setting one replaces
        // whatever an earlier bind of this recycled holder put there.
        override fun bind(config: Configuration) {
            // Null texts become empty strings here, before the posted label build runs.
            binding.setChecked(config.isChecked)
            binding.setLabels(
                config.primaryText ?: "",
                config.secondaryText ?: ""
            )

            // With no button in the layout, setChecked and setLabels have already done nothing,
            // and no listener or icon is attached.
            val button = binding.button ?: return

            config.onClick?.let { onClick ->
                button.setOnClickListener { onClick() }
            }

            // Returning true tells Android the long press was consumed.
            config.onLongClick?.let { onLongClick ->
                button.setOnLongClickListener { onLongClick(); true }
            }

            config.rightFontIcon?.let { icon ->
                button.setFontIcon(
                    IconPosition.RIGHT,
                    icon.id,
                    icon.color
                )

                // The touch listener is installed only when both an icon and a handler exist;
                // configs from ListItemConfigBuilder always carry a non-null handler.
                config.onRightFontIconClick?.let { onRightFontIconClick ->
                    button.setOnTouchListener(
                        object : TouchListeners.TouchListener(button) {
                            override fun onFontIconTouch(): Boolean {
                                onRightFontIconClick()
                                return true
                            }
                        }
                    )
                }
            }
        }

        class ButtonItemBinding(
            parent: ViewGroup
        ) : BaseViewBinding(
            parent.inflate(
                layoutId = LayoutIds.button_list_item
            )
        ) {

            /**
             * Runs once per inflated row, so the padding is set once per holder and not again on
             * each bind.
             */
            init {
                button?.apply {

                    // For example, an icon width of 40 gives a left padding on the button of (40 *
                    // 0.15).toInt() = 6.
                    val iconContainerWidth = getFontIconWidth(IconPosition.RIGHT)

                    // Offsets the label and the icon container by the width of the right font icon
                    setPadding(
                        (iconContainerWidth * 0.15f).toInt(),
                        paddingTop,
                        paddingRight,
                        paddingBottom
                    )

                    iconContainer?.run {
                        // Inside run, paddingTop and the other padding values refer to the icon
                        // container's own padding, so only its left edge changes, to the full icon
                        // width.
                        applyPadding(
                            iconContainerWidth,
                            paddingTop,
                            paddingRight,
                            paddingBottom
                        )
                    }
                }
            }

            /**
             * The widths come from the laid-out button: a width of 300 gives 198f for the label
             * and 240f for the caption. Any exception is logged and swallowed, which leaves the
             * previous text in place.
             */
            private fun applyLabel(primary: String, secondary: String?) {
                try {
                    button?.setText(
                        root.context.buildLabel(
                            label = primary,
                            caption = secondary,
                            labelStyle = android.R.style.TextAppearance_Material_Body1,
                            captionStyle = android.R.style.TextAppearance_Material_Caption,
                            truncate = TextUtils.TruncateAt.MIDDLE,
                            paint = button?.paint,
                            availableLabel = button?.run { width * .66 }?.toFloat(),
                            availableCaption = button?.run { width * .8 }?.toFloat(),
                        )
                    )
                } catch (e: Exception) {
                    ServiceLocator.getLogger().error(e)
                }
            }

            fun setChecked(checked: Boolean) {
                button?.setChecked(checked)
            }

            fun setLabels(primary: String, secondary: String?) {
                // Deferred until layout so the button width is known
                button?.post {
                    applyLabel(
                        primary = primary,
                        secondary = secondary
                    )
                }
            }

            /**
             * The getter looks the view up again on every read and returns null when the layout
             * has no view with this id.
             */
            val button: TTFAppCompatRadioButton?
                get() = root.findViewById(
                    ViewIds.button
                )

            val iconContainer: View?
                get() = root.findViewById(
                    ViewIds.fontIconContainer
                )
        }
    }

    class TextItemViewHolder(
        private val binding: TextItemBinding
    ) : ListItemViewHolder(binding.root) {

        override fun bind(config: Configuration) {
            // Only primaryText is used: the secondary text, icon, listeners and checked state are
            // ignored.
            binding.setText(
                value = config.primaryText
            )
        }

        class TextItemBinding(
            parent: ViewGroup
        ) : BaseViewBinding(
            parent.inflate(
                layoutId = LayoutIds.text_list_item
            )
        ) {

            fun setText(value: String?) {
                // Looks up the same ViewIds.button id, here inside text_list_item.
                root.findViewById<TTFAppCompatRadioButton?>(
                    ViewIds.button
                )?.setText(value)
            }
        }
    }

    /**
     * Because build creates new lambdas on every call, two Configurations built from the same
     * value never compare equal, since lambdas are compared by identity.
     */
    data class Configuration(
        val primaryText: String?,
        val secondaryText: String?,
        val rightFontIcon: FontIcon?,
        val onRightFontIconClick: (() -> Unit)?,
        val onClick: (() -> Unit)?,
        val onLongClick: (() -> Unit)?,
        val isChecked: Boolean,
    ) {
        data class FontIcon(
            val id: Int,
            val color: Int
        )
    }

    class ListItemConfigBuilder<T> {
        /**
         * The defaults give an empty label, no caption, no icon, and (through enabledPredicate) an
         * unchecked row.
         */
        private var primaryTextProvider: (T) -> String = { "" }
        private var secondaryTextProvider: (T) -> String? = { null }
        private var rightFontIconProvider:
                (T) -> Configuration.FontIcon? =
            { null }

        private var rightFontIconClickHandler: (T) -> Unit =
            {}

        /**
         * Listeners accumulate, are never removed, and run in the order they were added when a row
         * is clicked.
         */
        private val clickListeners = mutableListOf<(T) -> Unit>()
        private val longClickListeners = mutableListOf<(T) -> Unit>()

        private var enabledPredicate: (T) -> Boolean =
            { false }

        /**
         * Every setter returns the builder so calls can be chained; calling a setter again
         * replaces the earlier provider.
         */
        fun setPrimaryText(block: (T) -> String): ListItemConfigBuilder<T> {
            primaryTextProvider = block
            return this
        }

        fun setSecondaryText(block: (T) -> String?): ListItemConfigBuilder<T> {
            secondaryTextProvider = block
            return this
        }

        fun setRightFontIcon(block: (T) -> Configuration.FontIcon?): ListItemConfigBuilder<T> {
            rightFontIconProvider = block
            return this
        }

        fun addClickListener(block: (T) -> Unit): ListItemConfigBuilder<T> {
            clickListeners += block
            return this
        }

        fun addLongClickListener(block: (T) -> Unit): ListItemConfigBuilder<T> {
            longClickListeners += block
            return this
        }

        fun setEnabledPredicate(block: (T) -> Boolean): ListItemConfigBuilder<T> {
            enabledPredicate = block
            return this
        }

        /**
         * The providers run now, so later changes to the value don't update the texts or the
         * checked state. The callbacks, however, capture the value and call the listener lists as
         * they stand when clicked. For example, two addClickListener calls make one tap run both
         * listeners with this value.
         */
        fun build(value: T): Configuration {
            return Configuration(
                primaryText = primaryTextProvider(value),
                secondaryText = secondaryTextProvider(value),
                rightFontIcon = rightFontIconProvider(value),
                onRightFontIconClick = {
                    rightFontIconClickHandler(value)
                },
                onClick = {
                    clickListeners.forEach { listener ->
                        listener(value)
                    }
                },
                onLongClick = {
                    longClickListeners.forEach { listener ->
                        listener(value)
                    }
                },
                isChecked = enabledPredicate(value),
            )
        }
    }
}
