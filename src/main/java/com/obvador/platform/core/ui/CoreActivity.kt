/*
 * Base activity that forwards lifecycle and touch events to injected hooks, treats the toolbar
 * home item as back, and shows a no-network snack bar. Connectivity comes from the shared
 * ConnectivityView's isConnected, observed from onCreate; each value updates the banner and is
 * cached in networkAvailable. onResume uses that cached value to show or dismiss the banner again.
 * Hooks run after super on the start side and before super in onDestroy, which also disposes the
 * collected disposables.
 */
package com.obvador.platform.core.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.core.presentation.R
import com.obvador.core.presentation.shared.ConnectivityView
import com.obvador.platform.core.ui.livedata.observeWithLifecycle
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * Base class for all activities.
 */
open class CoreActivity : AppCompatActivity() {
    private val lifecycleHooks: CoreActivityLifecycle by inject()

    @JvmField
    val systemNotifier: SnackBarDisplay = get()

    /**
     * Starts as true, so a resume before any connectivity value arrives dismisses the banner
     * rather than showing it.
     */
    private var networkAvailable = true

    /**
     * Global (shared) [ConnectivityView].
     */
    protected val sharedViewModel: ConnectivityView = get()

    /**
     * Contains disposable tasks.
     */
    @JvmField
    val disposables = CompositeDisposable()

    /**
     * Takes care of the back navigation (specifically the back arrow)
     * on the toolbar.
     */
    open fun onNavigateBack() {
        // Window touches are turned off first, so further taps are ignored while the back
        // navigation runs.
        disableUserInteraction()
        super.onBackPressed()
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleHooks.onCreate(this, savedInstanceState)

        observeConnectivity()
        sharedViewModel.onStart()
        // activityLabel falls back to an empty string when the manifest lookup fails, so this
        // never throws.
        sharedViewModel.logWarning(activityLabel)
    }

    @CallSuper
    override fun onDestroy() {
        lifecycleHooks.onDestroy(this)

        // Removing observers before onCleared stops any further banner updates on an activity that
        // is being destroyed.
        sharedViewModel.isConnected.removeObservers(this)
        sharedViewModel.onCleared()

        disposables.dispose()
        super.onDestroy()
    }

    @CallSuper
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key code is offered without suspending and the send result is not checked, so super
        // still handles the key either way.
        getEventChannel().trySend(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    @CallSuper
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        sharedViewModel.logInfo(item.title?.toString())
        return when (item.itemId) {
            // The toolbar up arrow is consumed here and routed to onNavigateBack; other items fall
            // through to super.
            android.R.id.home -> {
                onNavigateBack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        lifecycleHooks.onPause(this)
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        lifecycleHooks.onResume(this)
        // Reapplies the last known state, e.g. a network loss recorded while paused shows the
        // banner again on resume.
        updateConnectivityBanner(networkAvailable)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        lifecycleHooks.onStart(this)
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        lifecycleHooks.onStop(this)
    }

    @CallSuper
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        lifecycleHooks.onTouchEvent(this, event)
        return super.onTouchEvent(event)
    }

    private fun updateConnectivityBanner(isConnected: Boolean) {
        networkAvailable = isConnected
        if (isConnected) {
            systemNotifier.dismissSnackBar()
        } else {
            // Without a ViewGroup as the content's first child no banner is shown, though
            // networkAvailable still records false.
            contentViewGroup?.let { view ->
                systemNotifier.showIndefinite(
                    view,
                    getString(R.string.no_network_error_message)
                )
            }
        }
    }

    private fun observeConnectivity() {
        sharedViewModel.isConnected
                        .observeWithLifecycle(this) { isConnected ->
                            updateConnectivityBanner(isConnected)
                        }
    }
}
