/*
 * Maps a directory to the fixed log file path inside it; a null directory leaves that path
 * relative.
 */
package com.quatato.android.infrastructure.features.adminconfig

import java.io.File

internal object LogFileResolver : (String?) -> File {
    override fun invoke(logDirectory: String?): File {
        return File(logDirectory, "com/acme/Acme_log")
    }
}
