/*
 * Shows the login gate screen: onCreate inflates the layout, installs the toolbar as action bar,
 * then hands the injected LoginActions to the gate view inside the layout. The screen closes
 * itself when a result with request code 0 comes back as RESULT_OK.
 */
package com.obvador.app.platform.view.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.ViewIds
import com.obvador.app.platform.presentation.login.viewmodel.LoginActions
import com.obvador.app.platform.view.base.BaseActivity
import com.obvador.app.platform.view.common.ProgressImageView
import javax.inject.Inject

class LoginGateActivity : BaseActivity() {

    /**
     * Must be injected before onCreate passes it to the gate view, or reading it throws.
     */
    @Inject
    lateinit var loginGateViewModel: LoginActions

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled result, leaves the gate open.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activity_login_gate)

        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))

        setupActionBar()

        // requireViewById throws if the layout lacks the gate view, while the progress view below
        // may be absent and is then skipped.
        val loginGateView = requireViewById<LoginGateView>(ViewIds.login_gate_view)
        loginGateView.setViewModel(loginGateViewModel)


        val progressView = findViewById<ProgressImageView?>(ViewIds.progress_image_view)
        progressView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)

    }

    override fun hasActionBar(): Boolean = false

    companion object {

        fun createIntent(origin: Context) = Intent(origin, LoginGateActivity::class.java)
    }
}
