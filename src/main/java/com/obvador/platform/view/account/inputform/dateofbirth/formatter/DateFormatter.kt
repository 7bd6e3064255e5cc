package com.obvador.platform.view.account.inputform.dateofbirth.formatter

/**
 * Formats the text of a date field.
 */
interface DateFormatter
