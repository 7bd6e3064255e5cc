package com.obvador.app.platform.view.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obvador.platform.core.ui.CoreActivity

/**
 * The category page that AppNavigator.openPage opens: it reads back the category id and title it was
 * started with and shows the title.
 */
class CategoryListActivity : CoreActivity() {

    val categoryId: Int get() = intent.getIntExtra(KEY_CATEGORY_ID, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra(KEY_TITLE)?.let { title = it }
    }

    companion object {
        private const val KEY_CATEGORY_ID = "categoryId"
        private const val KEY_TITLE = "title"

        fun createIntent(context: Context, categoryId: Int, title: String?): Intent =
            Intent(context, CategoryListActivity::class.java)
                .putExtra(KEY_CATEGORY_ID, categoryId)
                .putExtra(KEY_TITLE, title)
    }
}
