/*
 * Exposes one process-wide AppStyle, fetched from Koin's AppStyleInteractor, plus a static
 * composition local whose default is that same style.
 */
package com.obvador.platform.core.ui.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import kotlinx.coroutines.runBlocking

import org.koin.java.KoinJavaComponent

import com.obvador.platform.appstyle.domain.interactor.AppStyleInteractor
import com.obvador.platform.appstyle.domain.model.AppStyle

object AppStyleHolder {

    // Loaded once on first access, blocking the calling thread until the interactor returns.
    private val appStyleLazy: Lazy<AppStyle> = lazy {
        runBlocking {
            val interactor = KoinJavaComponent.getKoin()
                .get<AppStyleInteractor>()

            interactor.getAppStyle()
        }
    }

    val appStyle: AppStyle
        get() = appStyleLazy.value

    /**
     * When no provider supplies a value, reading this local falls back to appStyle, which triggers
     * the blocking load on first use.
     */
    val appStyleLocal: ProvidableCompositionLocal<AppStyle> = staticCompositionLocalOf {
        appStyle
    }
}
