/*
 * Hosts the bottom-navigation screen. It builds the data-bound layout, toolbar and navigation bar,
 * then selects the tab named in the launching intent, shows any error extra in a snackbar and may
 * ask for an in-app review and notification permission. The fields marked @Inject are read from
 * onCreate onward, so they must already be set by then; the other collaborators come from Koin,
 * mostly lazily. Tab selection, saved state, activity results and key presses all pass through
 * BottomNavigationController. While the screen is started it also consumes deferred deep-link
 * results from LinkResultHolder.
 */
package com.obvador.app.platform.presentation.main.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.play.core.review.ReviewManagerFactory
import com.obvador.app.platform.BindingIds
import com.obvador.app.platform.DrawableIds
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.ViewIds
import com.obvador.app.platform.di.PlatformKoinModule
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.main.factory.BottomNavigationItemFactory
import com.obvador.app.platform.presentation.main.viewmodel.BottomNavigationViewModel
import com.obvador.app.platform.presentation.system.MessageBinding
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.app.platform.view.base.BaseActivity
import com.obvador.platform.component.banner.domain.model.PreviewMode
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.notifications.PermissionRequester
import com.obvador.platform.notifications.domain.interactor.NotificationInteractor
import com.obvador.platform.notifications.domain.interactor.NotificationsSettingsInteractor
import com.obvador.platform.notifications.view.ui.NotificationsRequestBottomSheetFragment
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.content.links.LinkResultHolder
import com.obvador.platform.view.content.links.navigator.DeepLinkNavigator
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import javax.inject.Inject
import kotlinx.coroutines.launch

open class BottomNavigationActivity : BaseActivity(), HasAndroidInjector {

    companion object {

        /**
         * Extra keys shared by createIntentWithExtras and the getters below; the writer and the
         * reader must use the same key, or the getters fall back to their defaults.
         */
        private const val KEY_BOTTOM_NAVIGATION_ITEM_ID = "bottomNavigationItemId"
        private const val KEY_ERROR = "error"
        private const val KEY_MESSAGE = "message"
        private const val KEY_SHOW_RATE_APP = "showRateApp"
        private const val KEY_DATE_PREVIEW = "datePreviewModeKey"

        /**
         * Sets only the tab and the rate-app flag. The error, message and preview extras are
         * stored as null, so getStringExtra later returns null and those features stay off.
         */
        fun createIntent(
            context: Context,
            bottomNavigationItemId: Int,
            showRateApp: Boolean
        ): Intent = createIntentWithExtras(context, bottomNavigationItemId, showRateApp, null, null, null)

        /**
         * Always targets BottomNavigationActivity itself, even when called from a subclass.
         */
        @JvmStatic
        protected fun createIntentWithExtras(
            context: Context,
            bottomNavigationItemId: Int,
            showRateApp: Boolean,
            error: String?,
            pushMessage: String?,
            datePreviewMode: String?
        ): Intent = Intent(context, BottomNavigationActivity::class.java)
            .putExtra(KEY_BOTTOM_NAVIGATION_ITEM_ID, bottomNavigationItemId)
            .putExtra(KEY_SHOW_RATE_APP, showRateApp)
            .putExtra(KEY_ERROR, error)
            .putExtra(KEY_MESSAGE, pushMessage)
            .putExtra(KEY_DATE_PREVIEW, datePreviewMode)

        /**
         * Opens the first tab with no review prompt; getDatePreviewMode later wraps the string in
         * a PreviewMode.
         */
        fun createDatePreviewIntent(context: Context, datePreviewMode: String?): Intent {
            return createIntentWithExtras(
                context,
                PoqBottomNavigationView.ITEM_ONE_ID,
                false,
                null,
                null,
                datePreviewMode
            )
        }

        /**
         * Opens the first tab; showIntentError shows the error string as a short snackbar once the
         * view exists.
         */
        fun createErrorIntent(
            context: Context,
            error: String?,
            message: String?
        ) = createIntentWithExtras(
            context,
            PoqBottomNavigationView.ITEM_ONE_ID,
            false,
            error,
            message,
            null
        )

    }

    @Inject
    internal lateinit var viewModel: BottomNavigationViewModel

    @Inject
    internal lateinit var platformUtils: MessageBinding

    @Inject
    internal lateinit var bottomNavigationItemFactory: BottomNavigationItemFactory

    @Inject
    internal lateinit var bottomNavigationFragmentManager: BottomNavigationController

    @Inject
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    internal lateinit var snackBar: SnackBarDisplay

    /**
     * Looked up by a qualifier name, it turns a deep-link failure's error into the text shown in
     * the snackbar.
     */
    private val mapper: Mapper<String, PoqError> by inject(named(PlatformKoinModule.getMapperClassName()))
    /**
     * Lazy, so the Koin lookup, which receives this activity as a parameter, happens only on the
     * first deep-link success.
     */
    private val navigator by lazy { getKoin().get<DeepLinkNavigator> { parametersOf(this) } }
    private val notificationsManager by lazy { getKoin().get<PermissionRequester>() }
    private val permissionInteractor by lazy { getKoin().get<NotificationInteractor>() }
    private val settingsInteractor by lazy { getKoin().get<NotificationsSettingsInteractor>() }

