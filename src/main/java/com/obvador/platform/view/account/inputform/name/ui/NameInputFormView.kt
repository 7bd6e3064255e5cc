package com.obvador.platform.view.account.inputform.name.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import com.obvador.platform.view.account.inputform.ui.InputFormTextInputLayout
import org.koin.core.component.KoinComponent

/**
 * View to represent a name input form.
 */
abstract class NameInputFormView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), KoinComponent, DefaultLifecycleObserver {

    /**
     * To get [InputFormTextInputLayout] for first name.
     */
    abstract val firstNameTextInputLayout: InputFormTextInputLayout

    /**
     * To get [InputFormTextInputLayout] for last name.
     */
    abstract val lastNameTextInputLayout: InputFormTextInputLayout
}
