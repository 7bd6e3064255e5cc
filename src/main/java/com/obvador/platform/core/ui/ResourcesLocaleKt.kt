/*
 * Gives the first locale in the resource configuration, or English when the locale list is empty.
 */
package com.obvador.platform.core.ui

import android.content.res.Resources
import java.util.Locale

/**
 * @return the locale.
 */
inline val Resources.locale: Locale
    @Suppress("DEPRECATION")
    get() {
        return if (configuration.locales.isEmpty()) {
            Locale.ENGLISH
        } else {
            configuration.locales[0]
        }
    }
