/*
 * Operations the product list screen calls on its presenter: starting category, search and product
 * loads, changing the sort, setting up a category, tracking search results and retrying. View
 * attachment comes from BasePresenter.
 */
package com.obvador.app.platform.view.product.plp;

import androidx.annotation.NonNull;

import com.obvador.app.platform.domain.product.models.Product;
import com.obvador.app.platform.view.base.BasePresenter;

public interface ProductListPresenter extends BasePresenter<ProductListView> {

	void trackEmptySearch(@NonNull String query);

	int getInitialSort();

	void loadProduct(@NonNull Product product);

	void loadSearchResults(@NonNull String query);

	void setSort(@NonNull String sortOption, int sortOrder);

	/**
	 * The shown screen passes the category's title, id, parent id and tree here.
	 */
	void initCategory(@NonNull String screen, int categoryId, int topCategoryId, @NonNull String groupName);

	void loadCategory(int categoryId);

	void trackSearchResult(@NonNull String query, @NonNull String type, @NonNull String result);

	void showNoSearchResults(@NonNull String query);

	void retry();

}
