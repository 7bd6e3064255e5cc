/*
 * Names the levels a LogEvent reports through its level property.
 */
package com.quatato.sdk.logging

enum class LogLevel {
  VERBOSE, DEBUG, ERROR, WARN, INFO, ASSERT, NONE
}
