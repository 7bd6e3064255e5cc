package com.store.liverpoolfc.start

import android.content.Intent
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.obvador.app.client.view.content.onboarding.view.LiverpoolFCOnboardingActivity
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.presentation.countrySwitcher.view.CountrySwitcherSelectCountryActivity
import com.obvador.app.platform.presentation.main.view.BottomNavigationActivity
import com.obvador.app.platform.presentation.main.view.PoqBottomNavigationView
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.core.ui.view.screen.EmptyScreen
import com.obvador.core.ui.view.screen.ErrorScreen
import com.obvador.app.platform.presentation.splash.view.SplashActivity
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.findList
import com.obvador.platform.user.domain.interactor.InitialUserSetUp
import org.koin.core.context.GlobalContext
import org.junit.runners.model.FrameworkMethod
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlinx.coroutines.awaitCancellation
import kotlin.coroutines.ContinuationInterceptor

/**
 * Boots the app as a phone does: the manifest's content providers (androidx.startup's InitializationProvider, which
 * runs the initializers, and Airship's) are created before Application.onCreate. Robolectric's test environment
 * installs them only when told to (setInstallContentProviders); otherwise it makes a provider on the first
 * ContentResolver call to its authority, so the initializers never run. The switch is put back after each test, since
 * the sandbox (and its environment) is shared with the tests that build their parts on a plain Application.
 * Each test starts with Compose as a fresh process has it ([freshCompose]), and in the app's default process
 * ([defaultProcess]).
 */
class PhoneStartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    private var environment: Any? = null

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        environment = (sandbox as AndroidSandbox).testEnvironment
        forgetMlKitContext(bootstrappedMethod.declaringClass.classLoader)
        installContentProviders(true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // in the sandbox's class loader, which gives the test its Android and Compose classes
        val start = bootstrappedMethod.declaringClass.classLoader.loadClass("com.store.liverpoolfc.start.PhoneStartRunnerKt")
        start.getMethod("freshCompose").invoke(null)
        start.getMethod("defaultProcess").invoke(null)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        try {
            bootstrappedMethod.declaringClass.classLoader.loadClass("com.store.liverpoolfc.start.PhoneStartRunnerKt").getMethod("stopScreens").invoke(null)
        } finally {
            super.afterTest(method, bootstrappedMethod)
            installContentProviders(false)
        }
    }

    /**
     * ML Kit's MlKitInitProvider sets up its MlKitContext once a process and fails when one is already there; each test
     * boots the app again in the same sandbox, so the context that an earlier test's start made is dropped first.
     */
    private fun forgetMlKitContext(loader: ClassLoader) {
        val context = loader.loadClass("com.google.mlkit.common.sdkinternal.MlKitContext")
        context.declaredFields.single { Modifier.isStatic(it.modifiers) && it.type == context }.apply { isAccessible = true }.set(null, null)
    }

    private fun installContentProviders(install: Boolean) {
        environment!!.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, install)
    }
}

/**
 * Compose's main dispatcher (AndroidUiDispatcher.Main) is one for the whole run. It posts its run to the main looper
 * and the choreographer once and waits for it; Robolectric empties both between tests, so after an earlier test that
 * ended with Compose work pending (an animation's next frame, a recomposition) it never ran again, and no screen
 * recomposed (a form's errors never showed). The recomposers that earlier tests left running (their windows are gone)
 * are cancelled, so that none of their animations goes on, and the dispatcher runs what it holds, which has it post
 * itself again when work comes.
 * Robolectric's choreographer runs the next frame as soon as one is asked for, so an infinite animation (an image's
 * loading shimmer) kept the main looper's idle() from ever ending; the windows' recomposers hold infinite animations
 * back as Compose's own test rule does (InfiniteAnimationPolicy), so they show their first frame.
 */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
fun freshCompose() {
    WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations) }
    Recomposer.runningRecomposers.value.forEach { info ->
        (info.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(info) as Recomposer).cancel()
    }
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val run = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }
    (run.get(dispatcher) as Choreographer.FrameCallback).doFrame(System.nanoTime())
    shadowOf(Looper.getMainLooper()).idle()
}

/** Holds an infinite animation back until its composition ends. */
private object NoInfiniteAnimations : InfiniteAnimationPolicy {
    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
}

/**
 * A phone's package manager names the app's process after its package when the manifest names none; Robolectric leaves
 * the name null, so WorkManager (which runs work only in the default process) took the app for another process and
 * ran no work.
 */
fun defaultProcess() {
    RuntimeEnvironment.getApplication().applicationInfo.run { processName = packageName }
}

/**
 * Robolectric leaves the screens that a test started as they are when it ends, and what they collect while started
 * went on in later tests: a main screen of an earlier test took the deferred deep link that LinkResultHolder (one for
 * the whole run) holds, before the running test's main screen. The test's started screens are moved down to created, as
 * a phone's stopped screens are, through their lifecycles alone: their onStop is not called, since the test's Koin is
 * stopped.
 */
