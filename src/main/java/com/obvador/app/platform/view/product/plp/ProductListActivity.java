/*
 * Shows a paged grid of products in one of four modes, chosen by the productListType extra that
 * the static factories set: 1 category, 2 search, 3 a product list carried in the intent, and 4 a
 * list loaded for one product. onCreate binds the views, attaches the presenter, reads the extras
 * and starts the first load. The presenter answers through the ProductListView callbacks, and
 * handleNetworkResponse either replaces filteredResult or appends a page to it. Paging state lives
 * in filteredResult's paging and in the loadingMore and reloadRequired flags. loadNextPage raises
 * the page before a request, resetListState lowers it again when a load-more is cancelled, and
 * getListParams reports sort, page and filters back. Sorting, new filters and pull-to-refresh set
 * reloadRequired, so the next response starts again from page 1.
 */
package com.obvador.app.platform.view.product.plp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.obvador.app.platform.domain.analytics.v1.load.ProductListLoadTracker;
import com.obvador.app.platform.domain.category.models.Category;
import com.obvador.app.platform.domain.models.OrderItem;
import com.obvador.app.platform.domain.models.StringUtils;
import com.obvador.app.platform.domain.product.models.Product;
import com.obvador.app.platform.domain.product.models.ProductFilter;
import com.obvador.app.platform.domain.product.models.ProductPage;
import com.obvador.app.platform.util.DialogUtils;
import com.obvador.app.platform.util.DrawableUtils;
import com.obvador.app.platform.view.product.fragments.SortDialogFragment;
import com.obvador.app.platform.view.product.thumbnail.PromotionBarDisplay;
import com.obvador.navigation.menu.NavigationMenu;
import com.obvador.platform.core.ui.ActivityExtensionsKt;
import com.obvador.platform.core.ui.CoreActivity;
import com.obvador.platform.view.recentlyviewedv2.ui.PoqRecentlyViewedView;
import com.obvador.plp.PlpColors;
import com.obvador.plp.PlpDimens;
import com.obvador.plp.PlpIds;
import com.obvador.plp.PlpIntegers;
import com.obvador.plp.PlpLayouts;
import com.obvador.plp.PlpStrings;

import dagger.android.AndroidInjection;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.List;

import javax.inject.Inject;

public class ProductListActivity extends CoreActivity implements SwipeRefreshLayout.OnRefreshListener, ProductListView {

	private static final String TAG = "ProductListActivity";

	@Inject
	ProductListPresenter presenter;

	@Inject
	PlpAdapterContract adapterProvider;

	@Inject
	ProductThumbnailFactory thumbnailFactory;

	@Inject
	NavigationMenu navigationMenu;

	private View rootView;
	private SwipeRefreshLayout swipeRefreshLayout;
	private RecyclerView recyclerView;
	private View emptyView;
	private ProgressBar progressBar;
	private TextView sortView;
	private TextView retryView;
	private SmoothProgressBar smoothProgressBar;
	private Bundle extras;
	/**
	 * The list mode read from the extras. Every switch on it handles only the values 1 to 4, so
	 * any other value triggers no load and no argument reading.
	 */
	private int productListType;
	private LinearLayout thumbnailContainer;
	private PromotionBarDisplay thumbnailView;
	private Category category;
	private String categoryTree;
	private Product product;
	/**
	 * Holds the products shown so far, with their paging and filters. It is null until the first
	 * response or a type 3 intent, and it is replaced rather than appended to while reloadRequired
	 * is set.
	 */
	private ProductPage filteredResult;
	private String query;
	private String searchType;
	private int sortType;
	private int sortOrder = 0;
	private GridLayoutManager layoutManager;
	private RecyclerView.OnScrollListener scrollListener;
	private boolean reloadRequired;
	/**
	 * True from loadNextPage until the appended page arrives or resetListState clears it.
	 */
	private boolean loadingMore;
	private boolean filtersApplied = false;
	private boolean loadCancelledOnPause;
	private ProductListLoadTracker analyticsTracker =
			org.koin.java.KoinJavaComponent.get(ProductListLoadTracker.class);
	private PoqRecentlyViewedView recentlyViewedView;

	private void bindViews() {
		rootView = findViewById(PlpIds.rootView);
		swipeRefreshLayout = findViewById(PlpIds.swipeRefreshLayout);
		progressBar = findViewById(PlpIds.progressBar);
		recyclerView = findViewById(PlpIds.recyclerView);
		emptyView = findViewById(PlpIds.emptyView);
		sortView = findViewById(PlpIds.sortView);
		retryView = findViewById(PlpIds.retryView);
		smoothProgressBar = findViewById(PlpIds.smoothProgressBar);
		thumbnailContainer = findViewById(PlpIds.thumbnailContainer);

	}

