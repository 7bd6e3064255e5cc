/*
 * Returns its argument unchanged, or throws IllegalArgumentException when that argument is null.
 */
package com.quatato.android.domain;

public final class NullChecks {
	public static <T> T requireNonNull(final T nullableObj) {
		if (nullableObj == null) {
			throw new IllegalArgumentException("Null argument provided");
		}

		return nullableObj;
	}
}
