package com.store.liverpoolfc.start

import com.obvador.platform.component.account.domain.interactor.GetProfile
import com.obvador.platform.component.account.domain.interactor.Login
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.model.UserId
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import stubs.server.StubServer

/**
 * Token refresh as the booted app joins it: once the signed-in fan's access token has run out, two of the app's
 * requests at once (as two screens make them) get a 401 for it; the authenticator of each refreshes the token with the
 * same refresh token (POST account/refresh-token) and sends its request again, so both get the profile and the fan
 * stays signed in.
 */
@RunWith(PhoneStartRunner::class)
class TokenRefreshTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `requests at once with an expired access token are refreshed and the fan stays signed in`() {
        pickCountry()
        val koin = GlobalContext.get()
        val fan = (koin.get<Login>()(Credentials("fan@example.com", "Password1", null)).blockingGet() as PoqResult.Success).value
        StubServer.shared().expire((fan as UserId.NamedUserId.NamedToken).accessToken)

        val profile = koin.get<GetProfile>()
        val profiles = Singles.zip(profile().subscribeOn(Schedulers.io()), profile().subscribeOn(Schedulers.io())).blockingGet()

        profiles.toList().forEach { assertEquals("fan@example.com", (it as PoqResult.Success).value.email) }
        assertEquals("fan@example.com", (koin.get<GetUser>()() as UserId.NamedUserId).username)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.shared().reset()
            AndroidKeyStoreStandIn.install()
        }
    }
}
