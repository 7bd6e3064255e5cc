/*
 * Runs a search screen that shows stored search history or, as the user types, debounced
 * predictive results from SearchRepository, and opens whatever item is chosen. Text changes, and
 * each resume, go through onSearchQueryChanged, which picks between the history request and a
 * predictive request based on the cloud search type and the query length. Both requests post to
 * the main thread and fill one SearchResultsAdapter, toggling the empty view, progress view and
 * app bar elevation. Selections come back through the adapter listener callbacks, and each leads
 * to onSearchItemSelected, which follows a deep link when one is present or navigates by item
 * type. Rx subscriptions are added to the inherited disposables, and only one predictive request
 * is tracked at a time.
 */
package com.obvador.app.platform.view.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.domain.analytics.v1.search.SearchTracker
import com.obvador.app.platform.domain.analytics.v2.catalogue.SearchResultsTracker
import com.obvador.app.platform.domain.interactor.search.SaveSearchItemUseCase
import com.obvador.app.platform.domain.interactor.search.SaveSearchKeywordUseCase
import com.obvador.app.platform.domain.models.StringUtils
import com.obvador.app.platform.domain.product.search.models.SearchItem
import com.obvador.app.platform.domain.repository.SearchRepository
import com.obvador.app.platform.model.AppCloudSettings
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.presentation.system.MessageBinding
import com.obvador.app.platform.util.DisplayUtils
import com.obvador.app.platform.util.ResourceProvider
import com.obvador.app.platform.view.search.settings.SearchSettingsProvider
import com.obvador.app.platform.view.search.ui.BarcodeScannerIcon
import com.obvador.platform.component.links.domain.interactor.DeepLinkFromUriLink
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.component.links.domain.util.UriFixer
import com.obvador.platform.core.extramodules.barcodescanner.BarcodeScannerLifecycle
import com.obvador.platform.core.ui.CoreActivity
import com.obvador.platform.core.ui.loadTintedDrawable
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.content.links.navigator.DeepLinkNavigator
import com.obvador.search.SearchBindingIds
import com.obvador.search.SearchColorIds
import com.obvador.search.SearchDimenIds
import com.obvador.search.SearchLayoutIds
import com.obvador.search.SearchPluralIds
import com.obvador.search.SearchStringIds
import com.obvador.search.SearchViewIds
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Acts as the adapter's SearchResultListener, so taps on result rows land in the three
 * on...Selected overrides below.
 */
class SearchActivity : CoreActivity(), SearchResultsAdapter.SearchResultListener, KoinComponent {

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var searchViewModel: SearchView

    @Inject
    lateinit var systemMessageHandler: MessageBinding

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var appCloudSettings: AppCloudSettings

    /**
     * View references are filled by bindViews and stay null until then; every use goes through ?.
     * so a missing view is skipped rather than crashing.
     */
    private var recyclerView: RecyclerView? = null
    private var adapter: SearchResultsAdapter? = null
    private var progressView: View? = null
    private var emptyView: View? = null
    private var toolbar: Toolbar? = null
    private var appBarView: View? = null
    private var separatorView: View? = null
    private var queryEditText: EditText? = null
    private var clearButton: ImageView? = null
    private var barcodeButton: View? = null
    private var barcodeComposeView: ComposeView? = null
    /**
     * Holds the most recent predictive request so it can be dropped when a newer query or the
     * history view replaces it.
     */
    private var predictiveSearchDisposable: Disposable? = null

    /**
     * Koin delegates declared with by inject() resolve lazily on first access.
     */
    private val searchRepository: SearchRepository by inject()

    private val saveSearchItemUseCase: SaveSearchItemUseCase by inject()

