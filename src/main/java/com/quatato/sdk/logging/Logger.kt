/*
 * Defines logging with two paths: log takes a LogEvent plus an optional throwable and format
 * arguments, while error, info, debug and warn take a message lambda. The LogEvent overloads of
 * error, debug and warn all forward to log, so which of them is called does not change the
 * outcome. NOOP discards every call without running any message lambda.
 */
package com.quatato.sdk.logging

interface Logger {
  fun log(systemCode: LogEvent?, throwable: Throwable? = null, vararg messageParams: Any?)

  fun error(throwable: Throwable? = null, message: (() -> String?)? = null)
  fun info(throwable: Throwable? = null, message: (() -> String?)? = null)
  fun debug(throwable: Throwable? = null, message: (() -> String?)? = null)
  fun warn(throwable: Throwable? = null, message: (() -> String?)? = null)

  /**
   * Logs the event at its own level, with no throwable.
   */
  fun error(message: LogEvent) = log(message)
  fun debug(message: LogEvent) = log(message)
  fun warn(message: LogEvent) = log(message)

  companion object NOOP : Logger {
    override fun log(systemCode: LogEvent?, throwable: Throwable?, vararg messageParams: Any?) { /* noop */
    }
    override fun error(throwable: Throwable?, message: (() -> String?)?) { /* noop */
    }
    override fun info(throwable: Throwable?, message: (() -> String?)?) { /* noop */
    }
    override fun debug(throwable: Throwable?, message: (() -> String?)?) { /* noop */
    }
    override fun warn(throwable: Throwable?, message: (() -> String?)?) { /* noop */
    }

  }
}
