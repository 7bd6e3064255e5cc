/*
 * Base for onboarding layouts whose subclasses build their content in setupViews, which callers
 * invoke after inflation.
 */
package com.obvador.platform.view.content.onboarding.view

import android.content.Context
import android.util.AttributeSet
import com.obvador.core.ui.view.BasePoqFrameLayoutView

abstract class OnboardingView(context: Context, attrs: AttributeSet?) : BasePoqFrameLayoutView(context, attrs) {

    abstract fun setupViews()
}
