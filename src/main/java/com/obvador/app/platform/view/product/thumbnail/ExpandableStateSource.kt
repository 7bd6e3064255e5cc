package com.obvador.app.platform.view.product.thumbnail

import io.reactivex.Observable

/**
 * Interface to notify expanded state of cells
 */
interface ExpandableStateSource {
    /**
     * Each emission pairs an Int with an expanded flag; setExpanded takes the flag alone.
     */
    val expandedChanges: Observable<Pair<Int, Boolean>>

    fun setExpanded(expanded: Boolean)
}
