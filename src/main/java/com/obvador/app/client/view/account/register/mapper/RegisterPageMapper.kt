/*
 * Turns a possibly null url string into web view settings for the register page, sent as a POST
 * with a null body and titled from a string resource.
 */
package com.obvador.app.client.view.account.register.mapper

import android.content.res.Resources
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.view.webview.layout.model.WebHttpMethod
import com.obvador.platform.view.webview.layout.model.WebSettings as WebSettings2
import com.store.liverpoolfc.R

/**
 * Mapper that builds the [WebSettings2] of the register page from its url.
 */
class RegisterPageMapper(private val resources: Resources) : Mapper<WebSettings2, String?> {

    /**
     * A null origin becomes an empty url instead of failing.
     */
    override fun map(origin: String?): WebSettings2 {
        return WebSettings2(
            origin.orEmpty(),
            WebHttpMethod.Post(null),
            resources.getString(R.string.title_activity_register_account),
            null,
            null,
            listOf()
        )
    }
}
