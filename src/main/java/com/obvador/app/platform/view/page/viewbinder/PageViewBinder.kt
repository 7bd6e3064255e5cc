/*
 * Builds the page list screen and ties it to its view model. inflate follows a fixed order: it
 * inflates the data binding, finds the RecyclerView, attaches the adapter and subscribes it to the
 * view model's pages, then starts the view model. onRelease undoes this by releasing the view
 * model and clearing the adapter's subscriptions. The binding must be inflated before root is
 * read.
 */
package com.obvador.app.platform.view.page.viewbinder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.BindingIds
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.ViewIds
import com.obvador.app.platform.domain.page.models.Page
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.page.viewmodel.PageListScreen
import com.obvador.app.platform.presentation.system.MessageBinding
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.core.ui.setBindingVariable
import javax.inject.Inject

class PageViewBinder @Inject constructor(
    private val activity: Activity,
    private val viewModel: PageListScreen,
    private val pagesAdapter: RxListAdapter<Page>,
    private val systemMessageHandler: MessageBinding
) : ViewBinder {

    //region Variables

    private lateinit var binding: ViewDataBinding

    /**
     * Null until inflate runs, or if the layout has no view with this id, in which case scrolling
     * and the adapter setup do nothing.
     */
    private var recyclerView: RecyclerView? = null

    //endregion

    //region ViewBinder

    override val root: View get() = binding.root

    override fun scrollToTop() {
        // Always goes to the first item, whatever the current position.
        recyclerView?.smoothScrollToPosition(0)
    }

    //endregion

    //region ViewBinder

    override fun onRelease() {
        super.onRelease()

        // Releases the view model that inflate started, then drops the adapter's subscription to
        // its pages.
        viewModel.release()
        pagesAdapter.clearSubscriptions()
    }

    override fun inflate(layoutInflater: LayoutInflater, group: ViewGroup?) {
        // Each step relies on the one before it, and the view model is started only after the
        // adapter has subscribed to its page stream.
        inflateBinding(layoutInflater, group)
        findRecyclerView()
        setupRecyclerView()
        viewModel.start()
    }

    //endregion

    //region Helper Methods

    private fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?) {
        val layoutId = activity.resources.resolveResourceId(LayoutIds.pageList)
        // The layout id is resolved through the activity's resources first, and attachToParent is
        // false because the caller adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, group, false)

        // Lets the layout bind both to the screen's view model and to the system message handler.
        binding.setBindingVariable(BindingIds.viewModel, viewModel)
        binding.setBindingVariable(BindingIds.systemMessageHandler, systemMessageHandler)
    }

    private fun findRecyclerView() {
        recyclerView = binding.root.findViewById(ViewIds.recyclerView)
    }

    private fun setupRecyclerView() {
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = pagesAdapter
        }
        // The subscription is made even when no RecyclerView was found.
        pagesAdapter.subscribeItems(viewModel.observePages())
    }

    //endregion
}
