/*
 * Builds the shared coroutine scope on the default dispatcher with a SupervisorJob, so one failed
 * child leaves its siblings running.
 */
package com.quatato.mobile

import com.quatato.ServiceLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus

internal object SharedScopeFactory : () -> CoroutineScope
{
    override fun invoke(): CoroutineScope = CoroutineScope(ServiceLocator.getDispatcherProvider().defaultDispatcher) + SupervisorJob()
}
