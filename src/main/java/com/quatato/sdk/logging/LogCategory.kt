/*
 * Names the categories a LogEvent reports through its category property.
 */
package com.quatato.sdk.logging

enum class LogCategory {
  ANY,
  INTERACTION,
  ADMIN_UI,
  OPT_OUT,
  TOUCHPOINT,
  CONFIGURATION,
  OPTIMIZATIONS,
  AUTHENTICATION,
  CODELESS,
  IDENTITY,
  NETWORKING,
  DATABASE,
  STATE,
  FILELOGGING,
  NONE
}
