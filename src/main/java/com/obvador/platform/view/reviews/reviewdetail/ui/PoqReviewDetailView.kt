/*
 * Displays a paged list of reviews with a load-state footer, an error screen with retry, a Compose
 * sort dialog and a write-review button. Construction inflates the layout, binds the review detail
 * view model and registers this view as an observer of the context's lifecycle. setUp then wires
 * the list, error screen, sort dialog and button, and starts the first load. Paging data flows
 * from the view model into the adapter, and every load-state change is reported back to the view
 * model. Sort choices go from the dialog through the sort view model into a new review load, and
 * onDestroy removes the listener and detaches the adapter.
 */
package com.obvador.platform.view.reviews.reviewdetail.ui

import com.obvador.platform.core.ui.lifecycleOwner
import com.obvador.platform.core.ui.lifecycle
import com.obvador.platform.core.ui.setBindingVariable
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvador.core.ui.view.screen.ErrorScreen
import com.obvador.platform.component.product.reviewdetail.domain.analytics.ReviewAnalytics
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewIds
import com.obvador.platform.component.sort.domain.model.SortOption
import com.obvador.platform.core.ui.compose.PoqTheme
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.navigation.navigate
import com.obvador.platform.pagination.adapter.DiffPagingAdapter
import com.obvador.platform.pagination.adapter.PaginationAdapter
import com.obvador.platform.pagination.adapter.factory.PaginationAdapterFactory
import com.obvador.platform.view.reviews.BR
import com.obvador.platform.view.reviews.R
import com.obvador.platform.view.reviews.reviewdetail.mapper.ReviewDetailArgsMapper
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailArgs
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailUiItem
import com.obvador.platform.view.reviews.reviewdetail.viewmodel.ReviewDetailViewModel
import com.obvador.platform.view.sort.ui.showSortOptionPickerDialog
import com.obvador.platform.view.sort.viewmodel.SortViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.core.component.get
import org.koin.core.component.inject

open class PoqReviewDetailView(context: Context, attrs: AttributeSet?) : ReviewDetailView(context, attrs) {

