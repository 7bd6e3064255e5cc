/*
 * Bridges a classic ViewPager to a Compose page indicator. setViewPager reads the adapter count
 * and subscribes to adapter changes and scroll events. Each of these copies new values into a
 * single MutableStateFlow of PagerState, which the ComposeView collects to redraw the indicator.
 * The view observes the lifecycle taken from its context and releases the composition when that
 * lifecycle is destroyed.
 */
package com.obvador.core.ui.view.pageindicator

import com.obvador.platform.core.ui.lifecycle
import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.obvador.core.presentation.R
import com.obvador.platform.core.ui.compose.PoqTheme
import com.obvador.platform.core.ui.compose.pager.PagerIndicator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 [PoqPageIndicator] is a [FrameLayout] that displays a page indicator similar to those often used in [ViewPager] components.
 It includes a [ComposeView] that renders the indicator using Jetpack Compose.
 This indicator provides a visual indication of the current position within a paged list or pager.

 #### Attributes:
 - Inherits attributes from [FrameLayout].
 */
class PoqPageIndicator : FrameLayout, DefaultLifecycleObserver {

    /**
     @see FrameLayout
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Registering here ties onDestroy to the hosting lifecycle, so the context must expose one
        // at construction time.
        context.lifecycle.addObserver(this)
        // Inflating into this view attaches the layout that holds the ComposeView looked up below.
        LayoutInflater.from(context).inflate(R.layout.poq_page_indicator, this)

        findViewById<ComposeView>(R.id.page_indicator_compose_view).apply {
            // Compose disposes on detach or pool release, and onDestroy also disposes it when the
            // hosting lifecycle ends first.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)

            setContent {
                PoqTheme {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // Each update to state recomposes the indicator with the latest count,
                        // page and offset.
                        val pagerState by state.collectAsState()
                        PagerIndicator(
                            modifier = Modifier.align(alignment = Alignment.Center),
                            pageCount = pagerState.pageCount,
                            currentPage = pagerState.currentPage,
                            currentPageOffset = pagerState.currentPageOffset,
                        )
                    }
                }
            }
        }
    }

    /**
     * Property initializers run before the secondary constructor body, so state already exists
     * when setContent is set up, and it starts at zero pages.
     */
    private val state: MutableStateFlow<PagerState> = MutableStateFlow(PagerState())

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // Release the composition together with the hosting lifecycle.
        findViewById<ComposeView>(R.id.page_indicator_compose_view).disposeComposition()
    }

    /**
     * A null pager, or one without an adapter, leaves the count at zero and attaches no listeners.
     */
    fun setViewPager(viewPager: ViewPager?) {
        val pageCount = viewPager?.adapter?.count ?: 0

        state.update {
            it.copy(
                pageCount = pageCount
            )
        }
        // Calls to the adapter's notifyDataSetChanged reach onChanged, which keeps the count in
        // step when pages are added or removed.
        viewPager?.adapter?.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                super.onChanged()
                val count = viewPager.adapter?.count ?: 0

                state.update {
                    it.copy(
                        pageCount = count
                    )
                }
            }
        })

        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                // Position is the leftmost visible page and positionOffset is the fraction
                // scrolled past it, so swiping halfway from page 1 to page 2 stores currentPage 1
                // and offset 0.5.
                state.update {
                    it.copy(
                        currentPage = position,
                        currentPageOffset = positionOffset
                    )
                }
            }

            // Selection and scroll-state events are ignored because onPageScrolled already
            // supplies the page and offset the indicator uses.
            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
}
