package com.obvador.app.platform.presentation.base.formatter

/**
 * Formatter for date strings.
 */
interface DateFormatter {

  /**
   * Reformats the given formatted date string to another one.
   *
   * @param dateString the string representing the date to format
   * @param inputStringFormat the pattern of the string
   * @param outputStringFormat the desired pattern
   *
   * @return the date formatted
   */
  fun reformat(
    dateString: String?,
    inputStringFormat: String,
    outputStringFormat: String
  ): String
}
