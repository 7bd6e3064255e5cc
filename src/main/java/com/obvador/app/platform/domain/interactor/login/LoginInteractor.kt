/*
 * Contract for logging in that takes a LoginRequest and emits the resulting Profile, wrapped in
 * Result, through an Observable.
 */
package com.obvador.app.platform.domain.interactor.login

import com.obvador.app.platform.domain.account.models.LoginRequest
import com.obvador.app.platform.domain.account.models.Profile
import com.obvador.app.platform.domain.models.Result

import io.reactivex.Observable

interface LoginInteractor {

    fun login(loginRequest: LoginRequest): Observable<Result<Profile>>
}
