package com.quatato.android.infrastructure.features.pokerchip

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.quatato.ServiceLocator

/**
 * Asks the user to let the app draw over other apps, which the pokerchip needs; a refusal is kept
 * in state so the request is not repeated.
 */
class RequestDrawOverPermissionsActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivityForResult(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")),
                REQUEST_CODE
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            val store = ServiceLocator.getStateHolder()
            store.dispatch(
                if (Settings.canDrawOverlays(this)) PokerchipAction.CancelPermissionRequestAction
                else PokerchipAction.SetDrawOverPermissionDeniedAction
            )
            finish()
        }
    }

    private companion object {
        const val REQUEST_CODE = 7
    }
}
