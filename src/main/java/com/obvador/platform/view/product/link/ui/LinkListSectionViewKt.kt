@file:JvmName("LinkListSectionViewKt")

package com.obvador.platform.view.product.link.ui

import com.obvador.platform.component.product.detail.domain.model.Link

/**
 * Calls [LinkListSectionView.setUp] when [links] is not null.
 * @param links [Link] list containing information needed to fill UI elements.
 */
fun LinkListSectionView.setUpLinks(links: List<Link>?) { links?.let { setUp(it) } }
