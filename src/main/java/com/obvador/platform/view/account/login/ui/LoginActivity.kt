package com.obvador.platform.view.account.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import com.obvador.platform.core.ui.CoreActivity
import com.obvador.platform.core.ui.popScreenTransition
import com.obvador.platform.core.ui.pushScreenTransition
import com.obvador.platform.view.account.account.AccountIds
import com.obvador.platform.view.account.account.AccountLayouts
import com.obvador.platform.view.account.account.AccountNavGraph

/**
 * An activity representing a Login section.
 */
open class LoginActivity : CoreActivity() {

    /**
     * Retrieves the navController of this NavHost.
     */
    protected val navController by lazy { Navigation.findNavController(this, AccountIds.navHost) }

    /**
     * Handles the back navigation.
     *
     * @see CoreActivity.onNavigateBack
     */
    override fun onNavigateBack() {
        // navigateUp() returns false once the graph is at its start destination, and only then
        // does back fall through to the activity's own handling.
        if (!navController.navigateUp()) {
            super.onNavigateBack()
        }
    }

    /**
     * Init this Activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        popScreenTransition()
        // The layout must be set before the next line, because the lazy navController first runs
        // there and looks up AccountIds.navHost among this activity's views.
        setContentView(AccountLayouts.loginActivity)
        navController.setGraph(AccountNavGraph.loginGraph)
    }

    /**
     * Destroy this Activity.
     */
    override fun onDestroy() {
        // Runs before super.onDestroy() so the transition is applied while the activity is still
        // being torn down.
        pushScreenTransition()
        super.onDestroy()
    }

    /**
     * A static builder to create a new [Intent] for this [Activity].
     */
    companion object Launcher {

        /**
         * Creates a new [Intent] for this [LoginActivity].
         * @param context The [Context] used to create the [Intent].
         *
         * @return The new [Intent] created
         */
        fun createIntent(context: Context) = Intent(context, LoginActivity::class.java)
    }
}
