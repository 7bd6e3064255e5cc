/*
 * Declares where domain ConnectionInfo updates come from, as an RxJava Observable.
 */
package com.obvador.app.platform.data.network.device

import com.obvador.app.platform.domain.models.ConnectionInfo

import io.reactivex.Observable

interface ConnectionInfoService {

  fun getConnectionInfo(): Observable<ConnectionInfo>
}
