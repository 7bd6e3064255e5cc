/*
 * Builds a thunk that zips the log files and offers the archive through the system share chooser,
 * but only when logging to file is enabled and an activity is current. The state is read once,
 * synchronously. The file work then runs in a new coroutine on the I/O dispatcher, using that same
 * state snapshot. Exceptions from either part are logged, not rethrown.
 */
package com.quatato.android.infrastructure.features.adminconfig

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import com.quatato.ServiceLocator
import com.quatato.StringRes
import com.quatato.android.infrastructure.util.zipTo
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.ActionDispatcher
import com.quatato.sdk.state.middleware.thunk.ThunkMiddleware
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun shareLogFiles(): ThunkMiddleware<SdkState> {
  return ThunkMiddleware { dispatcher, getState -> dispatcher.runShareLogFiles(getState) }
}

private fun ActionDispatcher.runShareLogFiles(getState: () -> SdkState) {
  try {
    val effectGetState = getState
    val state = effectGetState()

    // When either check fails, nothing is shared and nothing is logged.
    if (LogConfigSelectors.logEnabledSelector(state)) {
      val currentActivity: Activity? = com.quatato.android.infrastructure.activitylifecycle.activitySelector(state)

      if (currentActivity != null) {
        CoroutineScope(ServiceLocator.getCoroutineDispatcher().ioDispatcher)
          .launch {
            try {
            // Buffered log output is flushed first, so the archive holds the latest entries.
            SDKFileLogger.flush()
            // If there is no external cache directory, the coroutine ends silently.
            val topLevelDir = currentActivity.externalCacheDir ?: return@launch
            // The file list comes from the state captured before the launch, not from the state at
            // zip time.
            val logFileContents = LogConfigSelectors.logFileSelector(state)

            val logZipFile = logFileContents.zipTo(File(topLevelDir, "log.zip"))
            if (logZipFile.exists() && logZipFile.canRead()) {
              // The authority must match a FileProvider declared as the app's package name plus
              // .fileProvider. Otherwise getUriForFile throws, and the catch below logs the error.
              val logZipFileUri = FileProvider.getUriForFile(
                currentActivity,
                "${currentActivity.applicationContext.packageName}.fileProvider",
                logZipFile
              )

              val pdfIntent: Intent =
                ShareCompat.IntentBuilder(currentActivity)
                  .setStream(logZipFileUri)
                  .setType("application/zip")
                  .intent
                  .setAction(Intent.ACTION_SEND)
                  .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

              Intent.createChooser(pdfIntent, currentActivity.getString(StringRes.shareLogFilesChooserTitle)).also { chooser ->
                val resInfoList =
                  currentActivity.packageManager.queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)
                // Each app that can handle the chooser is also granted read and write access to
                // the URI, beyond the read flag set on the share intent.
                resInfoList.forEach { resolveInfo: ResolveInfo ->
                  val packageName = resolveInfo.activityInfo.packageName
                  currentActivity.grantUriPermission(
                    packageName,
                    logZipFileUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                  )
                }
                currentActivity.startActivity(chooser)
              }
            }
            } catch (e: Exception) {
              ServiceLocator.getLogger()
                .error(e)
            }
          }
      }
    }
  } catch (e: Exception) {
    ServiceLocator.getLogger()
      .error(e)
  }
}
