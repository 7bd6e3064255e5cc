package com.quatato.sdk.mvp

import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.Logger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A base implementation of [Presenter] that handles management of calling attach/detach and fetching the
 * view when needed and provides a ui scope to be initialized on dispatchers.
 */
abstract class BasePresenter<T : View>(
    protected val logger: Logger = Logger.NOOP,
    protected val dispatchers: CoroutineDispatchers = CoroutineDispatchers.DEFAULT
) : Presenter<T> {
  var view: T? = null
    private set

  private var _uiScope: CoroutineScope? = null
  /**
   * Guards scope creation and cancellation so concurrent callers share one scope.
   */
  private val uiLock = ReentrantLock()

  override fun attach(theView: T) {
    this.view = theView
  }

  /**
   * Clears the view before cancelling the scope; any failure is logged and never rethrown.
   */
  override fun detach() {
    try {
      this.view = null
      uiLock.withLock {
        // Stop all presenter coroutine events
        _uiScope?.cancel()
        _uiScope = null
      }
    } catch (e: Throwable) {
      logger.error(e)
    }
  }

  /**
   * Retrieves the state of the "presenter scope" where all operational coroutines launch from.
   */
  protected val presenterScope: CoroutineScope
    get() = uiLock.withLock {
      // Created lazily on the default dispatcher; after detach, the next call creates a fresh
      // scope.
      _uiScope ?: CoroutineScope(dispatchers.defaultDispatcher).also {
        _uiScope = it
      }
    }
}
