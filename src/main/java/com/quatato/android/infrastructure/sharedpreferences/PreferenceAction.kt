/*
 * Actions for preference stores; Clear carries the name of the shared-preferences file to wipe.
 */
package com.quatato.android.infrastructure.sharedpreferences

sealed class PreferenceAction {
    data class Clear(val sharedPreferenceName: String) : PreferenceAction()
}
