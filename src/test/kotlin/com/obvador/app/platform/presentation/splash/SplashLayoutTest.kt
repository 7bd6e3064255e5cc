/*
 * Builds a bare FragmentActivity under Robolectric and wires a real MessageBindingImpl to it, with
 * snackbar, alert-dialog and progress-dialog displays. A SplashViewBinder then gets a stub view
 * model whose only live output is one DialogMessage. After the main looper is idled, the test
 * checks three things: the binder's root is the activity's content view, that root carries the
 * generated splash binding, and the newest dialog shows the message text. The order matters: the
 * theme, displays and binder must exist before the view model is set, and the looper must be idled
 * before anything is asserted.
 */
package com.obvador.app.platform.presentation.splash

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvador.app.platform.databinding.SplashScreenBinding
import com.obvador.app.platform.domain.interactor.splash.model.SplashState
import com.obvador.app.platform.model.DialogMessage
import com.obvador.app.platform.presentation.splash.view.SplashViewBinder
import com.obvador.app.platform.presentation.splash.viewModel.SplashViewModel
import com.obvador.app.platform.presentation.system.AlertDialogDisplay
import com.obvador.app.platform.presentation.system.MessageBindingImpl
import com.obvador.app.platform.presentation.system.ProgressDialogDisplay
import com.obvador.app.platform.presentation.system.SnackBarPresenter
import io.reactivex.Observable
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The splash screen's content as SplashActivity sets it: SplashViewBinder inflates activity_splash through
 * DataBindingUtil, whose root mapper finds the splash binding, and the binding hands the splash view model's
 * dialog messages to the system message binding, which shows them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashLayoutTest {

    @Test
    fun `the splash layout binds through the app's mapper and shows the view model's dialog`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Set before the dialog displays are built from the activity, so the views they inflate
        // resolve against a MaterialComponents theme.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_DarkActionBar)
        // Both dialog displays get the same activity, so the alert shown for the message is the
        // dialog that ShadowDialog reports below.
        val messages = MessageBindingImpl(SnackBarPresenter(false, 0, 0), AlertDialogDisplay(activity), ProgressDialogDisplay(activity))
        val binder = SplashViewBinder(activity, messages)

        binder.setViewModel(object : SplashViewModel {
            // Observable.just emits this one message and completes, so exactly one alert is
            // expected; "Back soon" is the text searched for in its views.
            override val dialogMessages = Observable.just(DialogMessage("Closed", "Back soon", "OK"))
            override val splashState: LiveData<SplashState> = MutableLiveData()
            // Every lifecycle hook does nothing and splashState never receives a value, so the
            // dialog stream is the only thing that can change the screen.
            override fun subscribeToSplash() = Unit
            override fun onCreate() = Unit
            override fun start() = Unit
            override fun onStart() = Unit
            override fun onResume() = Unit
            override fun onDestroy() = Unit
            override fun onCleared() = Unit
        })
        // the binding runs on the next frame, once its root is attached
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        // assertSame checks identity: the binder's own root must be the first child of
        // android.R.id.content, not a wrapper around it.
        assertSame(binder.root, activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // getBinding reads the binding tagged on the root, and the is-check fails on null, so this
        // fails if the layout was inflated without the app's binding mapper.
        assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(binder.root) is SplashScreenBinding)
        // The most recently created dialog in this test; with a single message it is the alert.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The collected texts double as the failure message, so a failing run prints every string
        // the dialog shows.
        assertTrue(texts(dialog.window!!.decorView).toString(), "Back soon" in texts(dialog.window!!.decorView))
    }

    /**
     * Depth-first walk: a TextView yields its text, a ViewGroup yields its children's texts in
     * child order, and any other view yields nothing; a dialog holding a title and a message
     * TextView gives a two-element list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
