// Stand-in for the OneTrust SDK's OTEventListener, written for this project (the SDK is not served).
package com.onetrust.otpublishers.headless.Public;

public interface OTEventListener {

    void onShowBanner();

    void onHideBanner();

    void onBannerClickedAcceptAll();

    void onBannerClickedRejectAll();

    void onShowPreferenceCenter();

    void onHidePreferenceCenter();

    void onPreferenceCenterAcceptAll();

    void onPreferenceCenterRejectAll();

    void onPreferenceCenterConfirmChoices();

    void onPreferenceCenterPurposeConsentChanged(String purposeId, int status);

    void onPreferenceCenterPurposeLegitimateInterestChanged(String purposeId, int status);

    void onShowVendorList();

    void onHideVendorList();

    void onVendorConfirmChoices();

    void onVendorListVendorConsentChanged(String vendorId, int status);

    void onVendorListVendorLegitimateInterestChanged(String vendorId, int status);

    void allSDKViewsDismissed(String interactionType);
}
