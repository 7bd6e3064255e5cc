/*
 * Builds a vertical list of link sections, inflating one link section view per Link and a divider
 * between neighbouring entries. Only the first setUp call adds views; later calls are ignored.
 */
package com.obvador.platform.view.product.link.ui

import android.content.Context
import android.util.AttributeSet
import com.obvador.platform.component.product.detail.domain.model.Link
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.product.detail.DetailLayouts

/**
 * Default implementation for [LinkListSectionView].
 *
 */
open class PoqLinkListSectionView(context: Context, attr: AttributeSet?) :
    LinkListSectionView(context, attr) {

    /**
     * Keeps repeated setUp calls from appending a second copy of every section; it is set only
     * after the sections are added.
     */
    private var linksBound = false

    init {
        orientation = VERTICAL
    }

    override fun setUp(links: List<Link>) {
        if (!linksBound) {
            addLinkSections(links)
            linksBound = true
        }
    }

    private fun addLinkSections(links: List<Link>) {
        links.forEachIndexed { index, link ->
            addLinkSection(link)

            // With three links, dividers follow indexes 0 and 1 but not 2. An empty list adds
            // nothing yet still marks the links as bound.
            if (isNotLastIndex(index, links)) {
                addDivider()
            }
        }
    }

    private fun isNotLastIndex(index: Int, links: List<Link>) = index != links.size - 1

    /**
     * The layout is inflated without a parent and then added to this view. The cast needs the
     * linkSection layout's root to be a LinkSectionView, or it throws ClassCastException.
     */
    private fun addLinkSection(link: Link) {
        context.requireFragmentActivity().layoutInflater
            .inflate(DetailLayouts.linkSection, null)
            .also {
                addView(it)
            }
            .let {
                it as LinkSectionView
                it.setUp(link)
            }
    }

    /**
     * Passing this as the root attaches the divider straight to this layout.
     */
    private fun addDivider() {
        context.requireFragmentActivity().layoutInflater
            .inflate(DetailLayouts.linkSectionDivider, this)
    }
}
