package com.obvador.app.platform.presentation.system

import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

class SnackBarPresenter @Inject constructor(
        private val isBottomBarNavigation: Boolean,
        private val bottomNavigationHeight: Int,
        private val snackBarStoriesElevation: Int

) : SnackBarDisplay {

    /**
     * Instance of the current snack bar being displayed.
     *
     */
    private var currentSnackBar: Snackbar? = null

    private fun applyElevation(snackbar: Snackbar) {
        snackbar.view.elevation = snackBarStoriesElevation.toFloat()
    }

    /**
     * Applies additional properties if the application is using a bottom navigation bar.
     *
     */
    private fun applyPosition(snackbar: Snackbar) {
        // With a bottom bar, the snack bar gets a bottom margin and keeps its default elevation;
        // otherwise only its elevation changes.
        if (isBottomBarNavigation) {
            applyBottomBarPosition(snackbar)
        } else {
            applyElevation(snackbar)
        }
    }

    private fun applyBottomBarPosition(snackbar: Snackbar) {

        // Only margin-capable layout params can carry the offset; with others, the snack bar stays
        // where Snackbar places it.
        if (snackbar.view.layoutParams is ViewGroup.MarginLayoutParams) {
            applyBottomMargin(snackbar)
        }
    }

    private fun applyBottomMargin(snackbar: Snackbar) {

        // Space the snack bar away from bottom navigation bar
        val view = snackbar.view
        val params = snackbar.view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(
                params.leftMargin,
                params.topMargin,
                params.rightMargin,
                bottomNavigationHeight
        )

        // Reassigning layoutParams makes the view apply the new margin on its next layout pass.
        view.layoutParams = params
    }

    /**
     * Dismisses a snack bar. The actual snackbar dismissed can be different from the one corresponding
     * this call. It is just the last snack bar shown by the implementor of this interface.
     *
     */
    override fun dismissSnackBar() {
        // This does nothing until showIndefinite has run, because only that method records
        // currentSnackBar.
        currentSnackBar?.dismiss()
    }

    /**
     * Shows a snack bar that keeps on screen until the user or the view itself takes an action
     * for it to dismiss.
     *
     * @param view View to which the snack bar is attached to
     * @param message Message to show
     *
     */
    override fun showIndefinite(view: View, message: String) {
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)

        applyPosition(snackbar)

        snackbar.show()
        // Recorded so dismissSnackBar() can close it; a later showIndefinite replaces the
        // reference.
        this.currentSnackBar = snackbar
        snackbar.view?.requestFocus()
    }

    override fun showSnackBar(view: View, message: String, length: Int, action: SnackBarAction?) {
        val snackBar = Snackbar.make(view, message, length)

        applyPosition(snackBar)
        if (action != null) {
            snackBar.setAction(action.text, action.action)
        }
        snackBar.show()

        snackBar.view.requestFocus()
    }

    /**
     * @see [SnackBarDisplay].
     *
     */
    override fun showShortSnackBar(view: View, message: String,
                                   action: SnackBarAction?) {
        showSnackBar(view, message, Snackbar.LENGTH_LONG, action)
    }
}
