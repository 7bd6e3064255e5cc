package com.quatato.android.infrastructure.features.optout

import android.net.Uri
import com.quatato.android.domain.systemcodes.SystemCodes
import com.quatato.android.infrastructure.features.identitytransfer.UriTransformer
import com.quatato.android.state.SdkState
import com.quatato.android.state.map
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.Disconnectable
import com.quatato.sdk.state.FlowStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class OptOutAwareIdentityTransferService @JvmOverloads constructor(
  private val decorated: UriTransformer?,
  private val store: FlowStore<SdkState>,
  private val logger: Logger = Logger.NOOP,
  epicDispatchers: CoroutineDispatchers = CoroutineDispatchers.DEFAULT
) : UriTransformer, Disconnectable {

  /**
   * Starts false, so until the first state event arrives every uri goes through the decorated
   * transformer.
   */
  private var optedOut = false
  private val scope = CoroutineScope(epicDispatchers.mainDispatcher)

  init {
    // UNDISPATCHED begins collecting on the constructing thread up to the first suspension,
    // instead of waiting for the main dispatcher.
    scope.launch(start = CoroutineStart.UNDISPATCHED) {
      store.getStateEvents()
          .map(getIsOptedOutOfCityCountryDetectionSelector())
          .collect { isOptedOutOfCityCountryDetection -> optedOut = isOptedOutOfCityCountryDetection }
    }
  }

  /**
   * With a null decorated transformer this returns null when not opted out; any exception falls
   * back to the input uri.
   */
  override fun transformUri(uri: Uri?): Uri? {
    return try {
      // While opted out the uri is passed through untouched.
      if (!optedOut) {
        decorated?.transformUri(uri)
      } else {
        uri
      }
    } catch (e: Exception) {
      logger.log(SystemCodes.ERROR_GET_URL_OR_URI, e)
      uri
    }
  }

  /**
   * After cancel the collection stops and optedOut keeps its last value.
   */
  override fun disconnect() {
    try {
      scope.cancel()
    } catch (e: Exception) {
      logger.error(e)
    }
  }
}
