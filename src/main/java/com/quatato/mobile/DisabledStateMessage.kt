/*
 * Supplies, as a zero-argument function, the fixed text logged while the SDK is disabled.
 */
package com.quatato.mobile

object DisabledStateMessage : () -> String
{
    override fun invoke(): String = "Quatato SDK is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
}
