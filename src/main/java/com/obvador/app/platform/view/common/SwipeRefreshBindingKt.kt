/*
 * Lets data binding receive pull-to-refresh events. Each refresh notifies the given listener, and
 * a null listener makes refreshing do nothing.
 */
package com.obvador.app.platform.view.common

import androidx.databinding.InverseBindingListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

fun SwipeRefreshLayout.bindRefreshListener(listener: InverseBindingListener?) {
    setOnRefreshListener { listener.invokeRefreshListener() }
}

private fun InverseBindingListener?.invokeRefreshListener() {
    this?.onChange()
}
