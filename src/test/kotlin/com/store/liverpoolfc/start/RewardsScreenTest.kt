package com.store.liverpoolfc.start

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.obvador.app.client.view.account.rewards.ui.LoyaltyRewardsActivity
import com.obvador.platform.component.account.domain.interactor.Login
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.component.links.domain.interactor.DeepLinkFromUriLink
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.content.links.navigator.DeepLinkNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Rewards as the booted app joins it: for a fan signed in with the app's Login, the rewards link opens the
 * loyalty rewards screen, which shows the fan's coupon from the server's GET loyalty/rewards.
 */
@RunWith(PhoneStartRunner::class)
class RewardsScreenTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `the rewards link shows a signed-in fan's coupon`() {
        pickCountry()
        val koin = GlobalContext.get()
        // The cast to PoqResult.Success throws if the login does not succeed, so the test stops
        // here rather than at the coupon check.
        koin.get<Login>()(Credentials("fan@example.com", "Password1", null)).blockingGet() as PoqResult.Success
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // The same cast makes an unresolvable rewards uri fail the test at this step.
        val link = (koin.get<DeepLinkFromUriLink>().resolve(UriLink("liverpoolfc://rewards", null)) as PoqResult.Success).value
        koin.get<DeepLinkNavigator> { parametersOf(host) }.navigate(host, link)
        // nextStartedActivity takes the intent the navigator started from host.
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(LoyaltyRewardsActivity::class.java.name, opened.component!!.className)

        val screen = Robolectric.buildActivity(LoyaltyRewardsActivity::class.java, opened).setup().get()
        // Passes once the text RWD-0001 is among the texts composeTexts collects from the window.
        awaitFrames("the screen shows the fan's coupon") { "RWD-0001" in composeTexts(screen.window.decorView) }
    }

    @Test
    fun `the rewards screen's action bar shows the back arrow`() {
        pickCountry()
        val screen = Robolectric.buildActivity(LoyaltyRewardsActivity::class.java, LoyaltyRewardsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        // The toolbar is AppCompat's own action bar, found by its library id rather than an app
        // layout id.
        val icon = screen.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar).navigationIcon!!
        assertEquals(androidx.appcompat.R.drawable.abc_ic_ab_back_material, shadowOf(icon).createdFromResId)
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
