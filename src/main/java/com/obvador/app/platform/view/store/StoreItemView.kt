/*
 * A store row that exposes its root view and fills it from a Store.
 */
package com.obvador.app.platform.view.store

import android.view.View
import com.obvador.app.platform.domain.models.Store

interface StoreItemView {
    val view: View
    fun bind(store: Store)
}
