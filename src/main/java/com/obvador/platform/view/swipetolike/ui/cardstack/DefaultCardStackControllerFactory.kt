package com.obvador.platform.view.swipetolike.ui.cardstack

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.yuyakaido.android.cardstackview.CardStackView

internal class DefaultCardStackControllerFactory : CardStackControllerFactory {

    /**
     * Returns a new DefaultCardStackController on every call. Each construction reassigns the
     * view's layout manager and adapter and registers another observer on the adapter.
     */
    override fun create(
        context: Context,
        cardStackView: CardStackView,
        adapter: RecyclerView.Adapter<*>
    ): CardStackController = DefaultCardStackController(
        context = context,
        cardStackView = cardStackView,
        adapter = adapter
    )
}
