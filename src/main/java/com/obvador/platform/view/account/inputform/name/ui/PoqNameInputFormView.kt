/*
 * Builds the name input form by inflating the name form layout into itself during construction, so
 * that layout's views become children of this FrameLayout. The first and last name layouts are
 * found by id lazily, on first access, so the lookup runs only after init has inflated the
 * children. Later accesses reuse the cached views.
 */
package com.obvador.platform.view.account.inputform.name.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.view.account.inputform.InputFormLayoutIds
import com.obvador.platform.view.account.inputform.InputFormViewIds
import com.obvador.platform.view.account.inputform.ui.InputFormTextInputLayout

/**
 * View to represent a name input form.
 */
open class PoqNameInputFormView(
    context: Context,
    attrs: AttributeSet?
) : NameInputFormView(context, attrs) {

    private val bindingLazy = lazy<ViewDataBinding> {
        inflateBinding(this, InputFormLayoutIds.nameInputForm)
    }
    protected val binding: ViewDataBinding
        get() = bindingLazy.value

    private val firstNameLayoutLazy = lazy {
        findViewById<InputFormTextInputLayout>(InputFormViewIds.firstNameTextInputLayout)
    }
    override val firstNameTextInputLayout: InputFormTextInputLayout
        get() = firstNameLayoutLazy.value

    private val lastNameLayoutLazy = lazy {
        findViewById<InputFormTextInputLayout>(InputFormViewIds.lastNameTextInputLayout)
    }
    override val lastNameTextInputLayout: InputFormTextInputLayout
        get() = lastNameLayoutLazy.value

    init {
        inflateLayout()
    }

    /**
     * To inflate the [NameInputFormView] from layout.
     */
    private fun inflateLayout() {
        val inflater = LayoutInflater.from(context)
        with(context.resources) {
            // The layout id is resolved through the context's resources first. The inflated views
            // are attached to this view instead of being returned as a separate tree.
            inflater.inflate(resolveResourceId(InputFormLayoutIds.nameInputForm), this@PoqNameInputFormView, true)
        }
    }
}
