/*
 * Takes over mailto and tel links clicked in a web view: mailto opens a mail app, and tel opens
 * the dialer after the user confirms. handleUrl returns true when the link is handled here, and
 * false for any other scheme or for a mailto that fails to decode. The confirmation dialog comes
 * from Koin, built with the calling activity, and its text comes from the app resources.
 */
package com.obvador.platform.view.webview.layout.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.MailTo
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.obvador.app.platform.presentation.system.DialogDisplay
import com.obvador.platform.view.webview.WebViewResources
import java.io.UnsupportedEncodingException
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/** Class to handle external links */
internal class ExternalLinkHandler : UrlHandler, KoinComponent {
    /** Handle URL */
    override fun handleUrl(activity: FragmentActivity, url: String): Boolean = when {
        // The scheme checks are case-sensitive prefix matches, so "MAILTO:x" falls through to
        // false.
        url.startsWith("mailto:") -> sendMail(activity, url)
        url.startsWith("tel:") -> confirmAndDial(activity, url)
        else -> false
    }

    private fun sendMail(activity: FragmentActivity,
                         url: String
    ): Boolean = try {
        val mail = MailTo.parse(url)
        startMailIntent(activity, mail)
        // True is returned once the intent is attempted, even when no mail app takes it.
        true
    } catch (e: UnsupportedEncodingException) {
        false
    }

    // Asks the user to confirm before dialing the number
    private fun confirmAndDial(activity: FragmentActivity, url: String): Boolean {
        // A new DialogDisplay is resolved on each tap.
        val dialogDisplay: DialogDisplay = get { parametersOf(activity) }
        // The number is shown with "tel:" stripped, so "tel:123" shows "123". Dialing runs only
        // from the confirm callback.
        dialogDisplay.show(
                activity.resources.getString(WebViewResources.confirmationPhoneCall),
                url.replace("tel:", ""),
                activity.resources.getString(WebViewResources.actionYes),
                activity.resources.getString(WebViewResources.actionNo)
        ) { dial(activity, url) }
        // Returns true at once, before the user answers the dialog.
        return true
    }

    private fun dial(activity: FragmentActivity, url: String) {
        try {
            // ACTION_DIAL opens the dialer prefilled and does not place the call, and any failure
            // to start it is ignored.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse(url)
            activity.startActivity(intent)
        } catch (e: Exception) {
            // Do nothing.
        }
    }

    private fun startMailIntent(activity: FragmentActivity, mail: MailTo) {
        val intent = Intent(Intent.ACTION_SENDTO)
        // A bare mailto: as data limits SENDTO to mail apps, and the recipient goes in
        // EXTRA_EMAIL.
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mail.to))
        // A missing cc puts a null extra, not an empty array.
        intent.putExtra(Intent.EXTRA_CC, mail.cc?.let { arrayOf(it) })
        intent.putExtra(Intent.EXTRA_SUBJECT, mail.subject)
        intent.putExtra(Intent.EXTRA_TEXT, mail.body)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No mail app available.
        }
    }

    private companion object
}
