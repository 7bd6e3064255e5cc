/*
 * Lists the two screen orientations the phone configuration state can record.
 */
package com.quatato.android.infrastructure.phoneconfiguration

enum class Orientation {
    PORTRAIT,
    LANDSCAPE
}
