/*
 * Reads the log file directory from the admin config slice, and yields null when the slice is
 * absent.
 */
package com.quatato.android.infrastructure.features.adminconfig

internal object LogDirectoryExtractor : (AdminConfigState?) -> String? {
    override fun invoke(adminState: AdminConfigState?): String? {
        return adminState?.logFileDirectory
    }
}
