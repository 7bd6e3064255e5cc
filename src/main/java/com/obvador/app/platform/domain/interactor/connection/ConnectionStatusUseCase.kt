package com.obvador.app.platform.domain.interactor.connection

import com.obvador.app.platform.domain.repository.ConnectionInfoRepository
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Use case definition which allows to observe the current connection status.
 *
 * @param connectionInfoRepository An instance used to work with information about the
 * current connection
 */
class ConnectionStatusUseCase @Inject constructor(
    private val connectionInfoRepository: ConnectionInfoRepository
) : ObserveConnectionStatus {

    /**
     * Only the connected flag is kept; equal consecutive values are not filtered here, so
     * subscribers may see repeats.
     */
    override fun execute(): Observable<Boolean> =
        connectionInfoRepository.getConnectionInfo().map { it.connected }
}
