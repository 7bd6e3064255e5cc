/*
 * Drives the product list screen: each load method runs an interactor, subscribes to its result,
 * and either passes the data to the view or shows a message. Sort, category and search events go
 * to the analytics trackers. Every subscription is registered through addDisposable, so the base
 * presenter controls its lifetime. Keyword and category loads read the view's listParams at call
 * time, so the view must be attached before those calls.
 */
package com.obvador.app.platform.view.product.plp

import com.obvador.app.platform.data.network.mapper.SortMapper
import com.obvador.app.platform.data.storage.CloudConfigStorage
import com.obvador.app.platform.domain.analytics.ProductListTracker
import com.obvador.app.platform.domain.analytics.v1.search.SearchTracker
import com.obvador.app.platform.domain.analytics.v2.catalogue.CatalogueTracker
import com.obvador.app.platform.domain.interactor.product.CategoryProductSearch
import com.obvador.app.platform.domain.interactor.product.KeywordProductSearch
import com.obvador.app.platform.domain.interactor.product.ProductInteractor
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.model.AppCloudSettings
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.view.base.BasePresenterImpl
import javax.inject.Inject
import javax.inject.Named

/**
 * Presents the product list in [ProductListView], loading products through the interactors
 * and reporting to the trackers.
 */

class ProductListPresenterImpl @Inject constructor(
  private val getGroupPlpProductsUseCase: ProductInteractor,
  private val productListTracker: ProductListTracker,
  private val plpCatalogueTracker: CatalogueTracker,
  private val searchTracker: SearchTracker,
  private val sortNetworkMapper: SortMapper,
  private val getProductsInCategoryUseCase: CategoryProductSearch,
  private val getFilteredProductsUseCase: KeywordProductSearch,
  private val sortManager: ProductListAdapter,
  private val navigator: AppNavigator,
  private val cloudConfigStorage: CloudConfigStorage,
  @Named("screenName") private val screenName: String

) : BasePresenterImpl<ProductListView>(), ProductListPresenter {

    override fun trackEmptySearch(searchQuery: String) {
        searchTracker.trackNoResults(searchQuery)
    }

    override fun getInitialSort(): Int = sortManager.initialSort

    override fun loadProduct(masterProduct: Product) {
        addDisposable(
            getGroupPlpProductsUseCase
                .fetchProduct(masterProduct)
                .doOnTerminate { presenterView.hideLoading() }
                .subscribe {
                    if (it.isSuccess) {
                        // Tracks before showing, using the master product's title and external ID
                        // together with the injected screen name.
                        productListTracker.trackProducts(
                            it.data, masterProduct.title, masterProduct.externalID, screenName)
                        presenterView.showProducts(it.data)
                    } else {
                        presenterView.showMessage(it.message)
                    }
                })
    }

  override fun loadSearchResults(searchQuery: String) {
    addDisposable(
        getFilteredProductsUseCase
            .searchByKeyword(
                keyword = searchQuery,
                filterRequest = presenterView.listParams
            )
            .subscribe {
                if (it.isSuccess) {
                    presenterView.handleProductsResponse(it.data)
                } else {
                    presenterView.hideLoading()
                    searchTracker.trackUnsuccessfulSearch(searchQuery)
                }
            }
    )
  }

  override fun setSort(selectionText: String, sortIndex: Int) {
    // The sort index is mapped to a network sort direction for the list tracker, while the
    // catalogue tracker receives only the label.
    productListTracker.trackSortSelection(
        selectionText,
        sortNetworkMapper.sortDirection(sortIndex)
    )

    plpCatalogueTracker.trackSort(selectionText)
  }

  override fun initCategory(title: String, categoryId: Int, level: Int, categoryTree: String) {
    plpCatalogueTracker.trackCategory(title, categoryId, level, categoryTree)
  }

  override fun loadCategory(categoryId: Int) {
    addDisposable(
        getProductsInCategoryUseCase
        .getCategoryProducts(
            categoryId = categoryId,
            filterRequest = presenterView.listParams
        )
        .doOnTerminate { presenterView.hideRefreshing() }
        .subscribe {
            if (it.isSuccess) {
                presenterView.handleNetworkResponse(it.data)
            } else {
                presenterView.showMessage(it.message)
            }
        }
    )
  }

  override fun trackSearchResult(searchTerm: String, type: String, result: String) {
    plpCatalogueTracker.trackSearchResults(searchTerm, type, result)

    // Only the exact lowercase string successful counts as a successful search; any other result
    // reaches the catalogue tracker alone.
    if (result == "successful") {
      searchTracker.trackSuccessfulSearch(searchTerm)
    }
  }

    override fun showNoSearchResults(keyword: String) {
        presenterView.showRecentlyViewed(keyword)
    }

    override fun retry() {
        // Rather than reloading, retry opens a filter screen with the view's current filter. It
        // opens the static one when the cloud config's filter type is FILTER_TYPE_STATIC, and the
        // regular one otherwise.
        if (cloudConfigStorage.productListFilterType == AppCloudSettings.FILTER_TYPE_STATIC) {
            navigator.openStaticFilter(presenterView.getFilter())
        } else {
            navigator.openFilters(presenterView.getFilter())
        }
    }
}
