/*
 * Abstract Fragment base type for a multi-selection detail screen, adding nothing.
 */
package com.obvador.platform.view.product.filters.ui

import androidx.fragment.app.Fragment

abstract class FiltersMultiSelectionDetailFragment : Fragment()
