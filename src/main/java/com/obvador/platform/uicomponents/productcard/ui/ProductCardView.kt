package com.obvador.platform.uicomponents.productcard.ui

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import org.koin.core.component.KoinComponent

/**
 * Abstract class that must be inherited by the Product Card views, it exposes the setUp to bind a
 * ProductCard in the view
 */
public abstract class ProductCardView : CardView, KoinComponent {

    /**
     * Current image index
     */
    public abstract val imageIndex: Int

    /**
     * Constructor
     *
     * @param context The context
     * @param attrs The attributes
     */
    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Constructor
     *
     * @param context The context
     * @param attrs The attributes
     * @param defStyleAttr The styled attribute
     */
    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    )

    /**
     * Setup a product card
     *
     * @param productCard The product card to bind
     */
    public abstract fun setUp(productCard: ProductCard)
}
