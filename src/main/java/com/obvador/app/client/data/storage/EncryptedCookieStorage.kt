/*
 * Persists a temporary email, a member id and a cookie list in SharedPreferences. The cookies are
 * stored as TextEncryptor output, with the IV kept Base64-encoded beside them. Every write goes
 * through encryptAndSaveCookies, which stores the text, the IV and a migrated flag. Reading checks
 * that flag first. Before it is set, the stored value is parsed as plain JSON, then encrypted and
 * written back. After that, both paths decrypt the same way.
 */
package com.obvador.app.client.data.storage

import android.content.SharedPreferences
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obvador.app.client.data.datasource.local.CookieItem
import com.obvador.app.platform.data.preferences.putPreferenceValue
import com.obvador.platform.encryption.EncryptedData
import com.obvador.platform.encryption.TextEncryptor

/**
 * Stores the customer's temporary email, member id and encrypted cookies in (Shared) Preferences.
 *
 * @property sharedPreferences SharedPreferences used to store the email, member id and cookies
 * @property encryption an [TextEncryptor] class that encrypts and decrypts the cookies saved for the session
 *
 * @constructor create [EncryptedCookieStorage]
 */
internal class EncryptedCookieStorage(
    private val sharedPreferences: SharedPreferences,
    private val encryption: TextEncryptor,
) : CookieStore {

    /**
     * An empty string reads back the same as a never-set email.
     */
    override fun clearTemporaryEmail() {
        putPreferenceValue(sharedPreferences, PREF_TEMPORARY_EMAIL, "")
    }

    /**
     * The cast relies on getString being given a non-null default, so a missing key yields an
     * empty string.
     */
    override fun getMemberId(): String {
        return sharedPreferences.getString(PREF_MY_LFC_ID, "") as String
    }

    override fun getTemporaryEmail(): String {
        return sharedPreferences.getString(PREF_TEMPORARY_EMAIL, "") as String
    }

    override fun setTemporaryEmail(email: String) {
        putPreferenceValue(sharedPreferences, PREF_TEMPORARY_EMAIL, email)
    }

    override fun setMemberId(myLfcId: String) {
        putPreferenceValue(sharedPreferences, PREF_MY_LFC_ID, myLfcId)
    }

    @Suppress("UnsafeCast", "ThrowsCount")
    override fun getCookies(): List<CookieItem>? {
        // This holds plain JSON until the migrated flag is set, and encrypted text afterwards.
        val encryptedCookies = sharedPreferences.getString(PREF_COOKIES, "") as String
        val iv = sharedPreferences.getString(PREF_COOKIES_IV, "") as String

        val cookiesMigrated = sharedPreferences.getBoolean(PREF_COOKIES_MIGRATED, false)

        // The TypeToken keeps the CookieItem element type, so Gson builds CookieItem objects
        // rather than generic maps.
        val typeToken = object : TypeToken<ArrayList<CookieItem>>() {}.type

        // Cookies saved before migration are plain JSON and get encrypted on first read
        val encryptedData = if(!cookiesMigrated) {
            val cookieList: List<CookieItem>? = Gson().fromJson(encryptedCookies, typeToken)
            // It returns exactly what it just stored, so the decrypt below runs on the first read
            // just as on later ones.
            encryptAndSaveCookies(cookies = cookieList)
        } else {
            // The IV must be decoded with the same NO_WRAP flag used to encode it in
            // encryptAndSaveCookies.
            EncryptedData(
                encryptedText = encryptedCookies,
                iv = Base64.decode(iv, Base64.NO_WRAP),
            )
        }

        val cookiesJson = encryption.decrypt(encryptedText = encryptedData.encryptedText, iv = encryptedData.iv)
        return Gson().fromJson(cookiesJson, typeToken)
    }

    override fun clearCookies() {
        // Only the cookie text and the temporary email change here. The IV and the migrated flag
        // keep their values.
        putPreferenceValue(sharedPreferences, PREF_COOKIES, null)
        clearTemporaryEmail()
    }

    override fun saveCookies(list: List<CookieItem>?) {
        encryptAndSaveCookies(cookies = list)
    }

    /**
     * The list is serialised to JSON, with null allowed, then encrypted, and each save gets its
     * own IV.
     */
    private fun encryptAndSaveCookies(cookies: List<CookieItem>?): EncryptedData {
        val cookiesJson = Gson().toJson(cookies)
        val encryptedData = encryption.encrypt(textToEncrypt = cookiesJson)

        putPreferenceValue(
            preferences = sharedPreferences,
            key = PREF_COOKIES,
            value = encryptedData.encryptedText
        )
        putPreferenceValue(
            preferences = sharedPreferences,
            key = PREF_COOKIES_IV,
            value = Base64.encodeToString(encryptedData.iv, Base64.NO_WRAP)
        )
        // This is set on every save, so a list stored through saveCookies is never reparsed as
        // plain JSON.
        putPreferenceValue(
            preferences = sharedPreferences,
            key = PREF_COOKIES_MIGRATED,
            value = true
        )

        return encryptedData
    }

    companion object {
        private const val PREF_COOKIES = "cookies"
        private const val PREF_TEMPORARY_EMAIL = "temporary_email"
        private const val PREF_MY_LFC_ID = "my_lfc_id"
        private const val PREF_COOKIES_MIGRATED = "cookies_migrated"
        private const val PREF_COOKIES_IV = "cookies_iv"
    }
}
