package com.obvador.app.client.view.account.login.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.obvador.app.client.navigation.ClientNavigator
import com.obvador.app.platform.presentation.login.viewmodel.LoginActions
import com.obvador.app.platform.view.base.BaseActivity
import com.obvador.app.platform.view.common.ProgressImageView
import com.obvador.app.platform.view.login.LoginGateView
import com.store.liverpoolfc.R
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import javax.inject.Inject

/**
 * Login gate screen of the App
 */
class LiverpoolFCLoginGateActivity : BaseActivity() {

    /**
     * Must be set before onCreate hands it to the login gate view, or it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var loginGateViewModel: LoginActions

    /** Lazy [ClientNavigator] to handle the navigation to and from the current screen */
    private val navigatorLazy: Lazy<ClientNavigator> =
        inject { parametersOf(this@LiverpoolFCLoginGateActivity) }

    /** The application screen navigator */
    private val navigator: ClientNavigator by navigatorLazy

    /**
     * One of the Android's lifecycle methods. This one is called when the activity is created
     *
     * @param savedInstanceState the saved instance of the current state, if any
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_gate)
        // The toolbar must be the support action bar before setupActionBar configures it.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        setupActionBar()
        requireViewById<LoginGateView>(R.id.activity_login_gate_login_gate_view).setViewModel(loginGateViewModel)

        // The safe call lets the layout leave out this image; findViewById then returns null.
        findViewById<ProgressImageView>(R.id.content_block_login_view_image_view)?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)

        setupGuestButton()
    }

    override fun hasActionBar(): Boolean {
        return false
    }

    /**
     * Called after the button is attached and the view is created
     */
    private fun setupGuestButton() {
        // This button must be in the layout, or setting the listener throws a
        // NullPointerException.
        findViewById<Button>(R.id.content_block_login_view_continue_guest_button)
            .setOnClickListener {
                // Continuing as guest opens the web checkout
                navigator.openWebCheckout()
                // openWebCheckout alone would leave this screen open.
                finish()
            }
    }

    /**
     * Shows the options menu without inflating any item
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returning true shows the menu even though it has no items.
        return true
    }

    /**
     * [Activity.onActivityResult] callback for this activity.
     *
     * Opens the web checkout and finishes when request 0 returns [Activity.RESULT_OK].
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 0 with RESULT_OK opens the web checkout; other results leave the gate screen open.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            navigator.openWebCheckout()
            finish()
        }
    }

    companion object {
        /**
         * Creates the intent to start the [LiverpoolFCLoginGateActivity]
         */
        fun createIntent(origin: Context): Intent {
            return Intent(origin, LiverpoolFCLoginGateActivity::class.java)
        }
    }
}
