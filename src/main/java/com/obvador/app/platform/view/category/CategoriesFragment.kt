/*
 * Fragment that hosts the category list and hands all work to an injected CategoryView: it
 * inflates the binder's layout, releases it when the view is destroyed, scrolls to top on tab
 * reselection and reloads on pull-to-refresh.
 */
package com.obvador.app.platform.view.category

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvador.app.platform.presentation.main.view.BottomNavigationFragment
import com.obvador.app.platform.view.category.viewbinder.CategoryView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Android Fragment, shows a list of categories
 */
class CategoriesFragment : BottomNavigationFragment(), SwipeRefreshLayout.OnRefreshListener {

    @Inject
    internal lateinit var viewBinder: CategoryView

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewBinder is set before any lifecycle callback
        // uses it.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinder.inflate(layoutInflater, container)
        return viewBinder.root
    }

    override fun onDestroyView() {
        // Releases the binder before the base class tears down the view.
        viewBinder.onRelease()
        super.onDestroyView()
    }

    override fun onReselected() {
        viewBinder.scrollToTop()
    }

    override fun onRefresh() {
        viewBinder.reload()
    }
}