	/**
	 * With no result yet, or with a reload pending, this reports page 1. For example, after a sort
	 * change made while on page 3, the next request asks for page 1.
	 */
	private int getCurrentPage() {
		return filteredResult != null && !reloadRequired ? filteredResult.getPaging().getCurrentPage() : 1;
	}

	/**
	 * Each factory sets productListType plus the extras that readArguments reads for that type.
	 * onCreate needs these extras to be present.
	 */
	public static Intent createSearchIntent(Context context, String title, String query, String searchType) {
		Intent intent = new Intent(context, ProductListActivity.class);
		intent.putExtra("productListType", 2);
		intent.putExtra("title", title);
		intent.putExtra("query", query);
		intent.putExtra("searchType", searchType);
		return intent;
	}

	public static Intent createCategoryIntent(Context context, Category category, String categoryTree) {
		Intent intent = new Intent(context, ProductListActivity.class);
		intent.putExtra("productListType", 1);
		intent.putExtra("category", category);
		intent.putExtra("categoryTree", categoryTree);
		return intent;
	}

	public static Intent createProductIntent(Context context, Product product) {
		Intent intent = new Intent(context, ProductListActivity.class);
		intent.putExtra("productListType", 4);
		intent.putExtra("product", product);
		return intent;
	}

	/**
	 * Wraps the title and id in a Category whose other fields are zeros, empty strings, false and
	 * null, then builds a type 1 intent.
	 */
	public static Intent createCategoryIdIntent(Context context, String title, int categoryId, String categoryTree) {
		Category category = new Category(0, 0, title, categoryId, 0, "", "", false, "", null);
		return createTitledCategoryIntent(context, title, category, categoryTree);
	}

	public static Intent createTitledCategoryIntent(Context context, String title, Category category, String categoryTree) {
		Intent intent = new Intent(context, ProductListActivity.class);
		intent.putExtra("productListType", 1);
		intent.putExtra("title", title);
		intent.putExtra("category", category);
		intent.putExtra("categoryTree", categoryTree);
		return intent;
	}

	/**
	 * Type 3 carries its products inside a ProductPage, so this list is shown without any request.
	 */
	public static Intent createFilteredIntent(Context context, String title, List<Product> products) {
		Intent intent = new Intent(context, ProductListActivity.class);
		intent.putExtra("filteredResult", new ProductPage(products));
		intent.putExtra("title", title);
		intent.putExtra("productListType", 3);
		return intent;
	}

	private boolean hasMorePages() {
		// Compares against the rounded total: page 2 of 3 has more, page 3 of 3 does not.
		// filteredResult must be non-null here.
		return filteredResult.getPaging().getCurrentPage() < Math.round(filteredResult.getPaging().getTotalPages());
	}

	// Requests the next page once the last visible item comes within the threshold of the end.
	private void loadNextPageIfNeeded() {
		int visibleItemCount = layoutManager.findLastVisibleItemPosition();
		int pastVisibleItems = layoutManager.getItemCount();

		// With a threshold of 5 and 20 items, reaching last visible position 15 gives 15 + 5 >=
		// 20, which requests the next page if one exists.
		if (visibleItemCount + getResources().getInteger(PlpIntegers.loadMoreThreshold) >= pastVisibleItems && hasMorePages()) {
			loadNextPage();
		}
	}

	private ProductFilter getFiltersFromIntent(Intent data) {
		// Reads the ProductFilter stored under the filters extra of the result intent. It is null
		// if that extra is absent.
		return (ProductFilter) data.getSerializableExtra("filters");
	}

	private void scrollToTop() {
		if (recyclerView != null) {
			recyclerView.scrollToPosition(0);
		}
	}

	/**
	 * A full load hides the list and shows the spinner, while a load-more keeps the list visible.
	 * Type 3 fetches nothing; its products from the intent are shown again.
	 */
	private void loadData(boolean loadingMore) {
		if (!loadingMore) {
			progressBar.setVisibility(View.VISIBLE);
			DrawableUtils.setViewsVisibility(View.GONE, emptyView, recyclerView);
		}
		switch (productListType) {
			case 1:
				// Category and search loads record analytics before the request; the product type
				// records none.
				analyticsTracker.trackCategory(category);
				presenter.loadCategory(category.getCategoryId());
				break;
			case 2:
				analyticsTracker.trackSearch(query);
				presenter.loadSearchResults(query);
				break;
			case 3:
				hideLoading();
				showResults();
				break;
			case 4:
				presenter.loadProduct(product);
				break;
		}
	}