    /**
     * Assigned in setupNavigationView. Every later use (snackbars, selection, onDestroy) throws
     * UninitializedPropertyAccessException if it runs before that.
     */
    private lateinit var navigationView: PoqBottomNavigationView

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Does nothing when the extra is absent or null.
     */
    private fun showIntentError() {
        intent.getStringExtra(KEY_ERROR)?.let {
            snackBar.showShortSnackBar(navigationView, it)
        }
    }

    /**
     * Falls back to ITEM_ONE_ID when the intent was not built by the factories above.
     */
    private fun getBottomNavigationItemId(intent: Intent): Int = intent
        .getIntExtra(KEY_BOTTOM_NAVIGATION_ITEM_ID, PoqBottomNavigationView.ITEM_ONE_ID)

    fun getDatePreviewMode(): PreviewMode? = intent.getStringExtra(KEY_DATE_PREVIEW)?.let { PreviewMode(it) }

    fun shouldShowRateApp(): Boolean = intent.getBooleanExtra(KEY_SHOW_RATE_APP, false)

    /**
     * The toolbar is optional; if the layout has none and no action bar exists, the apply block is
     * skipped. The home icon shows while up navigation stays disabled, and the title is blanked.
     */
    private fun setupToolbar() {
        findViewById<Toolbar>(ViewIds.toolbar)?.let { toolbar ->
            setSupportActionBar(toolbar)
        }
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(DrawableIds.home_as_up_indicator)
            title = ""
        }
    }

    /**
     * Must run before setupToolbar and setupNavigationView, because both look up views inside this
     * layout.
     */
    private fun setupDataBinding() {
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(
            this, resources.resolveResourceId(LayoutIds.bottomNavigationLayout)
        )
        binding.setBindingVariable(BindingIds.viewModel, viewModel)
    }

    /**
     * requireViewById throws if the layout lacks the view. The controller's listener is installed
     * here, so selections made after this point reach it.
     */
    private fun setupNavigationView() {
        navigationView = requireViewById<PoqBottomNavigationView>(ViewIds.activity_bottom_navigation_view)
        navigationView.setupNavigationViewItems(bottomNavigationItemFactory)
        navigationView.setOnNavigationItemSelectedListener(bottomNavigationFragmentManager.navigationListener)
    }

    /**
     * Runs asynchronously; if the request fails, no prompt is shown and no error is reported.
     */
    private fun requestAppReview() {
        val reviewManager = ReviewManagerFactory.create(this)
        reviewManager.requestReviewFlow()
            .addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    reviewManager.launchReviewFlow(this, request.result)
                }
            }
    }

    /**
     * Valid only after setupNavigationView has assigned navigationView.
     */
    fun selectNavigationItem(itemId: Int) {
        navigationView.selectedItemId = itemId
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        bottomNavigationFragmentManager.forwardActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered first but collects only from STARTED, which comes after onCreate returns, so
        // navigationView is assigned before a failure snackbar can use it.
        observeDeferredDeepLink()

        // Setup
        setupDataBinding()
        setupToolbar()
        // Restores the controller's state before the navigation view and the first selection use
        // it.
        bottomNavigationFragmentManager.restoreState(savedInstanceState)
        setupNavigationView()

        // Paired with viewModel.stop in onDestroy.
        viewModel.start()
        showIntentError()
        selectNavigationItem(getBottomNavigationItemId(intent))
        if (shouldShowRateApp()) requestAppReview()

        requestNotificationsPermission()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        // Hides this item after the base class has built the menu, keeping the base result.
        hideMenuItem(menu, ViewIds.hidden_menu_item)
        return result
    }

    override fun onDestroy() {
        // Tears down the view, then the view model, and calls super last.
        navigationView.dispose()
        viewModel.stop()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every key press is passed to the controller before the default handling runs.
        bottomNavigationFragmentManager.onPositionChanged(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the tab is updated. The activity's intent property still holds the launching
        // intent, so the error, rate-app and preview getters keep reading the old extras.
        intent?.let { selectNavigationItem(getBottomNavigationItemId(it)) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The controller writes into the bundle before super saves; restoreState reads it back in
        // onCreate.
        bottomNavigationFragmentManager.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    private fun requestNotificationsPermission() {
        // Called synchronously during onCreate, before the coroutine that may request permission.
        notificationsManager.observeActivityPermission(this)
        lifecycleScope.launch {
            // Nothing happens when the interactor reports that no request is needed; otherwise
            // settings are updated before the request. The callback shows the request bottom
            // sheet.
            if (!permissionInteractor.shouldRequestPermission()) return@launch

            settingsInteractor.update()

            notificationsManager.requestPermissionFromActivity(this@BottomNavigationActivity) {
                supportFragmentManager.beginTransaction()
                    .add(NotificationsRequestBottomSheetFragment(), "NotificationSheet")
                    .commit()
            }
        }
    }

    private fun observeDeferredDeepLink() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                LinkResultHolder.resultState.collect { result ->
                    result?.let {
                        // Cleared before handling so each result is acted on once; a restart of
                        // the collector after stop and start sees null and skips it.
                        LinkResultHolder.resultState.value = null
                        when (it) {
                            is PoqResult.Success -> navigator.navigate(
                                this@BottomNavigationActivity, it.value
                            )
                            is PoqResult.Failure -> snackBar.showShortSnackBar(
                                navigationView, mapper.map(it.error)
                            )
                        }
                    }
                }
            }
        }
    }

}
