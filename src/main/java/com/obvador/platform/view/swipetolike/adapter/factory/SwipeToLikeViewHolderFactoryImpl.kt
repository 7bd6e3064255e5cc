/*
 * Always builds a SwipeToLikeViewHolder and passes the view and callback through unchanged; it
 * holds no state, so one instance can serve many adapters.
 */
package com.obvador.platform.view.swipetolike.adapter.factory

import android.content.Context
import android.view.View
import androidx.core.util.Pair
import com.obvador.platform.view.swipetolike.adapter.viewholder.SwipeToLikeViewHolder
import com.obvador.platform.view.swipetolike.adapter.viewholder.SwipeToLikeViewHolderBase

internal class SwipeToLikeViewHolderFactoryImpl : SwipeToLikeViewHolderFactory {

    override fun create(
        view: View,
        navigate: (Context, String?, String, List<String>?, String?, List<Pair<View, String>>?) -> Unit
    ): SwipeToLikeViewHolderBase {
        // Construction binds the view and resolves its view model straight away.
        return SwipeToLikeViewHolder(
            view = view,
            navigate = navigate
        )
    }
}
