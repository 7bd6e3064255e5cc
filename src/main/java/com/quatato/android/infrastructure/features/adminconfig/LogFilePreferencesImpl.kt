/*
 * Stores the log-to-file switch and the log directory path under fixed keys in a preference
 * accessor that may be absent. Each read and write goes through that nullable accessor. When it is
 * null, a debug code is logged, reads fall back to false or an empty string, and writes do
 * nothing.
 */
package com.quatato.android.infrastructure.features.adminconfig

import com.quatato.android.domain.systemcodes.DebugSystemCode
import com.quatato.android.infrastructure.sharedpreferences.SharedPreferencesAccessor
import com.quatato.sdk.logging.Logger

/**
 * Implementation of [LogConfigRepository] backed by [SharedPreferences].
 */
public class LogFilePreferencesImpl(private val preferences: SharedPreferencesAccessor?, private val logger: Logger) :
  LogConfigRepository {

  override suspend fun readLogEnabled(): Boolean {
    return preferences
      ?.getBoolean("one-log-to-file-enabled", false)
      ?: run {
        logger.debug(DebugSystemCode.NULL_SHARED_PREFERENCES)
        false
      }
  }

  override suspend fun writeLogEnabled(enabled: Boolean) {
    preferences?.putBoolean("one-log-to-file-enabled", enabled) ?: run {
      logger.debug(DebugSystemCode.NULL_SHARED_PREFERENCES)
    }
  }

  /**
   * An empty result may mean that no store was supplied, and callers see no difference.
   */
  override suspend fun readLogDirectory(): String {
    return preferences?.getString("one-log-to-file-directory-path", "") ?: run {
      logger.debug(DebugSystemCode.NULL_SHARED_PREFERENCES)
      ""
    }
  }

  override suspend fun writeLogDirectory(logFileDirectory: String) {
    preferences?.setString("one-log-to-file-directory-path", logFileDirectory) ?: run {
      logger.debug(DebugSystemCode.NULL_SHARED_PREFERENCES)
    }
  }

  public companion object
}
