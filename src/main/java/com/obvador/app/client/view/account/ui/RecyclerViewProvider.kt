/*
 * Lazy initializer finding the account view's recycler view by id, giving null when the layout
 * lacks it.
 */
package com.obvador.app.client.view.account.ui

import androidx.recyclerview.widget.RecyclerView
import com.store.liverpoolfc.R

class RecyclerViewProvider(
    private val view: LiverpoolFCAccountView,
) : () -> RecyclerView? {
    override fun invoke(): RecyclerView? =
        view.findViewById(R.id.account_recycler_view)
}
