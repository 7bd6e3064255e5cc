package com.obvador.platform.view.product.detail.ui

import androidx.fragment.app.Fragment

/**
 * Base for the product detail fragment.
 */
abstract class ProductDetailFragment : Fragment()
