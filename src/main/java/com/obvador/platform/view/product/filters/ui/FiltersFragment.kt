/*
 * Abstract Fragment base type for the filters screen, adding no behaviour.
 */
package com.obvador.platform.view.product.filters.ui

import androidx.fragment.app.Fragment

abstract class FiltersFragment : Fragment()
