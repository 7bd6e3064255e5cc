package com.obvador.app.platform.domain.format;

/**
 * A {@link ValueFormatter} that the address and account forms take by this name.
 */
public interface CityFormatter extends ValueFormatter {
}
