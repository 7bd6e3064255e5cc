package com.obvador.app.platform.view.modularPDP

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.obvador.app.platform.domain.analytics.v1.miscellaneous.MiscellaneousTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * BroadcastReceiver that receives the share activity based on the element selected
 * in the share chooser and tracks its package.
 * @see [MiscellaneousTracker] for more information.
 *
 */
class ShareChooserBroadcastReceiver : BroadcastReceiver(),
    KoinComponent {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Returns without tracking when there is no intent or no chosen component.
        val clickedComponent =
            intent?.extras?.get(Intent.EXTRA_CHOSEN_COMPONENT) as ComponentName? ?: return

        // Only the chosen app's package name is tracked.
        get<MiscellaneousTracker>().trackSharingActivity(clickedComponent.packageName)
    }
}
