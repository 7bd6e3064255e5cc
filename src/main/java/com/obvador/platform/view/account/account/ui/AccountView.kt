package com.obvador.platform.view.account.account.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import org.koin.core.component.KoinComponent

/**
 * The account screen's view as its fragment sees it: it sets itself up once the fragment's view
 * exists, and scrolls back to the top when the tab is reselected.
 */
abstract class AccountView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), KoinComponent {

    abstract fun initialize()

    abstract fun scrollToTop()
}
