/*
 * Frame-layout view contract for one multi-selection filter: it observes a lifecycle, is pointed
 * at a filter id, and exposes a label and whether filters are applied.
 */
package com.obvador.platform.view.product.filters.ui

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import com.obvador.core.ui.view.BasePoqFrameLayoutView

abstract class FiltersMultiSelectionDetailView(
    context: Context, attrs: AttributeSet?
) : BasePoqFrameLayoutView(context, attrs), DefaultLifecycleObserver {

    abstract fun setUp(filterId: String)

    abstract fun getAreFiltersApplied(): LiveData<Boolean>

    abstract fun getLabel(): LiveData<String>

    abstract fun resetFilters()
}
