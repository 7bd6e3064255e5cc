/*
 * Shows the account screen as a list of content blocks. onCreateView inflates the layout, keeps
 * the progress bar and container, then subscribes to the user's logged-in state. Each emission
 * fetches content blocks, and each response hides the progress bar and clears the container. On
 * success, the blocks are mapped to UI models and turned into a view, and the manager wraps that
 * view in a RecyclerView added to the container. The subscription lives in a CompositeDisposable
 * that is cleared when the view is destroyed.
 */
package com.obvador.app.platform.presentation.myaccount.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.ViewIds
import com.obvador.app.platform.domain.interactor.contentblock.GetContentBlocks
import com.obvador.app.platform.domain.models.ContentBlock
import com.obvador.app.platform.domain.models.RepositoryModel
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.main.view.BottomNavigationFragment
import com.obvador.app.platform.view.AccountViewFactory
import com.obvador.app.platform.view.contentBlocks.base.ContentBlockManager
import com.obvador.app.platform.view.contentBlocks.models.UIContentBlock
import com.obvador.platform.user.domain.interactor.ObserveUserLoggedIn
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import javax.inject.Inject

/**
 * Represents the my account screen, shown as a list
 * of content blocks.
 */
class MyAccountFragment : BottomNavigationFragment() {

    /**
     * Stays null until a successful response is rendered, and is replaced on every later render,
     * so its readers use safe calls.
     */
    private var recyclerView : RecyclerView? = null
    /**
     * Assigned in onCreateView before loading starts, because the response handler uses it.
     */
    private lateinit var progressBar : ProgressBar
    private lateinit var contentBlocksContainer : ViewGroup

    /**
     * Injected by Dagger in onAttach; the other dependencies come from Koin delegates on first
     * access.
     */
    @Inject
    lateinit var contentBlockManager : ContentBlockManager

    /**
     * Injected [AccountViewFactory], resolved in lazy mode
     */
    private val contentBlockViewBuilder : AccountViewFactory by inject()

    /**
     * Injected [Mapper] from domain to UI content blocks, resolved in lazy mode
     */
    private val contentBlockMapper : Mapper<UIContentBlock, ContentBlock> by inject(named("domainToUIContentBlockMapperName"))

    /**
     * Observes the user state; every emission reloads the content blocks.
     */
    private val userInteractor : ObserveUserLoggedIn by inject()

    /**
     * Loads the content blocks shown on this screen.
     */
    private val contentBlockInteractor : GetContentBlocks by inject()

    /**
     * Represents the scope to manage the subscriptions
     * to the observables.
     */
    private val disposables = CompositeDisposable()

    override fun onReselected() {
        // Scrolls the list back to the top when the tab is selected again; this does nothing
        // before a list exists.
        recyclerView?.smoothScrollToPosition(0)
    }

    private fun loadContentBlocks() {
        // flatMap starts a new getContentBlocks(1) request for each user-state emission, and every
        // result reaches the handler.
        disposables.add(userInteractor.invoke()
            .flatMap {
                contentBlockInteractor.getContentBlocks(1)
            }
            .subscribe(this::handleGetContentBlocksResponse))
    }

    private fun mapToUIContentBlocks(contentBlockList: List<ContentBlock>) : List<UIContentBlock> =
        contentBlockList.map {
            contentBlockMapper.map(it)
        }

    private fun handleGetContentBlocksResponse(repositoryModel: RepositoryModel<List<ContentBlock>>) {
        progressBar.visibility = View.GONE
        // This runs before the success check, so a failed response leaves the container empty, and
        // a successful one replaces the previous list instead of adding a second one.
        contentBlocksContainer.removeAllViews()
        if (repositoryModel.isSuccessful) {
            val contentBlockList = repositoryModel.data
            renderContentBlocks(
                mapToUIContentBlocks(contentBlockList))
        }
    }

    private fun renderContentBlocks(
        contentBlockList: List<UIContentBlock>) {
        // Without a context the fragment is detached, and nothing is rendered.
        context?.let {

            val view = contentBlockViewBuilder.createAccountView(it,
                contentBlockList).result()

            contentBlockManager.apply {
                // The handler is preconfigured with the context before the RecyclerView is created
                // from the built view.
                preconfigureHandler(it)
                recyclerView = createRecyclerView(view, null)
            }

            contentBlocksContainer.addView(recyclerView)

        }
    }

    override fun onAttach(context: Context) {
        // Injecting here makes contentBlockManager available before onCreateView starts loading.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater
            .inflate(LayoutIds.myAccountFragment, container, false)
            .apply {
                val progressView = findViewById<ProgressBar>(ViewIds.myAccountProgressBar)
                val contentBlockContainer = findViewById<ViewGroup>(ViewIds.myAccountContentBlocksContainer)

                progressBar = progressView
                contentBlocksContainer = contentBlockContainer

                // Loading starts only after both view fields are assigned, since the handler
                // touches them.
                loadContentBlocks()
            }

    override fun onDestroyView() {
        // clear disposes the subscription but keeps the composite usable, so a recreated view can
        // add a new subscription.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Refreshes the rows of an existing list when the screen returns to the foreground.
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    companion object
}
