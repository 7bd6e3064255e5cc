/*
 * Base tab fragment: subclasses must handle reselection, while the selection and scroll hooks do
 * nothing.
 */
package com.obvador.app.platform.presentation.main.view

import androidx.fragment.app.Fragment

abstract class BottomNavigationFragment : Fragment() {

    open fun onSelectedAt(position: Int) = Unit

    open fun onSelected() = Unit

    abstract fun onReselected()
}
