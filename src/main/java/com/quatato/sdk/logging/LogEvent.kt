package com.quatato.sdk.logging

/**
 * Represents a loggable system event that can be reported.
 */
interface LogEvent {
  /**
   * The log category of this log.
   * For example: Identity, Opt Out, Authentication
   */
  val category: LogCategory

  /**
   * The log level of this log.
   * For example: Verbose, Debug, Error
   */
  val level: LogLevel

  /**
   * The formatted message of this log.
   */
  val message: String?

  /**
   * The unique identifier for this log.
   */
  val number: Int
}
