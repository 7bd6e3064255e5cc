package com.obvador.app.platform.presentation.main.view

import android.content.Intent
import android.os.Bundle
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Handles tab switching for the bottom navigation. restoreState must run first: until then no tab
 * fragment is held, so selection, position changes and results do nothing.
 */
interface BottomNavigationController {

    /**
     * A listener for the selection of the bottom navigation options.
     */
    val navigationListener: BottomNavigationView.OnNavigationItemSelectedListener

    /**
     * Called when the current item need to scroll to certain position.
     *
     * @param position The position to scroll to.
     */
    fun onPositionChanged(position: Int)

    /**
     * Restores the bottomNavigationView state.
     *
     * @param savedInstanceState The bundle instance state.
     */
    fun restoreState(savedInstanceState: Bundle?)

    /**
     * Saves the bottomNavigationView state.
     *
     * @param outState The bundle to save the state into.
     */
    fun onSaveInstanceState(outState: Bundle?)

    /**
     * Forwards the activity result.
     *
     * @param requestCode The request code.
     * @param resultCode The result code of the activity
     * @param data The returned data
     */
    fun forwardActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
