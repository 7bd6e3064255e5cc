/*
 * Turns an already inflated row view and the navigation callback into a view holder; the adapter
 * calls it from onCreateViewHolder.
 */
package com.obvador.platform.view.swipetolike.adapter.factory

import android.content.Context
import android.view.View
import androidx.core.util.Pair
import com.obvador.platform.view.swipetolike.adapter.viewholder.SwipeToLikeViewHolderBase

interface SwipeToLikeViewHolderFactory {

    fun create(
        view: View,
        navigate: (Context, String?, String, List<String>?, String?, List<Pair<View, String>>?) -> Unit
    ): SwipeToLikeViewHolderBase
}
