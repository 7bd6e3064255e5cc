/*
 * One interaction to send: a path-like name and its string tags.
 */
package com.obvador.app.client.quatato

data class QuatatoEvent(
    val name: String,
    val values: Map<String, String>
)
