/*
 * Callbacks the presenter uses to drive the product list screen: delivering pages or messages and
 * ending loading states. The screen also reports its current sort, page and filters through
 * getListParams and getFilter.
 */
package com.obvador.app.platform.view.product.plp;

import androidx.annotation.NonNull;

import com.obvador.app.platform.domain.models.OrderItem;
import com.obvador.app.platform.domain.product.models.ProductFilter;
import com.obvador.app.platform.domain.product.models.ProductPage;

public interface ProductListView {

	void showRecentlyViewed(@NonNull String viewId);

	void hideRefreshing();

	void showProducts(@NonNull ProductPage products);

	void showMessage(@NonNull String message);

	@NonNull
	OrderItem getListParams();

	void handleNetworkResponse(ProductPage offerProductPage);

	ProductFilter getFilter();

	void hideLoading();

	void handleProductsResponse(ProductPage offerProductPage);

}
