/*
 * Contract for two-way value conversion: format and unformat, each returning a non-null string.
 */
package com.obvador.app.platform.domain.format;

import androidx.annotation.NonNull;

/**
 * The value formatter
 */
public interface ValueFormatter {
    @NonNull
    String format(final String value);

    @NonNull
    String unformat(final String value);
}
