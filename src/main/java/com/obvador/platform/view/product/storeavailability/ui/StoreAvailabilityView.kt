package com.obvador.platform.view.product.storeavailability.ui

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import com.obvador.core.ui.view.BasePoqFrameLayoutView

/**
 * Base class for the store availability view.
 */
abstract class StoreAvailabilityView(
    context: Context,
    attrs: AttributeSet?
) : BasePoqFrameLayoutView(context, attrs), DefaultLifecycleObserver
