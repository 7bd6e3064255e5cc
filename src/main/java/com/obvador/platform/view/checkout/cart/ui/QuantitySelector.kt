/*
 * Inflates the quantity selector layout and pushes whatever CartStateStoreFactory is assigned to
 * viewModel into its binding.
 */
package com.obvador.platform.view.checkout.cart.ui

import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.obvador.cart.CartValues
import com.obvador.cart.R
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.view.checkout.cart.viewmodel.CartStateStoreFactory

internal open class QuantitySelector(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: ViewDataBinding = inflateBinding(this, R.layout.view_quantity_selector)

    /**
     * Every assignment, including null, writes the value to the CartValues.ELEVEN_VALUE binding
     * variable and flushes pending bindings at once. It then attaches the context's lifecycle
     * owner so LiveData in the layout keeps updating.
     */
    var viewModel: CartStateStoreFactory? = null
        set(value) {
            field = value
            binding.setBindingVariable(CartValues.ELEVEN_VALUE, value)
            binding.executePendingBindings()
            binding.lifecycleOwner = context.lifecycleOwner
        }
}
