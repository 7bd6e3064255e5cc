package com.quatato.android.infrastructure.features.pokerchip

import android.app.Activity
import com.quatato.ServiceLocator
import com.quatato.android.infrastructure.ui.ActivityLifecycle
import com.quatato.sdk.logging.Logger

/**
 * The PokerChipFeature creates and destroys the poker chip presenter within the activity lifecycle,
 * logging a [PokerchipError] when either step fails.
 */
internal object PokerChipFeature : ActivityLifecycle {
  private val logger: Logger = ServiceLocator.getLogger()

  private var chipManager: PokerchipView? = null

  override fun attach(activity: Activity) {
    try {
      // The presenter is fetched only on the first attach; later attaches reuse it until destroy
      // clears it.
      if (chipManager == null) {
        chipManager = ServiceLocator.getPokerchipPresenter()
      }
    } catch (exception: Exception) {
      logger.log(PokerchipError.CREATE_ERROR, exception)
    }
  }

  override fun destroy() {
    try {
      chipManager?.let {
        it.destroy()
        // Cleared only after destroy() returns, so if destroy throws, the reference is kept and
        // the next destroy call retries it.
        chipManager = null
      }
    } catch (exception: Exception) {
      logger.log(PokerchipError.DESTROY_ERROR, exception)
    }
  }
}
