package com.obvador.app.client.view.account.editprofile.mapper

import android.content.res.Resources
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.model.Cookie
import com.obvador.platform.view.webview.layout.model.WebHttpMethod
import com.obvador.platform.view.webview.layout.model.WebSettings as WebSettings2
import com.store.liverpoolfc.R

/**
 * EditProfileLayoutMapper
 *
 * Maps the edit profile url, an empty header map, the title and the given cookies
 * into the web view layout settings
 *
 * */

class EditProfileLayoutMapper(
    private val resources: Resources
) :
    Mapper<WebSettings2, List<Cookie>?> {

    /**
     * A null cookie list is treated as no cookies, so settings are always built.
     */
    override fun map(origin: List<Cookie>?): WebSettings2 {

        val url = resources.getString(R.string.edit_profile_url)
        val headers = emptyMap<String, String>()
        // The edit profile page is loaded with a plain GET and no extra headers.
        val method = WebHttpMethod.Get(headers)
        val title = resources.getString(R.string.title_activity_edit_profile)
        val cookies = origin ?: emptyList()

        return WebSettings2(
            url,
            method,
            title,
            null,
            null,
            cookies
        )
    }
}