	private void setToolbarElevation(float dimensionPixelSize) {
		if (getSupportActionBar() != null) {
			getSupportActionBar().setElevation(dimensionPixelSize);
		}
	}

	private void setLayoutForType() {
		// This must run before bindViews, because every lookup there searches the layout set here.
		// Type 4 uses its own layout.
		if (productListType == 4) {
			setContentView(PlpLayouts.productListForProduct);
		} else {
			setContentView(PlpLayouts.productList);
		}
	}

	private void setRetryClickListener() {
		// findViewById returns null when the chosen layout lacks the view, in which case no
		// listener is set. setupSortClickListener does the same for the sort view.
		if (retryView == null) {
			return;
		}
		retryView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.retry();
			}
		});
	}

	private void setupListeners() {
		setRetryClickListener();
		setupSortClickListener();
	}

	private void setupSortClickListener() {
		if (sortView == null) {
			return;
		}
		sortView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new SortDialogFragment(sortType, sortOrder, new SortDialogFragment.OnSortSelectedListener() {

							@Override
							public void onSortSelected(DialogFragment fragment, int newSortType, int newSortOrder, String selectedOption) {
								// reloadRequired is set first so getListParams asks for page 1 and
								// the response replaces the list. resetListState then cancels
								// pending requests and rolls back any load-more before the new
								// full load starts.
								reloadRequired = true;
								sortType = newSortType;
								sortOrder = newSortOrder;
								presenter.setSort(selectedOption, newSortOrder);
								resetListState();
								loadData(false);
								scrollToTop();
								sortView.setText(selectedOption);
							}

							@Override
							public void onCancelled(DialogFragment fragment) {

							}
						})
						.show(getSupportFragmentManager(), SortDialogFragment.class.getSimpleName());
			}
		});

	}

	private void setupRecyclerView() {
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(adapterProvider.getAdapter());
		recyclerView.setNestedScrollingEnabled(false);
		layoutManager = new GridLayoutManager(this, getResources().getInteger(PlpIntegers.spanCount));
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// The adapter contract's value for this position is used directly as the item's
				// span width, out of spanCount columns.
				return adapterProvider.getViewTypeForPosition(position);
			}
		});
		recyclerView.setLayoutManager(layoutManager);
		// Kept in a field so onDestroy can remove it. Every scroll event checks whether the next
		// page is due.
		scrollListener = new RecyclerView.OnScrollListener() {

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				loadNextPageIfNeeded();
			}
		};
		recyclerView.addOnScrollListener(scrollListener);
	}

	private void readArguments() {
		Log.d(TAG, String.valueOf(productListType));
		switch (productListType) {
			case 1:
				category = (Category) extras.getSerializable("category");
				categoryTree = extras.getString("categoryTree", "");
				setToolbarTitle(category.getTitle());
				// Only category lists re-enable pull-to-refresh, which setupSwipeRefresh left
				// disabled. This matches onRefresh, which reloads only type 1.
				swipeRefreshLayout.setEnabled(true);
				// The category is handed to the presenter before onCreate issues the first load.
				presenter.initCategory(category.getTitle(), category.getCategoryId(), category.getParentCategoryId(), categoryTree);
				break;
			case 2:
				query = extras.getString("query");
				searchType = extras.getString("searchType");
				setToolbarTitle(extras.getString("title"));
				break;
			case 3:
				filteredResult = (ProductPage) extras.getSerializable("filteredResult");
				setToolbarTitle(extras.getString("title"));
				// Type 3 shows its products from here, so the recycler view must already be set
				// up.
				showResults();
				break;
			case 4:
				product = (Product) extras.getSerializable("product");
				setToolbarTitle(product.getTitle());
				break;
		}
	}

	private void setupSwipeRefresh() {
		if (swipeRefreshLayout == null) {
			return;
		}
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setEnabled(false);
	}

	private void setToolbarTitle(String title) {
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(title);
		}
		// Category and search lists get a flat toolbar; types 3 and 4 keep their default
		// elevation.
		if (productListType != 4 && productListType != 3) {
			setToolbarElevation(0);
		}
	}

	private void updateThumbnail() {
		if (thumbnailView != null) {
			thumbnailView.setupPromotion(product);
		}
	}

	private void updateEmptyView() {
		if (emptyView == null) {
			return;
		}
		// Visibility depends on the type alone, whatever the product count: shown for category and
		// search, hidden for the others.
		if (productListType == 1 || productListType == 2) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}

	private void showNoResultsMessage() {
		showSnackbar(PlpStrings.noResults);
	}

	private void showSnackbar(int messageId) {
		Snackbar.make(rootView, getString(messageId), Snackbar.LENGTH_LONG).show();
	}

	// Hides loading and rolls back the page counter of a pending load-more request.
	private void resetListState() {
		hideLoading();
		if (loadingMore) {
			smoothProgressBar.setVisibility(View.GONE);
			// For example, if loadNextPage moved the page from 2 to 3, this puts it back to 2, so
			// the next scroll asks for page 3 again.
			filteredResult.getPaging().setCurrentPage(filteredResult.getPaging().getCurrentPage() - 1);
			loadingMore = false;
		}

		presenter.cancelRequests();
	}

	private void showResults() {
		if (filteredResult == null) {
			showSnackbar(PlpStrings.loadError);
			return;
		}
		// An empty page still reaches the adapter when more pages remain, for example an empty
		// page 1 of 3; handleNetworkResponse then fetches the next page. Only an empty result with
		// no further pages shows a message, and which message depends on whether filters were
		// applied.
		if (filteredResult.getProducts().isEmpty() && !hasMorePages()) {
			if (filtersApplied) {
				updateEmptyView();
				showNoResultsMessage();
			} else {
				showSnackbar(PlpStrings.emptyList);
			}
			return;
		}
		recyclerView.setVisibility(View.VISIBLE);
		updateEmptyView();
		updateThumbnail();
		adapterProvider.updateFilteredProducts(filteredResult);
	}

	@Override
	public void showRecentlyViewed(@NonNull String viewId) {
		// Replaces the whole screen layout with the recently viewed layout.
		setContentView(PlpLayouts.recentlyViewed);
		recentlyViewedView = findViewById(PlpIds.recentlyViewedView);
		recentlyViewedView.setUp(null, false);
		recentlyViewedView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void hideRefreshing() {
		progressBar.setVisibility(View.GONE);
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onRefresh() {
		// Only category lists refresh. The presenter is called directly, so neither the
		// full-screen spinner nor an analytics event is triggered. reloadRequired makes the
		// response replace the list from page 1.
		if (productListType == 1) {
			reloadRequired = true;
			resetListState();
			presenter.loadCategory(category.getCategoryId());
		}
	}

	public void loadNextPage() {
		// The guard stops repeated scroll events from raising the page more than once per request.
		// The page is raised before loadData so getListParams sends the new number.
		if (!loadingMore) {
			loadingMore = true;
			filteredResult.getPaging().setCurrentPage(filteredResult.getPaging().getCurrentPage() + 1);
			loadData(true);
			smoothProgressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void showProducts(@NonNull ProductPage products) {
		addThumbnailView();
		handleNetworkResponse(products);
	}

	protected void addThumbnailView() {
		// The thumbnail is created only once, on the first products, and only when the layout has
		// a container. Index 0 places it before the container's other children.
		if (thumbnailContainer == null || thumbnailView != null) {
			return;
		}
		thumbnailView = thumbnailFactory.createThumbnail(this, thumbnailContainer);
		thumbnailContainer.addView(thumbnailView.getRootView(), 0);
	}

	@Override
	public void showMessage(@NonNull String message) {
		DialogUtils.showDialog(this, PlpStrings.messageTitle, StringUtils.orEmpty(message), PlpStrings.messageButton);
	}

	@NonNull
	@Override
	public OrderItem getListParams() {
		// The sort type goes in the builder's discount slot, the sort order in price, the page in
		// quantity and the filters in product.
		return OrderItem.builder()
				.discount(sortType)
				.price(sortOrder)
				.quantity(getCurrentPage())
				.product(getFilter())
				.build();

	}

	@Override
	public void handleNetworkResponse(ProductPage offerProductPage) {
		if (offerProductPage == null) {
			showSnackbar(PlpStrings.loadError);
			return;
		}
		// The first response, or one after a sort, filter or refresh, replaces the list. Clearing
		// reloadRequired makes later pages append.
		if (filteredResult == null || reloadRequired) {
			reloadRequired = false;
			filteredResult = offerProductPage;
			showResults();
		}
		if (loadingMore) {
			loadingMore = false;
			filteredResult.getProducts().addAll(offerProductPage.getProducts());
			adapterProvider.updateFilteredProducts(filteredResult);
			smoothProgressBar.setVisibility(View.GONE);
		}
		// Checking again here keeps loading while the list is still too short to scroll. If that
		// starts a load-more, loadingMore is set and the call below does nothing; otherwise an
		// empty page with more to come fetches the next one.
		loadNextPageIfNeeded();
		Log.d(TAG, "handleNetworkResponse: filteredResult.products.size() = " + filteredResult.getProducts().size());
		if (hasMorePages() && filteredResult.getProducts().isEmpty()) {
			loadNextPage();
		}
	}

	@Override
	public ProductFilter getFilter() {
		// Null before any result, so the first request carries no filters.
		if (filteredResult != null) {
			return filteredResult.getFilters();
		} else {
			return null;
		}
	}

	@Override
	public void hideLoading() {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A successful result for request 1002 restarts the list from page 1 with the returned
		// filters. filtersApplied switches empty results to the no-results message.
		if (requestCode == 1002 && resultCode == RESULT_OK) {
			reloadRequired = true;
			if (filteredResult == null) {
				// An empty ProductPage is created when nothing has loaded yet, so the filters have
				// a place to be stored for getFilter.
				filteredResult = new ProductPage();
			}
			filtersApplied = true;
			resetListState();
			filteredResult.setFilters(getFiltersFromIntent(data));
			scrollToTop();
			loadData(false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection runs before super.onCreate, so the injected fields are set before anything
		// below uses them.
		AndroidInjection.inject(this);
		super.onCreate(savedInstanceState);
		ActivityExtensionsKt.dismissModalTransition(this);
		ActivityExtensionsKt.setupDefaultToolbar(this);
		extras = getIntent().getExtras();
		// getExtras returns null for an intent without extras, so the screen must be started
		// through one of the factories.
		productListType = extras.getInt("productListType");
		// The presenter is attached before readArguments calls initCategory and before the first
		// load.
		presenter.attachView(this);
		sortType = presenter.getInitialSort();
		setLayoutForType();
		bindViews();
		setupListeners();
		smoothProgressBar.setSmoothProgressDrawableColors(getResources().getIntArray(PlpColors.progressColors));
		// This must precede readArguments, which re-enables refresh for categories.
		setupSwipeRefresh();
		setupRecyclerView();
		readArguments();
		// Type 3 needs no request, because readArguments already showed its products.
		if (productListType == 1 || productListType == 4 || productListType == 2) {
			loadData(false);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		navigationMenu.inflate(menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityExtensionsKt.presentModalTransition(this);
		adapterProvider.clearSubscriptions();
		presenter.detachView(this);
		recyclerView.removeOnScrollListener(scrollListener);
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		// Menu selection is handled only by the navigation menu, and its result is returned
		// unchanged.
		return navigationMenu.onMenuItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pausing cancels requests and rolls back any pending page bump, so the same page is
		// requested again after resuming.
		// Type 3 never loads, though its spinner starts out visible.
		loadCancelledOnPause = productListType != 3 && progressBar.getVisibility() == View.VISIBLE;
		resetListState();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A full load cancelled by onPause is issued again.
		if (loadCancelledOnPause) {
			loadCancelledOnPause = false;
			loadData(false);
		}
		// Skipped before the first result and while a reload is pending.
		if (filteredResult != null && !reloadRequired && adapterProvider != null) {
			adapterProvider.retry();
		}
	}

	@Override
	public void handleProductsResponse(ProductPage offerProductPage) {
		// Only the first page of a non-null response gets search result tracking. Load-more pages
		// and null go straight to handleNetworkResponse, where null shows the load error.
		if (!loadingMore && offerProductPage != null) {
			// An empty result is tracked as unsuccessful and stops here, leaving filteredResult
			// unchanged. With filters applied, the empty view and message show; otherwise the
			// toolbar is raised and the presenter shows its no-results state.
			if (offerProductPage.getProducts().isEmpty()) {
				presenter.trackEmptySearch(query);
				presenter.trackSearchResult(query, searchType, "unsuccessful");
				if (filtersApplied) {
					updateEmptyView();
					showNoResultsMessage();
					progressBar.setVisibility(View.GONE);
				} else {
					setToolbarElevation(getResources().getDimensionPixelSize(PlpDimens.toolbarElevation));
					presenter.showNoSearchResults(query);
				}
				return;
			} else {
				progressBar.setVisibility(View.GONE);
				presenter.trackSearchResult(query, searchType, "successful");
			}
		}
		handleNetworkResponse(offerProductPage);
	}

}
