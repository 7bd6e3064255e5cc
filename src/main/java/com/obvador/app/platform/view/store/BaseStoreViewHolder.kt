/*
 * Base RecyclerView holder for store rows; subclasses fill the item view from one Store in bind.
 */
package com.obvador.app.platform.view.store

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.domain.models.Store

abstract class BaseStoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(store: Store)
}
