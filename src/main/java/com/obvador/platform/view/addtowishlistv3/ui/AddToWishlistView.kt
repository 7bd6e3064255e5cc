package com.obvador.platform.view.addtowishlistv3.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.obvador.platform.view.addtowishlistv3.model.AddToWishlistDTO

/**
 * Base for wishlist buttons. Subclasses decide how clicks behave before and after setUp receives a
 * model.
 */
@Suppress("UnnecessaryAbstractClass")
abstract class AddToWishlistView constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {

    /**
     * Set a ClickListener which is called when the view isn't set up with [setUp].
     * If it isn't set user won't have the option to take action.
     *
     * @param listener The listener to be called
     */
    abstract fun setOnClickListenerWhenIsNotSetUp(listener: ((View) -> Unit)?)

    /**
     * Set up the view with required data
     *
     * @param model The item model
     */
    abstract fun setUp(model: AddToWishlistDTO?)
}
