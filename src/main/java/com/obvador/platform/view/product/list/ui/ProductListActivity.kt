package com.obvador.platform.view.product.list.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import com.obvador.platform.core.ui.CoreActivity
import com.obvador.platform.view.product.list.ProductListIds
import com.obvador.platform.view.product.list.R

/**
 * An activity hosting the product list graph; the [ProductListFragmentArgs] in its intent are the
 * start arguments of the graph.
 */
open class ProductListActivity : CoreActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_list)
        Navigation.findNavController(this, R.id.product_list_nav_host)
            .setGraph(ProductListIds.productListNavGraph, intent.extras)
    }

    companion object Launcher {

        /**
         * Opens the listings of the category [categoryId] (a child of [parentCategoryId]) titled
         * [categoryTitle]; [keyword] is the category path it was reached by.
         */
        fun createListingIntent(
            context: Context,
            categoryId: String,
            parentCategoryId: String,
            categoryTitle: String,
            keyword: String
        ): Intent = createIntent(
            context,
            ProductListFragmentArgs(null, null, categoryId, parentCategoryId, categoryTitle, keyword, null)
        )

        /**
         * Opens the listings that the search for [query] finds.
         */
        fun createQueryIntent(context: Context, query: String): Intent =
            createIntent(context, ProductListFragmentArgs(query, null, null, null, query, null, null))

        /**
         * Opens the listings of the products [ids], titled [title].
         */
        fun createIdsIntent(context: Context, title: String, ids: String): Intent =
            createIntent(context, ProductListFragmentArgs(ids, "ids", null, null, title, null, null))

        private fun createIntent(context: Context, args: ProductListFragmentArgs): Intent =
            Intent(context, ProductListActivity::class.java).putExtras(args.toBundle())
    }
}
