/*
 * Builds the rewards chain by hand against a local stub server, from a Retrofit API through the
 * service, repository and interactor up to the view model, and reads the view model's settled
 * state. The signed-in case first logs in over plain OkHttp to get a real access token, wraps it
 * in a named-token user and loads the rewards. The guest case reuses the same wiring with a plain
 * id. The only difference between the two runs is the user that the authentication provider
 * returns. load() drives the main looper until loading ends, so the assertions read the final
 * state.
 */
package com.obvador.app.client.view.rewards

import android.app.Application
import android.os.Looper
import com.obvador.app.client.data.rewards.datasource.network.api.RewardsApi
import com.obvador.app.client.data.rewards.datasource.network.apiservice.RewardsApiServiceImpl
import com.obvador.app.client.data.rewards.datasource.network.mapper.CouponMapper
import com.obvador.app.client.data.rewards.datasource.network.mapper.HistoryMapper
import com.obvador.app.client.data.rewards.datasource.network.mapper.OpportunityMapper
import com.obvador.app.client.data.rewards.datasource.network.mapper.ResultMapper
import com.obvador.app.client.data.rewards.datasource.network.mapper.RewardsMapper
import com.obvador.app.client.data.rewards.repository.RewardsRepositoryImpl
import com.obvador.app.client.domain.rewards.domain.interactor.RewardsInteractorImpl
import com.obvador.app.client.view.rewards.viewmodel.RewardsViewModel
import com.obvador.app.platform.data.network.header.HeaderProviderImpl
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.user.domain.model.UserId
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/**
 * The rewards screen's view model down to the loyalty API: a signed-in fan sees the coupons,
 * earned rewards and ways to earn; a guest gets an error instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardsChainTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own started server,
     * and tearDown stops it.
     */
    private val server = StubServer(0).start()
    /**
     * The Retrofit API and the direct login call in signIn share this one client.
     */
    private val client = OkHttpClient()

    @After
    fun tearDown() = server.stop()

    /**
     * The user reaches the chain only through the authentication provider, so the same wiring
     * serves both the signed-in and the guest runs.
     */
    private fun viewModel(user: UserId): RewardsViewModel {
        val api = Retrofit.Builder()
            .baseUrl(server.baseUrl())
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(RewardsApi::class.java)
        // Only a NamedToken gives a header value, "Bearer " followed by its access token (token
        // "abc" gives "Bearer abc"); every other UserId, the guest Id included, maps to null.
        val headers = HeaderProviderImpl(object : Mapper<String?, UserId> {
            override fun map(origin: UserId): String? = (origin as? UserId.NamedUserId.NamedToken)?.let { "Bearer ${it.accessToken}" }
        })
        // Each call returns a new Authentication with the same country config and the user passed
        // to viewModel.
        val authentication = object : GetAuthenticationInfo {
            override fun invoke() = Authentication(CountryConfig(appId = 1, appIdentifier = "app"), user)
        }
        val repository = RewardsRepositoryImpl(
            RewardsApiServiceImpl(api, object : Mapper<PoqError, Throwable> {
                // Any failure becomes a message error carrying the throwable's message, or an
                // empty text when the message is null.
                override fun map(origin: Throwable): PoqError = PoqError.Message(origin.message.orEmpty())
            }),
            ResultMapper(RewardsMapper(CouponMapper(), HistoryMapper(), OpportunityMapper())),
            headers
        )
        return RewardsViewModel(RewardsInteractorImpl(repository, authentication))
    }

    /**
     * Starts the load and then alternates between running the main looper's pending tasks and
     * sleeping 20 ms. It stops when the state is no longer loading or after 5000 ms. When the
     * deadline passes, the loop just ends and the assertions see whatever the state holds. apply
     * returns the view model, so callers can chain .state.value.
     */
    private fun RewardsViewModel.load() = apply {
        getAvailableRewards()
        val until = System.currentTimeMillis() + 5000
        // The condition is checked first, so a load that has already finished skips idling
        // entirely.
        while (state.value.isLoading && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Posts the credentials as JSON to the stub server's login path with a blocking call, then
     * takes the access token out of the raw body. The token is the first match's group, meaning
     * everything up to the next quote. A missing body or a missing match throws, which fails the
     * test.
     */
    private fun signIn(): UserId.NamedUserId.NamedToken {
        val body = """{"username":"fan@example.com","password":"Password1"}""".toRequestBody("application/json".toMediaType())
        val json = client.newCall(Request.Builder().url(server.baseUrl() + "account/login").post(body).build()).execute().body!!.string()
        val token = Regex("\"accessToken\":\"([^\"]+)\"").find(json)!!.groupValues[1]
        // Wraps the token from the login response in a named-token user, which is the only kind
        // that the header mapper signs.
        return UserId.NamedUserId.NamedToken("rewards-test", "fan@example.com", token, "", null)
    }

    @Test
    fun `a signed-in fan sees the coupons, earned rewards and ways to earn, a guest an error`() {
        val state = viewModel(signIn()).load().state.value

        // A null rewards throws here, before any list is compared.
        val rewards = state.rewards!!
        assertEquals(listOf("RWD-0001"), rewards.coupons!!.map { it.code })
        assertEquals(listOf("Redeemed"), rewards.rewardHistory!!.map { it.rewardStatusDescription })
        assertEquals(listOf("2026-12-31"), rewards.rewardOpportunity!!.map { it.rewardExpiration })

        // A guest Id is not a NamedToken, so no bearer header is built; the test expects no
        // rewards and a set error.
        val guest = viewModel(UserId.UserIdBase.Id("guest")).load().state.value
        assertTrue(guest.rewards == null && guest.poqError != null)
    }
}
