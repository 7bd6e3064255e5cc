package com.quatato.sdk.logging

/**
 * Represents a loggable system event that can be reported.
 */
internal interface LogEvent {
  /**
   * The log category of this log.
   * For example: Identity, Opt Out, Authentication
   */
  fun getCategory(): LogCategory

  /**
   * The log level of this log.
   * For example: Verbose, Debug, Error
   */
  fun getLevel(): LogLevel

  /**
   * The formatted message of this log.
   */
  fun getMessage(): String?

  /**
   * The unique identifier for this log.
   */
  fun getNumber(): Int
}
