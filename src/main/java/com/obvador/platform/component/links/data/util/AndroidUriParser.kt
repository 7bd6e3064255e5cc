/*
 * Implements UriHelper with android.net.Uri, parsing the string again on every call; each accessor
 * returns null when that part is absent.
 */
package com.obvador.platform.component.links.data.util

import android.net.Uri
import com.obvador.platform.component.links.domain.util.UriHelper

class AndroidUriParser : UriHelper {
    /**
     * A segment index that is negative or out of range yields null.
     */
    override fun getSegment(segment: Int, uri: String) = Uri.parse(uri).pathSegments?.getOrNull(segment)
    override fun getScheme(uri: String): String? = Uri.parse(uri).scheme
    override fun withQuery(query: String, uri: String): String? = Uri.parse(uri).getQueryParameter(query)
    override fun getHost(uri: String): String? = Uri.parse(uri).host
}