    private val searchResultsTracker: SearchResultsTracker by inject()
    /**
     * Unlike the lazy delegates, this and the next field are resolved eagerly from Koin when the
     * activity instance is constructed.
     */
    private val searchTracker: SearchTracker = KoinJavaComponent.get(SearchTracker::class.java)
    private val saveSearchKeywordUseCase: SaveSearchKeywordUseCase =
        KoinJavaComponent.get(SaveSearchKeywordUseCase::class.java)
    /**
     * parametersOf(this) hands this activity to the DeepLinkNavigator definition.
     */
    private val deepLinkNavigator: DeepLinkNavigator by inject { parametersOf(this) }
    private val deepLinkFromUriLink: DeepLinkFromUriLink by inject()
    private val uriFixer: UriFixer by inject()
    private val barcodeScannerLifecycle: BarcodeScannerLifecycle by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate and before the binding, which reads
        // searchViewModel and systemMessageHandler.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val binding: ViewDataBinding = DataBindingUtil.setContentView(
            this,
            resources.resolveResourceId(SearchLayoutIds.activitySearch)
        )
        binding.setBindingVariable(SearchBindingIds.viewModel, searchViewModel)
        binding.setBindingVariable(SearchBindingIds.systemMessageHandler, systemMessageHandler)
        // The view model's onResume is called here once at creation; the activity's own onResume
        // does not call it again.
        searchViewModel.onResume()

        // bindViews has to run first because the toolbar, list and text-field setup read the
        // fields it assigns.
        bindViews()
        setupToolbarAndHome()
        setupViews()
        // On first launch history is requested here and again from onResume, because an empty
        // query always falls back to sendGetHistory.
        sendGetHistory()
    }

    /**
     * Returns true without inflating anything, so the options menu is shown empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean = true

    private fun setupToolbarAndHome() {
        setSupportActionBar(toolbar)

        supportActionBar?.let {
            setupToolbar(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is released after the superclass teardown.
        searchViewModel.release()
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluates the current text on every resume so the list matches the query after
        // returning from another screen.
        onSearchQueryChanged(queryEditText?.text.toString())
    }

    private fun setupViews() {
        setupRecyclerView()
        setupSearchField()
        setupTextWatcher()
        setupBarcodeButton()
        setupClearButton()
        // The Compose icon starts the barcode scanner lifecycle on one callback and stops it on
        // the other, both bound to this activity.
        barcodeComposeView?.setContent {
            BarcodeScannerIcon(
                goToBarcodeScanner = { barcodeScannerLifecycle.start(this) },
                goToBarcodeManual = { barcodeScannerLifecycle.stop(this) }
            )
        }
    }

    private fun setupTextWatcher() {
        queryEditText?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(editable: Editable) {
                    // Only the final text is used; each edit re-runs the history-or-predictive
                    // decision.
                    onSearchQueryChanged(editable.toString())
                }
            }
        )
    }

    private fun setupClearButton() {
        clearButton?.setOnClickListener {
            // Setting empty text also triggers the text watcher, so history ends up being
            // requested by both this change and the explicit call below.
            queryEditText?.setText("")
            sendGetHistory()
        }
    }

    private fun setupBarcodeButton() {
        // Despite the field name, this button is bound to the clearHistoryButton id; a tap clears
        // stored history and shows the empty view straight away, without waiting for the clear to
        // finish.
        barcodeButton?.setOnClickListener {
            clearHistory()
            setEmptyViewVisibility(View.VISIBLE)
        }
    }

    /**
     * Fixed size tells RecyclerView that item changes do not alter its own dimensions.
     */
    private fun setupRecyclerView() {
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = LinearLayoutManager(this)
        adapter = SearchResultsAdapter(this)
        recyclerView?.adapter = adapter
    }

    /**
     * Elevated means 4 dp of elevation with the separator hidden, used while history is shown;
     * flat means 0 dp with the separator visible, used for predictive results.
     */
    private fun setSearchBarElevated(isSearchBarElevated: Boolean) {
        if (isSearchBarElevated) {
            appBarView?.elevation = DisplayUtils.dpToPx(4f, this).toFloat()
            separatorView?.visibility = View.GONE
        } else {
            appBarView?.elevation = DisplayUtils.dpToPx(0f, this).toFloat()
            separatorView?.visibility = View.VISIBLE
        }
    }

    private fun setupSearchField() {
        queryEditText?.setImeActionLabel(
            getString(SearchStringIds.searchActionLabel),
            KeyEvent.KEYCODE_ENTER
        )
        // Pressing the IME action wraps the raw text as a TYPE_SEARCH item, navigates, tracks the
        // query and returns true to consume the event.
        queryEditText?.setOnEditorActionListener { _: TextView?, _: Int, _: KeyEvent? ->
            val searchItem = SearchItem.newBuilder()
                .withText(queryEditText?.text.toString())
                .withType(SearchItem.TYPE_SEARCH)
                .build()
            onSearchItemSelected(searchItem)
            searchTracker.trackSearch(queryEditText?.text.toString())
            true
        }
    }

    private fun setupToolbar(actionBarCompat: ActionBar) {
        actionBarCompat.setDisplayHomeAsUpEnabled(true)
        actionBarCompat.setHomeAsUpIndicator(
            loadTintedDrawable(SearchDimenIds.homeAsUpIndicator, SearchColorIds.homeAsUpTint)
        )
        actionBarCompat.setTitle(SearchStringIds.searchTitle)
    }

    /**
     * The adapter is emptied only after the repository's clear completes, on the main thread.
     */
    private fun clearHistory() {
        disposables.add(
            searchRepository.clearHistory()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    adapter?.clearItems()
                }
        )
    }

    private fun bindViews() {
        toolbar = findViewById(SearchViewIds.toolbar)
        appBarView = findViewById(SearchViewIds.appBar)
        queryEditText = findViewById(SearchViewIds.queryEditText)
        clearButton = findViewById(SearchViewIds.clearButton)
        barcodeButton = findViewById(SearchViewIds.clearHistoryButton)
        recyclerView = findViewById(SearchViewIds.recyclerView)
        progressView = findViewById(SearchViewIds.progressView)
        emptyView = findViewById(SearchViewIds.emptyView)
        separatorView = findViewById(SearchViewIds.separator)
        barcodeComposeView = findViewById(SearchViewIds.barcodeComposeView)
    }

    private fun showSearchResults(searchItems: List<SearchItem>) {
        // Hiding the empty view even for an empty result list means zero predictive matches show a
        // blank list rather than the empty state.
        setEmptyViewVisibility(View.GONE)
        setProgressVisibility(View.GONE)

        if (searchItems.isEmpty()) {
            adapter?.clearItems()
        } else {
            // Announces the untrimmed count, so 15 results with a maximum of 10 announce 15 while
            // only 10 rows appear.
            recyclerView?.announceForAccessibility(
                resources.getQuantityString(
                    SearchPluralIds.searchResultsCount,
                    searchItems.size,
                    searchItems.size
                )
            )
            setSearchBarElevated(false)
            adapter?.setItems(trimResults(searchItems))
        }
    }

    /**
     * The item is saved first and navigation plus tracking run only when the save completes; a
     * failed save does neither.
     */
    override fun onStoreSelected(searchItem: SearchItem) {
        disposables.add(saveSearchItemUseCase.saveSearchItem(searchItem)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onSearchItemSelected(searchItem)
                // The tracking label is the formatted item text, a space, then the full category
                // title, tagged as a successful predictive search.
                searchTracker.trackSuccessfulSearch(
                    getString(
                        SearchStringIds.searchItemFormat,
                        searchItem.text
                    ) + " " + searchItem.getFullCategoryTitle(this)
                )
                searchResultsTracker.trackSearchResults(
                    getString(
                        SearchStringIds.searchItemFormat,
                        searchItem.text
                    ) + " " + searchItem.getFullCategoryTitle(this),
                    type = "predictiveSearch",
                    result = "successful"
                )
            })
    }

    /**
     * Same save-then-navigate flow as onStoreSelected, but tracked as a history selection.
     */
    override fun onProductSelected(searchItem: SearchItem) {
        disposables.add(saveSearchItemUseCase.saveSearchItem(searchItem)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onSearchItemSelected(searchItem)
                searchTracker.trackHistory(
                    getString(
                        SearchStringIds.searchItemFormat,
                        searchItem.text
                    ) + " " + searchItem.getFullCategoryTitle(this)
                )
                searchResultsTracker.trackSearchResults(
                    getString(
                        SearchStringIds.searchItemFormat,
                        searchItem.text
                    ) + " " + searchItem.getFullCategoryTitle(this),
                    type = "history",
                    result = "successful"
                )
            })
    }

    /**
     * Plain search terms are navigated to directly with no save step, and only the raw text is
     * tracked.
     */
    override fun onSearchTermSelected(searchItem: SearchItem) {
        onSearchItemSelected(searchItem)
        searchTracker.trackHistory(
            searchItem.text
        )
    }

    private fun sendPredictiveSearch(searchTerm: String) {
        // Only the latest predictive search request is kept alive
        predictiveSearchDisposable?.let { disposables.remove(it) }
        // delaySubscription holds the request for the configured number of milliseconds, so
        // together with dropping the previous request each keystroke restarts the wait before the
        // repository is queried.
        val request = searchRepository.searchPredictive(searchTerm)
            .delaySubscription(
                SearchSettingsProvider.settingsFactory.invoke().predictiveSearchDelay.toLong(),
                TimeUnit.MILLISECONDS
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resultList ->
                if (resultList.isSuccess) {
                    showSearchResults(resultList.data)
                }
            }
        predictiveSearchDisposable = request
        disposables.add(request)
    }

    private fun sendGetHistory() {
        // Elevation is set before the history arrives, so the bar looks like the history state
        // even while the request is pending.
        setSearchBarElevated(true)
        disposables.add(searchRepository.history
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resultList ->
                if (resultList.isEmpty()) {
                    setEmptyViewVisibility(View.VISIBLE)
                } else {
                    recyclerView?.announceForAccessibility(
                        resources.getQuantityString(
                            SearchPluralIds.searchHistoryCount,
                            resultList.size,
                            resultList.size
                        )
                    )
                    setEmptyViewVisibility(View.GONE)
                    setProgressVisibility(View.GONE)
                    adapter?.setItems(resultList)
                    // Scrolls back to the top so a history list that replaces longer predictive
                    // results starts at its first row.
                    recyclerView?.smoothScrollToPosition(0)
                }
            })
    }

    private fun setProgressVisibility(visibility: Int) {
        progressView?.visibility = visibility
    }

    private fun setEmptyViewVisibility(visibility: Int) {
        emptyView?.visibility = visibility
    }

    private fun onSearchQueryChanged(searchTerm: String) {
        // Classic search shows only the history, never predictive results
        if (appCloudSettings.getFloat(SearchStringIds.searchTypeKey) == AppCloudSettings.SEARCH_TYPE_CLASSIC) {
            sendGetHistory()
            return
        }

        // Example with a minimum size of 3: "ab" or a blank string goes to history, while "abc"
        // starts a predictive search.
        if (!StringUtils.isBlank(searchTerm) && searchTerm.length >= SearchSettingsProvider.settingsFactory.invoke().predictiveSearchMinimumQuerySize) {
            sendPredictiveSearchIfNotEmpty(searchTerm)
        } else {
            // Drops any pending predictive request so a late response cannot overwrite the history
            // that replaces it.
            predictiveSearchDisposable?.let { disposables.remove(it) }
            sendGetHistory()
        }
    }

    private fun sendPredictiveSearchIfNotEmpty(searchTerm: String) {
        // Guards against empty input if this method is called outside onSearchQueryChanged.
        if (StringUtils.isEmpty(searchTerm)) return
        sendPredictiveSearch(searchTerm)
    }

    private fun onSearchItemSelected(searchItem: SearchItem) {
        // A non-empty deep link takes priority over the item type; it is normalized, resolved, and
        // followed only on success with a non-null value, otherwise the tap does nothing.
        if (!StringUtils.isEmpty(searchItem.deeplinkUrl)) {
            val result = deepLinkFromUriLink.resolve(UriLink(uriFixer.normalize(searchItem.deeplinkUrl.orEmpty()), null))
            if (result is PoqResult.Success) {
                result.value?.let { deepLinkNavigator.navigate(this, it) }
            }
        } else {
            openSearchItem(searchItem)
        }
    }

    private fun openSearchItem(searchItem: SearchItem) {
        when (searchItem.type) {
            // The when checks 1, 2 and 3 before TYPE_SEARCH, so those literal values are matched
            // first.
            1 -> navigator.openProductListByQuery(this, searchItem.text)
            2,
            3 -> navigator.goToCategory(
                this,
                searchItem.categoryId,
                "",
                searchItem.categoryName,
                searchItem.getFullCategoryTitle(this)
            )
            // Only TYPE_SEARCH items save the keyword, fire-and-forget, before opening the product
            // list; empty text does nothing.
            SearchItem.TYPE_SEARCH -> if (!StringUtils.isEmpty(searchItem.text)) {
                disposables.add(saveSearchKeywordUseCase.saveKeyword(searchItem.text).subscribe())
                navigator.openProductListByQuery(this, searchItem.text)
            }
            else -> Log.e(
                TAG,
                "openProductListActivity trying to open an unsupported SearchItem.type!"
            )
        }
    }

    /**
     * Example with a maximum of 10: 15 items return the first 10, exactly 10 return an equal
     * sublist, and 3 are returned unchanged.
     */
    private fun trimResults(searchItems: List<SearchItem>): List<SearchItem> {
        val size = searchItems.size
        val max = SearchSettingsProvider.settingsFactory.invoke().predictiveSearchMaximumListSize
        return if (size >= max) searchItems.subList(0, max) else searchItems
    }

    companion object {
        private val TAG = SearchActivity::class.java.simpleName

        /**
         * Accepts a nullable Context and passes it straight to the Intent constructor.
         */
        fun createIntent(context: Context?): Intent = Intent(context, SearchActivity::class.java)
    }
}
