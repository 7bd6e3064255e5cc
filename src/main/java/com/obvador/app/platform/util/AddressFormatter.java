/*
 * Formats a digits-only phone number whose length equals the configured integer resource; any
 * other input is returned unchanged.
 */
package com.obvador.app.platform.util;

import android.content.Context;

import com.obvador.app.platform.IntegerRes;
import com.obvador.app.platform.domain.models.StringUtils;

public class AddressFormatter {

    public static String formatPhoneNumber(Context context, String phoneNumber) {
        if (StringUtils.isEmpty(phoneNumber) || phoneNumber.length() != context.getResources()
            .getInteger(IntegerRes.phoneNumberLength) || !phoneNumber.matches("[0-9]+")) {
            return phoneNumber;
        }

        StringBuilder sb = new StringBuilder(phoneNumber);
        // Example: "1234567890" becomes "(123) 4567890" after the first two inserts and "(123)
        // 456-7890" after the third, because each index counts the characters already inserted.
        sb.insert(0, "(")
            .insert(4, ") ")
            .insert(9, "-");

        return sb.toString();
    }
}
