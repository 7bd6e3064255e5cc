package com.obvador.platform.view.catalogue.categoriesv2.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvador.app.platform.presentation.main.view.BottomNavigationFragment

/**
 * The categories tab: it shows a [PoqCategoriesView], and a second tap on the tab scrolls it back
 * to the top.
 */
open class PoqCategoriesFragment : BottomNavigationFragment() {

    private var categoriesView: CategoriesView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PoqCategoriesView(requireContext(), null).also {
            categoriesView = it
            it.setup()
        }

    override fun onDestroyView() {
        categoriesView = null
        super.onDestroyView()
    }

    override fun onReselected() {
        categoriesView?.resetScroll()
    }
}