    /**
     * Inflates view_review_detail and attaches it to this view; init touches it first, so the
     * layout exists before any of the findViewById lazies below run.
     */
    protected val binding: ViewDataBinding by lazy {
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.view_review_detail, this, true)
    }

    /**
     * Resolved once, on first access in init, through the fragment, activity, then root-scope
     * fallback of ReviewDetailViewModelLazy.
     */
    protected val reviewDetailViewModel: ReviewDetailViewModel by lazy(
        ReviewDetailViewModelLazy(context, null, null)
    )

    /**
     * First used inside the sort collector, so it is not resolved until sort options are emitted.
     */
    protected val sortViewModel: SortViewModel by lazy(
        SortViewModelLazy(context, null, null)
    )

    private val errorScreen: ErrorScreen? by lazy {
        findViewById(R.id.errorScreen)
    }

    private val reviewDetailAdapter: DiffPagingAdapter<ReviewDetailUiItem, *> by inject()

    /**
     * Footer whose retry action re-runs the failed page load of the main review adapter.
     */
    private val reviewLoadStateAdapter: PaginationAdapter<*> by lazy {
        get<PaginationAdapterFactory>().create { reviewDetailAdapter.retry() }
    }

    private val recyclerView: RecyclerView? by lazy {
        findViewById(R.id.recyclerView)
    }

    private val sortComposeView: ComposeView? by lazy {
        findViewById(R.id.sort_compose_view)
    }

    private val writeReviewButton: Button? by lazy {
        findViewById(R.id.write_review_button)
    }

    private val argsToIdsReviewDetailMapper: ReviewDetailArgsMapper by inject()

    private val reviewsTracker: ReviewAnalytics by inject()

    init {
        binding.setBindingVariable(BR.viewModel, reviewDetailViewModel)
        binding.executePendingBindings()

        binding.lifecycleOwner = context.lifecycleOwner
        context.lifecycle.addObserver(this)
    }

    private fun setUpRecycler() {
        recyclerView?.let { list ->
            list.layoutManager = LinearLayoutManager(list.context)
            // Appends the footer after the review adapter, so the paging load state shows below
            // the last review.
            list.adapter = reviewDetailAdapter.withLoadStateFooter(
                reviewLoadStateAdapter
            )
        }

        // The load-state listener is added before observeReviews submits data, so states from the
        // first page load also reach the view model.
        setUpReviewObserver()
        observeReviews()
    }

    private fun setUpReviewObserver() {
        // On each change, passes the source load states together with a snapshot of the items
        // loaded so far.
        reviewDetailObserver = { loadState: CombinedLoadStates ->
            reviewDetailViewModel.updateLoadStates(loadState.source, reviewDetailAdapter.snapshot().items)
        }
        // The lambda is assigned just above, so the assertion cannot fail here; the field keeps
        // this exact instance so onDestroy can remove it.
        reviewDetailAdapter.addLoadStateListener(reviewDetailObserver!!)
    }

    private fun setUpErrorScreen() {
        // Retry re-requests the failed loads and hides the error screen straight away.
        errorScreen?.setButtonAction {
            reviewDetailAdapter.retry()
            errorScreen?.visibility = View.GONE
        }
    }

    private fun setUpSort(ids: ReviewIds) {
        // If there is no current navigation child fragment, nothing is launched and the sort view
        // stays empty.
        context.getCurrentNavChildFragment()?.lifecycleScope?.launch {
            // Collection runs only while the fragment's view is at least STARTED; it is cancelled
            // on stop and restarted on the next start, which re-applies the latest options.
            context.getCurrentNavChildFragment()?.viewLifecycleOwner?.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Rebuild the sort view each time the view model signals it
                reviewDetailViewModel.sortOptions.filterNotNull().collect { sortOptions ->
                    // Create a flag state to show/hide the sort view
                    val flag = mutableStateOf(true)

                    // Update the sort view model with the sort options
                    sortViewModel.updateSortOptions(sortOptions)
                    // Copies the review view model's current selection into the sort view model; a
                    // null selection or id leaves the sort view model's selection as it was.
                    reviewDetailViewModel.selectedSortOption.value?.id?.let {
                        sortViewModel.selectSortOption(it)
                    }

                    // Set the view content
                    sortComposeView?.setContent {
                        PoqTheme {
                            // Each emission replaces the content and passes a new flag that starts
                            // as true.
                            showSortOptionPickerDialog(
                                showDialog = flag,
                                sortOptions = sortViewModel.sortOptionsFlow.collectAsState().value,
                                selectedSortOption = {
                                    sortViewModel.selectSortOption(it.id)
                                },
                                onClickPositiveButton = {
                                    val selected = sortViewModel.sortOptionsFlow.value.find { option -> option.isSelected }
                                    if (selected != null) {
                                        // Runs only if an option is marked selected at confirm
                                        // time; with none, nothing is tracked and no reload
                                        // happens.
                                        reviewsTracker.trackSortReviews(selected.id, ids)
                                        reviewDetailViewModel.loadReviewDetails(
                                            ids,
                                            SortOption(
                                                selected.id,
                                                selected.title,
                                                false,
                                            )
                                        )
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    private fun setUpWriteReviewButton(args: ReviewDetailArgs) {
        writeReviewButton?.setOnClickListener {
            // Builds the navigation arguments from the raw review arguments given to setUp, not
            // from the mapped ids.
            navigate(
                R.id.newReviewFragment,
                WriteReviewNavigationArgs.create(args)
            )
        }
    }

    protected open fun observeReviews() {
        // Open so subclasses can change how pages reach the adapter; submitData is tied to the
        // context's lifecycle.
        reviewDetailViewModel.pagingData.observe(context) {
            reviewDetailAdapter.submitData(context.lifecycle, it)
        }
    }

    /**
     * Stays null until setUp runs; in that case onDestroy has no listener to remove.
     */
    private var reviewDetailObserver: ((CombinedLoadStates) -> Unit)? = null

    override fun onDestroy(owner: LifecycleOwner) {
        reviewDetailObserver?.let { reviewDetailAdapter.removeLoadStateListener(it) }
        // Drops the RecyclerView's reference to the injected adapter before the superclass
        // teardown runs.
        recyclerView?.adapter = null

        super.onDestroy(owner)
    }

    /**
     * The recycler and its listener are set up before the load at the end, so the adapter is ready
     * when data arrives; the mapped ids feed both sorting and loading.
     */
    override fun setUp(reviewDetailArgs: ReviewDetailArgs) {
        setUpRecycler()
        setUpErrorScreen()
        val idsReviewDetail = argsToIdsReviewDetailMapper.map(reviewDetailArgs)
        setUpSort(idsReviewDetail)
        setUpWriteReviewButton(reviewDetailArgs)

        // Loads only when the view model reports it is not initialized, so a view model reused
        // from its store keeps its pages and sort instead of reloading without a sort option.
        if (!reviewDetailViewModel.isInitialized()) {
            reviewDetailViewModel.loadReviewDetails(idsReviewDetail)
        }
    }
}
