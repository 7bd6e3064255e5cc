package com.obvador.app.platform.view.common

import androidx.databinding.InverseBindingListener as h
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

fun SwipeRefreshLayout.bindRefreshListener(listener: h?) {
    setOnRefreshListener { listener.invokeRefreshListener() }
}

/**
 * With a null listener a refresh does nothing.
 */
private fun h?.invokeRefreshListener() {
    this?.onChange()
}
