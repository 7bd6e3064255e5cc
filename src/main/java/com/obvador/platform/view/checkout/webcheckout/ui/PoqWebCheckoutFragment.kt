/*
 * Hosts the web checkout screen. It inflates the layout, makes its toolbar the activity's action
 * bar with a close icon, and finds the WebCheckoutView, which observes the view lifecycle and
 * starts loading right away. System back is sent to the view's goBack and the toolbar home item to
 * its close. The back callback is added in onCreateView and removed in onDestroyView.
 */
package com.obvador.platform.view.checkout.webcheckout.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.obvador.platform.core.ui.setupToolbarWithCloseIcon
import com.obvador.webcheckout.WebCheckoutLayoutIds
import com.obvador.webcheckout.WebCheckoutViewIds

open class PoqWebCheckoutFragment : WebCheckoutFragment() {

    private var backCallback: OnBackPressedCallback? = null

    private var webCheckoutView: WebCheckoutView? = null

    private fun setupToolbar(toolbar: Toolbar?) {
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            setupToolbarWithCloseIcon()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(WebCheckoutLayoutIds.webCheckout, container, false)

        // Without this, onOptionsItemSelected would not receive the toolbar's home item.
        setHasOptionsMenu(true)
        val toolbar = root.findViewById<Toolbar>(WebCheckoutViewIds.toolbar)
        setupToolbar(toolbar)

        // Added without a lifecycle owner, so it stays active until removed in onDestroyView. It
        // is created before webCheckoutView is assigned, which is why the call is null-safe.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback {
            webCheckoutView?.goBack()
        }

        webCheckoutView = root.findViewById<WebCheckoutView>(WebCheckoutViewIds.webCheckoutView)?.also {
            viewLifecycleOwner.lifecycle.addObserver(it)
            it.load()
        }

        return root
    }

    override fun onDestroyView() {
        // Removing the callback here stops back presses from reaching a destroyed view.
        backCallback?.remove()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                webCheckoutView?.close()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
