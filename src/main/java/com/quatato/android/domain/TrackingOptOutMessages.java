/*
 * Holds a LIMIT constant and formats messages like "Foo#bar ignored. Customer has opted out of
 * tracking."
 */
package com.quatato.android.domain;

public final class TrackingOptOutMessages {
	public static final Integer LIMIT = 1000;

	public static String formatOptOutMessage(final String className, final String methodName) {
		return String.format("%s#%s ignored. Customer has opted out of tracking.", className,
			methodName);
	}
}
