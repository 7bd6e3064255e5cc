/*
 * Serializable page model holding display text, links, an action and a page type with their
 * parameters, plus nested subPages forming a tree.
 */
package com.obvador.app.platform.domain.page.models

import java.io.Serializable

/**
 * Kotlin makes custom private, so code outside this class cannot read it back from a Page.
 */
class Page(val id: Int, val title: String, val body: String, val url: String, val thumbnailUrl: String,
           val actionType: String, val actionParameter: String, val actionTitle: String, val pageType: String, val pageParameter: String, val subPages: List<Page>, private val custom: Serializable?) : Serializable {

    companion object {

        //region properties
        private val LOCK = Any()

    }
}
