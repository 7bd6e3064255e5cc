package com.store.liverpoolfc.start

import com.obvador.platform.component.account.domain.interactor.GetProfile
import com.obvador.platform.component.account.domain.interactor.Login
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.model.UserId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import stubs.server.StubServer

/**
 * Token refresh (A6) as the booted app joins it: once the signed-in fan's access token has run out, the server answers
 * the profile's GET account/profile with a 401; the app's authenticator refreshes the token (POST account/refresh-token),
 * keeps the new one and sends the request again, so the fan gets the profile and stays signed in.
 */
@RunWith(PhoneStartRunner::class)
class TokenRefreshTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `an expired access token is refreshed on a 401 and the fan's request goes through`() {
        pickCountry()
        val koin = GlobalContext.get()
        val signedIn = koin.get<Login>()(Credentials("fan@example.com", "Password1", null)).blockingGet()
        val fan = (signedIn as PoqResult.Success).value as UserId.NamedUserId.NamedToken
        StubServer.shared().expire(fan.accessToken)

        val profile = koin.get<GetProfile>()().blockingGet()

        assertEquals("fan@example.com", (profile as PoqResult.Success).value.email)
        val stored = koin.get<GetUser>()() as UserId.NamedUserId.NamedToken
        assertEquals("fan@example.com", stored.username)
        assertNotEquals(fan.accessToken, stored.accessToken)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.shared()
            AndroidKeyStoreStandIn.install()
        }
    }
}
