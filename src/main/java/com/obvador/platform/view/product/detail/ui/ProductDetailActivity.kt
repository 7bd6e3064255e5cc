package com.obvador.platform.view.product.detail.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import com.obvador.platform.core.ui.CoreActivity
import com.obvador.platform.view.product.detail.R
import com.obvador.platform.view.product.detail.model.ProductDetailArgs

/**
 * An activity hosting the product detail fragment; the args in its intent are the start arguments of its graph.
 */
open class ProductDetailActivity : CoreActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_detail)
        Navigation.findNavController(this, R.id.product_detail_nav_host)
            .setGraph(R.navigation.product_detail_graph, intent.extras)
    }

    companion object Launcher {

        /**
         * Creates a new [Intent] for this [ProductDetailActivity]; "args" is the argument name of its graph.
         */
        fun createIntent(context: Context, args: ProductDetailArgs): Intent =
            Intent(context, ProductDetailActivity::class.java).putExtra("args", args)
    }
}
