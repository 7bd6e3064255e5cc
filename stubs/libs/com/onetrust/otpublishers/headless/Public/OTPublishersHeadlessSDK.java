// Stand-in for the OneTrust consent SDK, written for this project (the SDK is not served). It talks to
// no vendor service and shows no consent screens: startSDK reports success through its callback, and
// the consent given per group is kept on this device in shared preferences (1 given, 0 refused,
// -1 not yet asked). Opening the preference center tells the listeners that it was shown and closed.
package com.onetrust.otpublishers.headless.Public;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class OTPublishersHeadlessSDK {

    private static final String PREFERENCES = "com.onetrust.otpublishers.headless.consent";

    private final SharedPreferences consent;
    private final List<OTEventListener> listeners = new CopyOnWriteArrayList<>();

    public OTPublishersHeadlessSDK(Context context) {
        consent = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The fourth argument stands for the SDK's optional start parameters; the stand-in takes none. */
    public void startSDK(String domainUrl, String domainId, String languageCode, Object params, OTCallback callback) {
        callback.onSuccess(new OTResponse("OneTrust", 200, "Started " + domainId + " (" + languageCode + ")"));
    }

    public void setupUI(Activity activity, int uiType) {
        // No banner screen in the stand-in.
    }

    public void addEventListener(Activity activity, OTEventListener listener) {
        listeners.add(listener);
    }

    public void showPreferenceCenterUI(Activity activity) {
        for (OTEventListener listener : listeners) {
            listener.onShowPreferenceCenter();
            listener.onHidePreferenceCenter();
        }
    }

    public void updatePurposeConsent(String groupId, boolean consentGiven) {
        consent.edit().putInt(groupId, consentGiven ? 1 : 0).apply();
    }

    public int getConsentStatusForGroupId(String groupId) {
        return consent.getInt(groupId, -1);
    }

    /** A script that hands the kept consent to a web page, or null while none is kept. */
    public String getOTConsentJSForWebView() {
        Map<String, ?> groups = consent.getAll();
        if (groups.isEmpty()) {
            return null;
        }
        return "window.OneTrustConsent = " + new JSONObject(groups) + ";";
    }
}
