/*
 * Unlike the other factory contracts, receives the parent and view type and must inflate the view
 * itself, yielding an AccountContentViewHolder.
 */
package com.obvador.platform.view.account.account.adapter.factory

import android.view.ViewGroup
import com.obvador.platform.view.account.account.adapter.viewholder.AccountContentViewHolder

interface RootViewHolderFactory {
    fun createViewHolder(parent: ViewGroup, viewType: Int): AccountContentViewHolder
}
