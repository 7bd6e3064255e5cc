/*
 * RecyclerView adapter that shows a caller-owned mutable list of products in bottom-sheet rows.
 * onCreateViewHolder asks the factory for a row, wraps it in a ProductViewHolder and records it.
 * onBindViewHolder binds the product at the given position. recycleViewHolders calls recycle on
 * every holder created so far. The list is read live by position and by getItemCount, so changes
 * the caller makes must be followed by the usual RecyclerView notify calls.
 */
package com.obvador.app.platform.view.stories

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.app.platform.view.StoriesViewFactoryContract
import com.obvador.platform.favouriteview.factory.FavouriteViewModelFactory

class StoriesProductAdapter(
    private val viewHolderFactory: StoriesViewFactoryContract, private val context: Context,
    private val products: MutableList<Product>, private val listener: PlpBottomSheetProductItemView.ProductClickListener,
    private val favouriteViewModelFactory: FavouriteViewModelFactory, private val customSnackBar: SnackBarDisplay,
) : RecyclerView.Adapter<StoriesProductAdapter.ProductViewHolder>() {
    /**
     * Every holder this adapter has created is kept here, including off-screen ones, and none is
     * ever removed.
     */
    private val viewHolders: MutableList<ProductViewHolder> = ArrayList<ProductViewHolder>()

    inner class ProductViewHolder(private val plpBottomSheetProductItemView: PlpBottomSheetProductItemView) : RecyclerView.ViewHolder(plpBottomSheetProductItemView.view) {
        fun recycle() {
            plpBottomSheetProductItemView.recycle()
        }

        fun bind(position: Int) {
            // The product is read at bind time, so the position must be below products.size.
            val product = products.get(position)
            plpBottomSheetProductItemView.bind(product)
        }
    }

    override fun onBindViewHolder(holder: ProductViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        // Each new row gets the same listener, favourite view model factory and snackbar.
        val viewHolder = ProductViewHolder(
            viewHolderFactory.createStoriesView(
                context, parent,
                listener, favouriteViewModelFactory, customSnackBar
            )
        )
        viewHolders.add(viewHolder)
        return viewHolder
    }

    fun recycleViewHolders() {
        // Reaches every holder ever created, not only the visible ones.
        for (viewHolder in viewHolders) {
            viewHolder.recycle()
        }
    }

    override fun getItemCount(): Int {
        return products.size
    }
}
