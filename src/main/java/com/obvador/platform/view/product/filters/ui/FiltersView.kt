/*
 * Frame-layout view contract for the whole filter list that observes a lifecycle, reports through
 * LiveData whether filters are applied, and can reset or refresh them.
 */
package com.obvador.platform.view.product.filters.ui

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import com.obvador.core.ui.view.BasePoqFrameLayoutView

abstract class FiltersView(
    context: Context, attrs: AttributeSet?
) : BasePoqFrameLayoutView(context, attrs), DefaultLifecycleObserver {

    abstract fun getAreFiltersApplied(): LiveData<Boolean>

    abstract fun resetFilters()

    abstract fun refreshFilters()

}
