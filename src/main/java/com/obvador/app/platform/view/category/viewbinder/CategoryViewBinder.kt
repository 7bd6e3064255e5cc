/*
 * Builds the categories screen and connects it to CategoryViewModel. inflate runs its steps in a
 * fixed order: inflate the data-binding layout and set its variables, look up the child views,
 * give the recycler a layout manager and the view model streams, set the refresh listener, and
 * start the view model. onRelease clears the recycler subscriptions and disposes the view model.
 * reload empties the adapter before it asks the view model to refresh.
 */
package com.obvador.app.platform.view.category.viewbinder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvador.app.platform.presentation.base.adapter.FactoryAdapter
import com.obvador.app.platform.presentation.category.model.PresentationCategory
import com.obvador.app.platform.presentation.category.viewmodel.CategoryViewModel
import com.obvador.app.platform.presentation.system.MessageBinding
import com.obvador.app.platform.view.category.CategoriesBannerImageView
import com.obvador.app.platform.view.category.CategoriesRecyclerView
import com.obvador.categories.CategoriesBindingIds
import com.obvador.categories.CategoriesIds
import com.obvador.categories.CategoriesLayouts
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.core.ui.setBindingVariable
import javax.inject.Inject

class CategoryViewBinder @Inject constructor(private val activity: Activity,
                                             private val viewModel: CategoryViewModel,
                                             private val systemMessageHandler: MessageBinding,
                                             private val adapter: FactoryAdapter<PresentationCategory>,
                                             private val swipeRefreshListener: SwipeRefreshLayout.OnRefreshListener
) : CategoryView {

    /**
     * Set only by inflate. getRoot and every setup step throw if they run before it.
     */
    private lateinit var binding: ViewDataBinding

    /**
     * Each view is found by id in bindViews and stays null when the layout has no view with that
     * id. Every later use goes through a safe call, so a missing view just skips its step.
     */
    private var recyclerView: CategoriesRecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var scrollView: NestedScrollView? = null
    private var bannerView: CategoriesBannerImageView? = null

    private fun bindViews() {
        binding.root.also {
            recyclerView = it.findViewById(CategoriesIds.recycler_view)
            swipeRefreshLayout = it.findViewById(CategoriesIds.swipe_refresh_layout)
            scrollView = it.findViewById(CategoriesIds.scroll_view)
            bannerView = it.findViewById(CategoriesIds.banner_image)
        }
    }

    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        // Passing false means the inflated root is not added to container, which only supplies
        // layout parameters. The view is handed out through root.
        binding = DataBindingUtil.inflate(
                inflater,
                activity.resources.resolveResourceId(CategoriesLayouts.view_categories),
                container,
                false
        )

        binding.setBindingVariable(CategoriesBindingIds.viewModel, viewModel)
        binding.setBindingVariable(CategoriesBindingIds.systemMessageHandler, systemMessageHandler)
    }

    private fun setupRecycler() {
        recyclerView?.also {
            it.layoutManager = LinearLayoutManager(activity)
            // The recycler subscribes to both view model streams and feeds them to this adapter.
            // clearSubscriptions in onRelease ends these subscriptions.
            it.bindObservables(adapter,
                    viewModel.categoriesObservable,
                    viewModel.categoryStatusChanges)
        }
    }

    private fun setupRefresh() {
        swipeRefreshLayout?.setOnRefreshListener(swipeRefreshListener)
    }

    override fun scrollToTop() {
        scrollView?.smoothScrollTo(0, 0)
    }

    override fun onRelease() {
        recyclerView?.clearSubscriptions()
        viewModel.dispose()
        super.onRelease()
    }

    override fun reload() {
        // The old rows are removed from the adapter first, so stale categories are not shown while
        // the view model loads again.
        adapter.clearItems()
        viewModel.refresh()
    }

    override fun inflate(layoutInflater: LayoutInflater, container: ViewGroup?) {
        inflateBinding(layoutInflater, container)
        bindViews()
        setupRecycler()
        setupRefresh()

        // The view model starts last, so the recycler is already subscribed and the refresh
        // listener already set when it begins.
        viewModel.start()
    }

    override val root: View
        get() = binding.root
}
