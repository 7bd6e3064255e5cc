/*
 * Builds stores: create gives the enhancer a factory for the plain store, builds through the
 * creator it returns, then dispatches InitAction so the reducer produces the first state. The
 * plain store guards its state with a read-write lock, replaces its subscriber list on each
 * change, and uses isDispatching to reject nested dispatches and subscription changes while the
 * reducer runs. With throwErrors false, errors are only logged.
 */
package com.quatato.sdk.state

import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.middleware.StoreEnhancer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

object Stores {
  @JvmStatic
  fun <S : Any> create(
      initialState: S,
      throwErrors: Boolean,
      reducer: Reducer<S>,
      enhancer: StoreEnhancer<S>,
      logger: Logger
  ): Store<S> {
    // The enhancer gets this factory for the undecorated store and returns the creator used below.
    val createStore = enhancer.invoke { nextReducer: Reducer<S>, newState: S ->
      createStoreImpl(logger, throwErrors, nextReducer, newState)
    }

    val enhancedStore = createStore.createStore(reducer, initialState)

    // call @ dispatch @ InitAction
    enhancedStore.dispatch(StoreAction.InitAction)

    return enhancedStore
  }

  private fun <S : Any> createStoreImpl(
      logger: Logger,
      throwErrors: Boolean,
      nextReducer: Reducer<S>,
      newState: S
  ): Store<S> = object : Store<S> {
    private var reducer: Reducer<S> = nextReducer
    private var currentState: S = newState
    private var subscribers: List<Store.Subscriber<S>> = emptyList()

    private val isDispatching = AtomicBoolean(false)
    private val stateLock = ReentrantReadWriteLock()
    private val subscribersLock = ReentrantReadWriteLock()

    override fun subscribe(subscriber: Store.Subscriber<S>): Store.Unsubscriber {
      return try {
        if (isDispatching.get()) {
          throw SubscribeDuringReduceException()
        }
        subscribersLock.write { subscribers = subscribers + subscriber }

        Store.Unsubscriber {
          try {
            if (isDispatching.get()) {
              throw UnsubscribeDuringReduceException()
            }
            subscribersLock.write {
              // Removes only the first equal entry, so a subscriber added twice stays subscribed
              // once.
              subscribers = subscribers - subscriber
            }
          } catch (t: Throwable) {
            logger.error(t)
            if (throwErrors) throw t
          }
        }
      } catch (t: Throwable) {
        logger.error(t)
        if (throwErrors) throw t
        // noop if we can't actually subscribe due to dispatching
        Store.Unsubscriber { }
      }
    }

    override fun dispatch(action: Any): Any {
      var ownsDispatch = false
      try {
        // getAndSet checks and claims the flag in one step; a dispatch from inside a reducer finds
        // it set, throws ReducerDispatchException and leaves ownsDispatch false, so the outer
        // dispatch's flag survives.
        if (isDispatching.getAndSet(true)) {
          throw ReducerDispatchException()
        }
        ownsDispatch = true
        stateLock.write {
          currentState = reducer.invoke(currentState, action)
        }
      } catch (t: Throwable) {
        logger.log(StoreLogEvent.DISPATCH_ERROR, t)
        if (throwErrors) throw t
      } finally {
        if (ownsDispatch) isDispatching.set(false)
      }

      try {
        // Runs after the flag is cleared, on a copy of the list, even if the reducer failed; a
        // throwing subscriber stops the rest.
        subscribersLock.read { subscribers.toList() }.forEach { it(currentState) }
      } catch (t: Throwable) {
        logger.error(t)
        if (throwErrors) throw t
      }
      return action
    }

    override fun getState(): S = stateLock.read { currentState }
  }
}
