/*
 * Reports whether the user consented to one fixed consent group by asking the OneTrust headless
 * SDK for its status; any status other than 1 returns false.
 */
package com.obvador.app.client.data.repository

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.obvador.app.client.domain.repository.ClientRepository

class ConsentRepositoryImpl(
    private val oTPublishersHeadlessSDK: OTPublishersHeadlessSDK
) : ClientRepository {

    override fun hasConsent(): Boolean {
        // 1 means consent was given for the group
        return oTPublishersHeadlessSDK.getConsentStatusForGroupId("C0003") == 1
    }
}
