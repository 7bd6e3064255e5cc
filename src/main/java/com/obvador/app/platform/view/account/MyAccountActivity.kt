/*
 * Shows the account screen by putting a new MyAccountFragment into the content container in
 * onCreate. It forwards every activity result to that fragment, reports content block clicks to
 * banner analytics, and removes search from the top bar menu. The fragment field is assigned only
 * in onCreate, so onActivityResult depends on onCreate having run first.
 */
package com.obvador.app.platform.view.account

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import com.obvador.app.platform.R
import com.obvador.app.platform.domain.analytics.v1.banners.BannerTracker
import com.obvador.app.platform.presentation.myaccount.view.MyAccountFragment
import com.obvador.app.platform.view.base.BaseActivity
import com.obvador.app.platform.view.contentBlocks.base.ContentBlockManager
import com.obvador.app.platform.view.contentBlocks.models.UIContentBlock
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import org.koin.android.ext.android.get
import javax.inject.Inject

class MyAccountActivity : BaseActivity(), HasAndroidInjector, ContentBlockManager.Listener {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private lateinit var myAccountFragment: MyAccountFragment

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Resolved from Koin on first use, which is the first content block click, not when the
     * activity is built.
     */
    private val bannerAnalytics by lazy { get<BannerTracker>() }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passed on explicitly so the hosted fragment gets each result the activity receives,
        // after the base class has handled it.
        myAccountFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onContentBlockClick(contentBlock: UIContentBlock) {
        // A block with no title is still tracked, with an empty string as its title.
        bannerAnalytics.trackHomeAction(contentBlock.title.orEmpty())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_account)
        // A new fragment is made on every onCreate, including after recreation. Replace removes
        // any fragment restored into the container, so only this instance stays attached.
        myAccountFragment = MyAccountFragment()
        supportFragmentManager.beginTransaction()
                .replace(R.id.f_my_account_content, myAccountFragment)
                .commit()
    }

    /**
     * Creates the top bar menu
     *
     * @param menu menu object
     * @return the result of the superclass call
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // apply keeps the superclass's Boolean as the return value while the search item is hidden
        // in the same menu.
        return super.onCreateOptionsMenu(menu).apply {
            hideMenuItem(menu, R.id.menu_search)
        }
    }

    companion object
}