fun stopScreens() {
    val monitor = ActivityLifecycleMonitorRegistry.getInstance()
    listOf(Stage.STARTED, Stage.RESUMED, Stage.PAUSED).flatMap { monitor.getActivitiesInStage(it) }.filterIsInstance<ComponentActivity>()
        .forEach { (it.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED }
}

/** Stores the first of the server's countries as the current one, as a fan's pick on the country screen does. */
fun pickCountry() {
    val countries = GlobalContext.get().get<CountryConfigRepository>()
    var stored = false
    countries.getCachedCountryConfigs().flatMap { countries.setCurrentCountryConfig(it.data!!.first()) }.subscribe { stored = true }
    awaitUntil("a country is stored") { stored }
}

/** The main screen of a first launch: the country it picks, the splash's guest user, then [openHome]. */
fun openMain(): BottomNavigationActivity {
    pickCountry()
    GlobalContext.get().get<InitialUserSetUp>().invoke().blockingAwait()
    return openHome()
}

/** The main screen that the app's navigator opens from another screen (AppNavigator.openHome), started. */
fun openHome(): BottomNavigationActivity {
    val origin = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    GlobalContext.get().get<AppNavigator> { parametersOf(origin) }.openHome()
    return Robolectric.buildActivity(BottomNavigationActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
}

/**
 * The main screen as a fan reaches it on a first launch: the launcher (the splash) opens the country screen, the first
 * country is tapped, the splash that starts again applies the server's settings and opens onboarding, whose skip opens
 * the main screen, started.
 */
fun launchMain(): BottomNavigationActivity {
    val app = RuntimeEnvironment.getApplication()
    fun next(screen: Class<*>): Intent {
        var started: Intent? = null
        awaitUntil("${screen.simpleName} is opened") {
            started = started ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
            started != null
        }
        return started!!
    }
    Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    val select = Robolectric.buildActivity(CountrySwitcherSelectCountryActivity::class.java, next(CountrySwitcherSelectCountryActivity::class.java)).setup().get()
    val countries = findList(select.window.decorView)!!
    awaitUntil("the countries are listed") { countries.layOut(); countries.childCount > 0 }
    countries.getChildAt(0).performClick()
    Robolectric.buildActivity(SplashActivity::class.java, next(SplashActivity::class.java)).setup()
    val onboarding = Robolectric.buildActivity(LiverpoolFCOnboardingActivity::class.java, next(LiverpoolFCOnboardingActivity::class.java)).setup().get()
    var skip: View? = null
    awaitUntil("onboarding shows its skip button") { onboarding.window.decorView.layOut(); skip = onboarding.findViewById(com.store.liverpoolfc.R.id.onboarding_page_skip); skip?.isShown == true }
    skip!!.performClick()
    return Robolectric.buildActivity(BottomNavigationActivity::class.java, next(BottomNavigationActivity::class.java)).setup().get()
}

/**
 * [awaitUntil] for a test that holds frames (ShadowChoreographer paused): a window's first traversal waits for a frame,
 * and its barrier holds back every message the main looper has behind it (a dialog button's click, Play services' task
 * listeners, a page's load), so each turn lets one frame's time pass.
 */
fun awaitFrames(what: String, done: () -> Boolean) =
    awaitUntil(what) { shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay()); done() }

/** The texts that the Compose screens in [view]'s tree show. */
fun composeTexts(view: View): List<String> = when (view) {
    is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(true).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }
    is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The Compose screens in [view]'s tree. */
fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/** The error and empty panels (ErrorScreen, EmptyScreen) that show in [view]'s tree. */
fun shownPanels(view: View): List<View> = when {
    (view is ErrorScreen || view is EmptyScreen) && view.isShown -> listOf(view)
    view is ViewGroup -> (0 until view.childCount).flatMap { shownPanels(view.getChildAt(it)) }
    else -> emptyList()
}

/** Measures and lays the view out at a phone screen's size (1080 x 1920). */
fun View.layOut() {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
}

/** The texts that [view]'s tree shows. */
fun shownTexts(view: View): List<String> = when (view) {
    is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
    is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The account tab of [screen], opened with its bottom tab, once it shows [expected]. */
fun accountTab(screen: BottomNavigationActivity, expected: String): View {
    screen.findViewById<View>(PoqBottomNavigationView.ITEM_FOUR_ID).performClick()
    val root = screen.window.decorView
    var tab: View? = null
    awaitUntil("the account tab shows $expected") {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 3000)
        tab = screen.supportFragmentManager.fragments.filter { it.isVisible }.mapNotNull { it.view }.firstOrNull { expected in shownTexts(it) }
        tab != null
    }
    return tab!!
}

/** The view that takes a tap on the text [text] shown in [root]'s tree (the text or the nearest parent with a click listener), if any. */
fun tapTarget(root: View, text: String): View? {
    val label = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        .first { it.isShown && (it as TextView).text.toString() == text }
    return generateSequence(label) { it.parent as? View }.takeWhile { it !== root.parent }.firstOrNull { it.hasOnClickListeners() }
}
