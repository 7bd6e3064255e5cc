package com.obvador.app.platform.view.page;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.util.Log;

import com.obvador.app.platform.StringIds;
import com.obvador.app.platform.util.DialogUtils;

/**
 * This class handle the url loading
 *
 */
public class LinkHandler {

    private static final String TAG = "p";
    private Activity activity;

    /**
     * Construct the class
     */
    public LinkHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * MailTo.parse splits the URL into fields first and percent-decodes each field itself.
     */
    private void handleMailto(String url) {
        final MailTo mailTo = MailTo.parse(url);
        sendEmail(mailTo);
    }

    /**
     * The dialog shows the number without the "tel:" prefix, but the full "tel:" URL is what gets
     * dialled.
     */
    private void confirmCall(final String number) {
        DialogUtils.createAndShowDialog(this.activity,
                StringIds.call_confirmation_title,
                number.replace("tel:", ""),
                StringIds.dialog_confirm,
                StringIds.dialog_cancel,
                new DialogUtils.DialogClickListener() {

                    @Override
                    public void onPositiveClick(DialogInterface dialog, int which) {
                        dialNumber(number);
                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialog, int which) {
                    }
                });
    }

    private void dialNumber(String number) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in. A failure to start it
            // is logged, not thrown.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse(number));
            this.activity.startActivity(callIntent);
        } catch (Exception exception) {
            Log.e(TAG, "sendCallIntent: ", exception);
        }
    }

    private void sendEmail(MailTo mailTo) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this

        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
        if (mailTo.getCc() != null) {
            intent.putExtra(Intent.EXTRA_CC, new String[]{mailTo.getCc()});
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, mailTo.getSubject());
        intent.putExtra(Intent.EXTRA_TEXT, mailTo.getBody());

        Log.d(TAG, "Sending Email: " + mailTo.getSubject() + "-" + mailTo.getBody());

        // Without a matching app the email is silently dropped instead of throwing.
        if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
            this.activity.startActivity(intent);
        }
    }

    /**
     * Handle the url using this class logic to override the open behaviour
     *
     * @param url
     *            the url to handle.
     * @return true if the url was handled.
     *         If return is false, the url should be handled as default.
     */
    public boolean handleUrl(final String url) {
        // Prefix checks are case-sensitive. Only "mailto:" and "tel:" are taken over.
        if (url.startsWith("mailto:")) {
            handleMailto(url);
            return true;
        }
        if (url.startsWith("tel:")) {
            confirmCall(url);
            return true;
        }
        return false;
    }
}
