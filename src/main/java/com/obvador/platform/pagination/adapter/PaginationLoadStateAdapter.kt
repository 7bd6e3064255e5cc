/*
 * Builds and binds the view holders that show a paging load state. Each holder's layout is
 * inflated from a resource resolved through PaginationLayouts, then handed to an injected factory.
 * The error holder also receives the retry action. Only the Loading and Error states get a holder.
 */
package com.obvador.platform.pagination.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView

import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.pagination.PaginationLayouts
import com.obvador.platform.pagination.adapter.factory.ErrorViewHolderFactory
import com.obvador.platform.pagination.adapter.factory.LoadingViewHolderFactory
import com.obvador.platform.pagination.adapter.viewholder.BaseErrorViewHolder
import com.obvador.platform.pagination.adapter.viewholder.BaseLoadingViewHolder

class PaginationLoadStateAdapter(
    private val retryAction: () -> Unit,
    private val loadingViewHolderFactory: LoadingViewHolderFactory,
    private val errorViewHolderFactory: ErrorViewHolderFactory
) : PaginationAdapter<RecyclerView.ViewHolder>() {

    private fun createErrorViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the holder's view itself. The parent
        // is still passed so the layout params are inflated correctly.
        val rootView = LayoutInflater.from(parent.context).inflate(
            parent.context.resources.resolveResourceId(PaginationLayouts.errorLayout),
            parent,
            false
        )
        // The retry action is given once, when the holder is created, so bind() takes no
        // arguments.
        return errorViewHolderFactory.create(rootView, retryAction)
    }

    private fun createLoadingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(
            parent.context.resources.resolveResourceId(PaginationLayouts.loadingLayout),
            parent,
            false
        )

        return loadingViewHolderFactory.create(rootView)
    }

    /**
     * Gets the type of view holder to be created by loadState: [LoadState]
     * 0 for [LoadState.Loading] / 1 for [LoadState.Error] / 2 otherwise
     */
    override fun getStateViewType(loadState: LoadState): Int {
        // Loading is compared by equality, while Error is matched by type, so any error message
        // maps to 1.
        return when (loadState) {
            LoadState.Loading -> 0
            is LoadState.Error -> 1
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
        when (loadState) {
            // The casts rely on onCreateViewHolder having built the matching holder for the same
            // state. Other states bind nothing.
            LoadState.Loading -> (holder as BaseLoadingViewHolder).bind()
            is LoadState.Error -> (holder as BaseErrorViewHolder).bind()
            else -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RecyclerView.ViewHolder {
        return when (loadState) {
            // Any state other than Loading or Error throws UnsupportedOperationException, even
            // though getStateViewType gives such states the type 2.
            LoadState.Loading -> createLoadingViewHolder(parent)
            is LoadState.Error -> createErrorViewHolder(parent)
            else -> throw UnsupportedOperationException("Unknown view")
        }
    }
}
