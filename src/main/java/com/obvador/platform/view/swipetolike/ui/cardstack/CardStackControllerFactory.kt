package com.obvador.platform.view.swipetolike.ui.cardstack

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.yuyakaido.android.cardstackview.CardStackView

/**
 * Builds a CardStackController that binds the given CardStackView to an adapter, using the
 * supplied context.
 */
internal interface CardStackControllerFactory {

    fun create(context: Context, cardStackView: CardStackView, adapter: RecyclerView.Adapter<*>): CardStackController

}
