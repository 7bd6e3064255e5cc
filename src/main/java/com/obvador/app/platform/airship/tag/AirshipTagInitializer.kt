/*
 * Starts the three tag syncs concurrently on a global coroutine, so invoke returns at once and the
 * syncs outlive any caller scope.
 */
package com.obvador.app.platform.airship.tag

import com.obvador.platform.coroutines.DispatcherProvider

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class AirshipTagInitializer(
    private val airshipTagObservers: AirshipTagObservers,
    private val dispatcherProvider: DispatcherProvider
) : AirshipInitAction {

    override fun invoke() {
        GlobalScope.launch(dispatcherProvider.getDispatcher()) {
            // The syncs run side by side; if one throws, its sibling coroutines are cancelled
            // along with the launch.
            awaitAll(
                async { airshipTagObservers.syncCartItemsTag() },
                async { airshipTagObservers.syncLoginTag() },
                async { airshipTagObservers.syncCountryTag() }
            )
        }
    }
}
