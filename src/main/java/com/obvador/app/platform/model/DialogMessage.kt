package com.obvador.app.platform.model

/**
 * Simple entity which represent a Dialog to display with a message and an action.
 *
 * @property title The dialog title.
 * @property message The dialog message.
 * @property positiveAction The associated dialog action.
 * @property negativeAction The associated dialog negative action text.
 */
data class DialogMessage(val title: String,
                         val message: String,
                         val positiveAction: String,
                         val negativeAction: String? = null)
