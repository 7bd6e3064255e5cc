/*
 * Starts Koin with the whole app module list and checks the theme renderer it provides: a few
 * colours and a text style on the Compose theme, then the fonts and price decorations on the app
 * style held in AppStyleHolder. The style is read after the renderer has been resolved.
 */
package com.obvador.platform.core.ui.compose

import android.app.Application
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.obvador.app.platform.PoqApplication
import com.obvador.core.presentation.R
import com.obvador.platform.appstyle.domain.model.pricing.PriceDecoration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * PoqTheme with the renderer and the app style that the app's Koin modules (PoqApplication.getModules)
 * give it: the style shipped with the app resolves into its colours, text styles, fonts and price
 * decorations.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PoqThemeTest {

    /**
     * Runs once per test instance, before the test method, so every test gets a fresh container.
     * tearDown's stopKoin must run first, or the next startKoin would fail because a container is
     * already running.
     */
    init {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(PoqApplication().getModules())
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `PoqTheme's renderer from the app's modules draws with the app's colours, text styles, fonts and prices`() {
        // The cast throws ClassCastException if the app binds a different PoqThemeRenderer
        // implementation.
        val theme = getKoin().get<PoqThemeRenderer>() as PoqThemeImpl
        assertEquals(Color(0xFFC8102E), theme.colors.primary)
        assertEquals(Color(0xFF212121), theme.colors.onBackground)
        assertEquals(FontWeight.SemiBold, theme.typography.h6.fontWeight)
        assertEquals(17.sp, theme.typography.h6.fontSize)

        // A global holder, read directly and not through Koin.
        val style = AppStyleHolder.appStyle
        assertEquals(R.font.roboto_medium, style.buttons.primary.text.fontRes)
        assertEquals(R.font.roboto_bold, style.fontFamilies.header.boldFont)
        assertTrue(style.pricing.previous is PriceDecoration.StrikethroughDecoration)
        assertTrue(style.pricing.normal is PriceDecoration.NoneDecoration)
    }
}
