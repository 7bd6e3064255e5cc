package com.obvador.platform.view.content.usergeneratedcontent

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import com.obvador.app.platform.PoqApplication
import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.app.platform.presentation.main.banners.adapter.factory.UgcCarouselViewHolderFactory
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.stubServerModule
import com.obvador.platform.view.content.banner.model.BannerItem
import com.store.liverpoolfc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * User-generated content through the app's Koin modules against the stub server: the home feed's carousel of a
 * tag shows its posts on the main screen's layout, a tapped post opens the details pager over the screen, its
 * report button opens the report form, and a sent report reaches the server, closes the form and shows the details
 * screen's confirmation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserGeneratedContentScreenTest {

    private val server = StubServer(0).start()

    private val koin = startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        modules(PoqApplication().getModules() + stubServerModule(server) + module {
            factory<AnalyticsRepository> {
                object : AnalyticsRepository {
                    override fun logEvent(event: AnalyticsEvent) = Unit
                }
            }
        })
    }.koin

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun `a post of the home carousel opens in the details pager, whose report form sends a report`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.bottom_navigation_layout)
        val content = activity.findViewById<ViewGroup>(R.id.activity_bottom_navigation_fragment_container)
        val item = LayoutInflater.from(activity).inflate(R.layout.bannerUserGeneratedContentCarouselItemLayout, content, false)
        content.addView(item)

        koin.get<UgcCarouselViewHolderFactory>().createUgcCarouselViewHolder(item)
            .bind(BannerItem.UserGeneratedContentCarousel("ugc", "Match day", null, listOf("matchday"), emptyList()))

        awaitUntil("the carousel shows the tag's first post") { find(item, "ugc-1") != null }
        click(item, "ugc-1")

        val details = activity.findViewById<ViewGroup>(R.id.fragmentContainer)
        awaitUntil("the details pager shows the tapped post") { find(details, "ugc-1") != null }
        click(details, "report")

        awaitUntil("the report form opens") { find(details, "send") != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("reportUserGeneratedContentFragment"))

        type(details, "email", "fan@example.com")
        type(details, "reason", "Offensive")
        click(details, "send")
        awaitUntil("the form closes and the details screen says the report was sent") {
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() == activity.getString(R.string.report_sent)
        }
        assertNull(activity.supportFragmentManager.findFragmentByTag("reportUserGeneratedContentFragment"))
        assertEquals(listOf("ugc-1"), server.reports().map { (it as Map<*, *>)["id"] })
    }

    /** Types [text] into the Compose text field tagged [tag] under [view]. */
    private fun type(view: View, tag: String, text: String) = action(find(view, tag)!!, SemanticsActions.SetText)!!.invoke(AnnotatedString(text))

    /** The Compose node tagged [tag] under [view], if one is shown. */
    private fun find(view: View, tag: String): SemanticsNode? = when (view) {
        is ViewRootForTest -> find(view.semanticsOwner.unmergedRootSemanticsNode, tag)
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), tag) }
        else -> null
    }

    /** Taps the Compose node tagged [tag] under [view], or the first tappable node inside it. */
    private fun click(view: View, tag: String) = action(find(view, tag)!!, SemanticsActions.OnClick)!!.invoke()

    /** The action [key] of [node] or of the first node inside it that has one. */
    private fun <T : Function<Boolean>> action(node: SemanticsNode, key: SemanticsPropertyKey<AccessibilityAction<T>>): T? =
        node.config.getOrNull(key)?.action ?: node.children.firstNotNullOfOrNull { action(it, key) }

    private fun find(node: SemanticsNode, tag: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.TestTag) == tag) node
        else node.children.firstNotNullOfOrNull { find(it, tag) }
}
