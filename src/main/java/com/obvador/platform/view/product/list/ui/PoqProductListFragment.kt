/*
 * Reads the navigation arguments, titles the toolbar and starts the matching load on the product
 * list view. A category id wins over any search keyword. A search of type "ids" turns its keyword
 * into a URL reference, and any other keyword becomes a keyword search. With neither, only the
 * toolbar is titled.
 */
package com.obvador.platform.view.product.list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.obvador.platform.component.product.list.domain.model.ListingReference
import com.obvador.platform.view.product.list.R

/**
 * The start destination of the product list graph: hosts the [ProductListView] and hands it the
 * listing its [ProductListFragmentArgs] name.
 */
open class PoqProductListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_product_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without arguments.
        val args = ProductListFragmentArgs.fromBundle(requireArguments())
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        val listView = view.findViewById<PoqProductListView>(R.id.productListView)
        val title = args.categoryTitle.orEmpty()
        when {
            args.categoryId != null ->
                listView.bindToolbarWithCategory(toolbar, title, title, args.categoryId, args.parentCategoryId.orEmpty())
            // a list of product ids (createIdsIntent), asked for as the search's ids
            args.searchType == "ids" && args.searchKeyword != null -> {
                listView.bindToolbar(toolbar, title)
                // For example, keyword "12,34" loads the URL reference "search?ids=12,34". An
                // "ids" search with a null keyword falls through to the plain toolbar branch.
                listView.load(ListingReference.UrlReference("search?ids=${args.searchKeyword}"))
            }
            args.searchKeyword != null -> listView.bindToolbarWithSearch(toolbar, title, args.searchKeyword)
            else -> listView.bindToolbar(toolbar, title)
        }
    }
}
