/*
 * createIntent stores the category id and optional title as extras. onCreate puts a new
 * CategoriesFragment in the content area and sets the action bar title only when a title was
 * given. The fragment can read categoryId back from the intent. Through androidInjector, the
 * activity supplies Dagger injection to its fragments.
 */
package com.obvador.app.platform.view.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obvador.app.platform.view.base.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * The category page that AppNavigator.openPage opens: it hosts a CategoriesFragment, which lists the
 * subcategories of the category id it was started with, under its title.
 */
class CategoryListActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Gives 0 when the intent has no id extra.
     */
    val categoryId: Int get() = intent.getIntExtra(KEY_CATEGORY_ID, 0)

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, so after recreation the restored fragment is replaced by a
        // new one.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, CategoriesFragment()).commit()
        intent.getStringExtra(KEY_TITLE)?.let { setActionBarTitle(it) }
    }

    companion object {
        private const val KEY_CATEGORY_ID = "categoryId"
        private const val KEY_TITLE = "title"

        /**
         * A null title is stored as a null extra, so onCreate leaves the action bar title
         * unchanged.
         */
        fun createIntent(context: Context, categoryId: Int, title: String?): Intent =
            Intent(context, CategoryListActivity::class.java)
                .putExtra(KEY_CATEGORY_ID, categoryId)
                .putExtra(KEY_TITLE, title)
    }
}
