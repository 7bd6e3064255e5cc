package com.obvador.platform.uicomponents.productcard.ui

/**
 * Enumerator used in styled attributes. Used to change the card layout
 */
public enum class ProductCardLayout {

    /**
     * Vertical card layout
     */
    Vertical,

    /**
     * Horizontal card layout
     */
    Horizontal

}
