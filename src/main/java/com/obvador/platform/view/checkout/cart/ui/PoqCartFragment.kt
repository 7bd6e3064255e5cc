/*
 * Runs the cart screen. onCreateView inflates the layout, finds the CartView, ties it to the view
 * lifecycle, initialises it and sets up the toolbar. The options menu holds Edit and Done items:
 * they switch the CartView's edit mode, and their visibility is recomputed whenever any of the
 * CartView's four loading, data or error LiveData changes. While edit mode is on, Back asks before
 * discarding changes. The menu items are assigned only in onCreateOptionsMenu, so the edit-mode
 * helpers and refreshMenuState depend on the menu already existing.
 */
package com.obvador.platform.view.checkout.cart.ui

import com.obvador.platform.core.ui.activityLabel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.obvador.app.platform.presentation.system.DialogDisplay
import com.obvador.cart.R
import com.obvador.platform.core.ui.setCloseNavigation
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

internal open class PoqCartFragment : CartFragment() {

    /**
     * These are assigned in onCreateOptionsMenu. enterEditMode, exitEditMode, refreshMenuState and
     * the discard callback all write to them, so none of these may run before the menu is created.
     */
    private lateinit var editMenuItem: MenuItem
    private lateinit var doneMenuItem: MenuItem

    /**
     * This is the fragment's own copy of the edit state. It decides which menu item shows and
     * whether Back opens the discard dialog.
     */
    private var editMode = false
    private var backCallback: OnBackPressedCallback? = null
    private lateinit var cartView: CartView

    /**
     * The dialog is resolved lazily with the activity as a Koin parameter, so its first use needs
     * the fragment to be attached.
     */
    private val customDialog: DialogDisplay by inject { parametersOf(requireActivity()) }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_cart, menu)

        editMenuItem = menu.findItem(R.id.action_edit)
        doneMenuItem = menu.findItem(R.id.action_done)

        // All four observers use the fragment as lifecycle owner and call the same
        // refreshMenuState, which reads the current value of every source rather than the emitted
        // one.
        cartView.getCartLoading.observe(this) {
            refreshMenuState()
        }
        cartView.updateCartLoading.observe(this) {
            refreshMenuState()
        }
        cartView.displayCartData.observe(this) {
            refreshMenuState()
        }
        cartView.errorScreenLiveData.observe(this) {
            refreshMenuState()
        }

        // In edit mode, Back asks before discarding changes. Otherwise the callback removes itself
        // before re-dispatching Back, so the second dispatch reaches the default handling instead
        // of this callback again. A recreated menu replaces the callback of the previous one.
        backCallback?.remove()
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (editMode) showDiscardDialog() else {
                remove()
                requireActivity().onBackPressed()
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_cart, container, false)
        bindCartView(view)
        // bindCartView runs before this call, so cartView is already set when onCreateOptionsMenu
        // registers its observers.
        setHasOptionsMenu(true)
        setupToolbar(view)

        // The CartView is added as an observer of the view lifecycle, not the fragment lifecycle,
        // so it follows the view being created and destroyed.
        viewLifecycleOwner.lifecycle.addObserver(cartView)
        cartView.initView()

        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_edit -> enterEditMode()
        R.id.action_done -> exitEditMode()
        else -> super.onOptionsItemSelected(item)
    }

    private fun setupToolbar(view: View) {
        // The host activity must be an AppCompatActivity, because the cast throws for any other
        // activity type.
        requireActivity().let { activity ->
            (activity as AppCompatActivity).apply {
                setSupportActionBar(view.findViewById(R.id.toolbar))
                supportActionBar?.apply {
                    title = activity.activityLabel
                    setCloseNavigation(activity)
                }
            }
        }
    }

    /**
     * The callback reloads the cart through refreshCart. It then clears editMode and swaps the
     * menu items back, as exitEditMode does, but it does not call setEditMode(false) on the
     * CartView.
     */
    private fun showDiscardDialog() {
        customDialog.show(
            title = resources.getString(R.string.title_discard_changes),
            message = resources.getString(R.string.message_discard_changes),
            positiveButtonText = resources.getString(R.string.action_continue),
            negativeButtonText = resources.getString(R.string.action_cancel),
            callback = {
                cartView.refreshCart()
                editMode = false
                doneMenuItem.isVisible = false
                editMenuItem.isVisible = true
            }
        )
    }

    private fun bindCartView(view: View) {
        // The !! throws if fragment_cart contains no view with this id.
        cartView = view.findViewById<CartView>(R.id.activity_cart_modular_view)!!
    }

    /**
     * It returns true so that onOptionsItemSelected reports the click as consumed. exitEditMode
     * does the same.
     */
    private fun enterEditMode(): Boolean {
        cartView.setEditMode(true)
        editMode = true
        editMenuItem.isVisible = false
        doneMenuItem.isVisible = true
        return true
    }

    private fun exitEditMode(): Boolean {
        cartView.setEditMode(false)
        editMode = false
        doneMenuItem.isVisible = false
        editMenuItem.isVisible = true
        return true
    }

    /**
     * Both items are hidden while loading, when displayCartData is explicitly false, or when
     * errorScreenLiveData is true. Null values do not hide anything: with all four sources still
     * null and editMode false, only Edit is shown.
     */
    private fun refreshMenuState() {
        if (isCartLoading() || cartView.displayCartData.value == false || cartView.errorScreenLiveData.value == true) {
            editMenuItem.isVisible = false
            doneMenuItem.isVisible = false
        } else {
            editMenuItem.isVisible = !editMode
            doneMenuItem.isVisible = editMode
        }
    }

    /**
     * A source counts as loading only when its value is exactly true, so null and false both count
     * as not loading.
     */
    private fun isCartLoading(): Boolean = cartView.getCartLoading.value == true || cartView.updateCartLoading.value == true
}
