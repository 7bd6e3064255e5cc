/*
 * Hosts a web page. onCreate inflates web_screen_view and binds the injected WebViewModel to it,
 * with the activity as lifecycle owner. It then hands each layout state the view model emits to
 * the first WebViewLayout among the root's direct children. createIntent writes the url and the
 * optional title that onCreate passes to showLayout.
 */
package com.obvador.platform.view.webview.screen.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import com.obvador.platform.view.webview.R
import com.obvador.platform.view.webview.layout.ui.WebViewLayout
import com.obvador.platform.view.webview.screen.viewmodel.WebViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * A web page in a screen of its own (extras keyUrl and keyTitle): the [WebViewModel] gives the
 * page with its cookies, and the layout's [WebViewLayout] loads it.
 */
open class WebScreenActivity : AppCompatActivity() {

    /**
     * The activity is passed as the Koin parameter, and the view model is resolved on first use in
     * onCreate.
     */
    private val viewModel: WebViewModel by inject { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.web_screen_view, null) as ViewGroup
        setContentView(root)
        DataBindingUtil.bind<ViewDataBinding>(root)?.apply {
            lifecycleOwner = this@WebScreenActivity
            setVariable(BR.viewModel, viewModel)
        }
        // first() throws if no direct child of the root is a WebViewLayout.
        val webViewLayout = root.children.filterIsInstance<WebViewLayout>().first()
        lifecycle.addObserver(webViewLayout)
        viewModel.getLayoutState().observe(this) { webViewLayout.setUp(it) }
        // showLayout runs only while the view model reports it is not yet initialized. A missing
        // url becomes an empty string, and the title may stay null.
        if (!viewModel.isInitialized()) {
            viewModel.showLayout(intent.getStringExtra(KEY_URL).orEmpty(), intent.getStringExtra(KEY_TITLE))
        }
    }

    companion object {

        const val KEY_URL = "keyUrl"
        const val KEY_TITLE = "keyTitle"

        fun createIntent(context: Context, url: String, title: String?): Intent =
            Intent(context, WebScreenActivity::class.java)
                .putExtra(KEY_URL, url)
                .putExtra(KEY_TITLE, title)
    }
}
