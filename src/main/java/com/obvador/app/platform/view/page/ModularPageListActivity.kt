/*
 * Shows a list of pages in a single full-screen fragment. Callers build the launching intent with
 * newIntent, which stores the page id and title as extras. onCreate sets the layout, puts a new
 * PagesFragment in the container and shows the title in the action bar. The activity also hands
 * out dagger's dispatching injector, so fragments it hosts can be injected through it.
 */
package com.obvador.app.platform.view.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.StringIds
import com.obvador.app.platform.ViewIds
import com.obvador.app.platform.view.base.BaseActivity
import com.obvador.app.platform.view.page.fragment.PagesFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class ModularPageListActivity :
    BaseActivity(),
    HasAndroidInjector {

    companion object {

        //region Constants

        private const val KEY_PAGE_ID = "keyPageId"
        /**
         * newIntent writes these keys and getPageTitle and getPageId read them, so all three must
         * use the same keys.
         */
        private const val KEY_PAGE_TITLE = "keyPageTitle"

        //endregion

        //region Public Methods

        fun newIntent(context: Context, pageId: Int, pageTitle: String): Intent {
            // Both extras go on the same intent, so the title and the id always arrive together.
            return Intent(context, ModularPageListActivity::class.java).apply {
                putExtra(KEY_PAGE_ID, pageId)
                putExtra(KEY_PAGE_TITLE, pageTitle)
            }
        }

        //endregion
    }

    //region Variables

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    //endregion

    //region AndroidInjector

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    //endregion

    //region Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before the transaction so that the fragment container view
        // exists.
        setContentView(LayoutIds.activityModularPageList)

        // Replace swaps out whatever fragment is already in the container for a new PagesFragment.
        supportFragmentManager
            .beginTransaction()
            .replace(ViewIds.fragmentContainer, PagesFragment())
            .commit()

        // If the title extra is missing, the action bar shows the actionMore string instead.
        setActionBarTitle(getPageTitle())
    }

    //endregion

    //region Helper Methods

    private fun getPageTitle(): String = intent.getStringExtra(KEY_PAGE_TITLE) ?: getString(StringIds.actionMore)

    /**
     * Returns 0 when the intent has no page id extra.
     */
    fun getPageId(): Int = intent.getIntExtra(KEY_PAGE_ID, 0)

    //endregion

    //region Menu

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Super inflates the menu first, so the item to hide exists, and its result is returned
        // unchanged.
        val inflateResult = super.onCreateOptionsMenu(menu)

        hideMenuItem(menu, ViewIds.hiddenMenuItem)

        return inflateResult
    }

    //endregion
}
