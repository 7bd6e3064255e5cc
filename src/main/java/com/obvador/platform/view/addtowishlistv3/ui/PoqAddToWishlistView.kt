/*
 * Image button that toggles an item's wishlist state through an injected view model. setUp stores
 * the model and selects it in the view model, whose isWishlisted stream then drives the icon and
 * accessibility text. Clicks submit only once a model is set, and otherwise go to an optional
 * fallback listener. Attaching reselects the stored model, and detaching clears the selection.
 */
package com.obvador.platform.view.addtowishlistv3.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.view.addtowishlistv3.AddToWishlistStrings
import com.obvador.platform.view.addtowishlistv3.factory.AddToWishlistFactory
import com.obvador.platform.view.addtowishlistv3.model.AddToWishlistDTO
import com.obvador.platform.view.addtowishlistv3.viewmodel.AddToWishlistViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

open class PoqAddToWishlistView constructor(
    context: Context,
    attrs: AttributeSet?
) : AddToWishlistView(context, attrs), KoinComponent {

    private var dto: AddToWishlistDTO? = null
    private var onNotSetUpClickListener: ((View) -> Unit)? = null

    /**
     * Koin resolves this lazily on first access and passes the view's context as a parameter; the
     * observe call in init is that first access.
     */
    protected val addToWishlistViewModel: AddToWishlistViewModel by inject(
        parameters = { parametersOf(context) }
    )
    private val addToWishlistIconFactory: AddToWishlistFactory by inject()

    init {
        observeViewModel()
        initClickListener()
    }

    private fun observeViewModel() {
        addToWishlistViewModel.isWishlisted.observe(context) { isWishlisted ->
            if (isWishlisted) {
                // The title comes from whichever model is set when the value arrives, so before
                // setUp it is formatted with an empty string.
                contentDescription = context.getString(AddToWishlistStrings.ACTIVE, dto?.title ?: "")
                setImageDrawable(addToWishlistIconFactory.getActiveIcon(context = context))
            } else {
                contentDescription = context.getString(AddToWishlistStrings.INACTIVE, dto?.title ?: "")
                setImageDrawable(addToWishlistIconFactory.getInactiveIcon(context = context))
            }
        }
    }

    private fun initClickListener() {
        // Until a model is set, clicks go to the not-set-up listener instead of the view model
        setOnClickListener {
            if (dto == null) {
                onNotSetUpClickListener?.invoke(this)
            } else {
                addToWishlistViewModel.submit()
            }
        }
    }

    override fun setOnClickListenerWhenIsNotSetUp(listener: ((View) -> Unit)?) {
        onNotSetUpClickListener = listener
    }

    override fun setUp(model: AddToWishlistDTO?) {
        this.dto = model
        addToWishlistViewModel.setSelectedItem(model)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restores the selection cleared on detach; a view that was never set up stays unselected.
        dto?.let { addToWishlistViewModel.setSelectedItem(it) }
    }

    override fun onDetachedFromWindow() {
        // Only the view model's selection is cleared; dto is kept, which lets a later attach
        // restore it.
        addToWishlistViewModel.clearSelection()
        super.onDetachedFromWindow()
    }
}
