package com.obvador.platform.view.account.register.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.lifecycleOwner
import com.obvador.platform.view.account.account.R
import org.koin.core.component.KoinComponent

/**
 * The register screen's view. It follows the screen's lifecycle once it is attached and sets
 * itself up when the screen is created.
 */
open class PoqRegisterView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), DefaultLifecycleObserver, KoinComponent {

    /**
     * Inflated on first access from the register layout alias.
     */
    protected val binding: ViewDataBinding by lazy { inflateBinding(R.layout.view_register) }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        context.lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) = setupView()

    /**
     * Binds the register view to its view model.
     */
    open fun setupView() = Unit
}
