/*
 * Full-screen activity that plays a carousel of stories passed in its launch intent, drawing them
 * with a Compose screen inside a SwipeBackLayout that lets the user drag the whole screen away.
 * The view model owns the story state. While the activity is started, it collects the view model's
 * uiState to keep the screen on and announce cards, and its events to open categories, product
 * pages, web links and product bottom sheets. Raw touches are intercepted before the children see
 * them, so the activity can pause playback, tell long presses from upward swipes, and lock the
 * swipe-back. The sheet loads share the inherited disposables, and results are dropped once
 * plpSheet is cleared.
 */
package com.obvador.app.platform.view.stories

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.MapIconIds
import com.obvador.app.platform.StringIds
import com.obvador.app.platform.ViewIds
import com.obvador.app.platform.domain.interactor.product.CategoryProductSearch
import com.obvador.app.platform.domain.models.OrderItem
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.domain.repository.ProductRepository
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.util.DialogUtils
import com.obvador.app.platform.util.ListUtils
import com.obvador.app.platform.view.common.SwipeBackLayout
import com.obvador.platform.component.stories.domain.analytics.StoriesTracker
import com.obvador.platform.component.stories.domain.model.StoriesCarousel
import com.obvador.platform.component.stories.domain.model.Story
import com.obvador.platform.core.ui.CoreActivity
import com.obvador.platform.core.ui.popScreenTransition
import com.obvador.platform.core.ui.pushScreenTransition
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.compose.PoqTheme
import com.obvador.platform.view.content.stories.model.StoryCard
import com.obvador.platform.view.content.stories.model.UiStoryCardAction
import com.obvador.platform.view.content.stories.model.UiStoriesState
import com.obvador.platform.view.content.stories.ui.StoriesScreen
import com.obvador.platform.view.content.stories.ui.StoriesUi
import com.obvador.platform.view.content.stories.viewmodel.StoriesViewModel
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.rxkotlin.addTo
import java.io.Serializable
import javax.inject.Inject
import kotlin.math.abs
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * Activity with a stories carousel.
 */
open class StoriesActivity : CoreActivity(), SwipeBackLayout.OnSwipeBackListener, HasAndroidInjector {
    /**
     * Assigned in bindViews, which must run after setContentView has inflated the layout and
     * before setupCompose uses it.
     */
    private lateinit var composeView: ComposeView

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var getProductsInCategoryUseCase: CategoryProductSearch

    /**
     * Built through a Koin factory and stored in the activity's view model store, so the same
     * instance is returned for the life of that store; if anything in that path throws, the
     * instance comes from the root Koin scope instead and is not held by the store.
     */
    private val viewModel: StoriesViewModel by lazy {
        try {
            val activity = requireFragmentActivity()
            val viewModelClass = StoriesViewModel::class
            val factory = KoinViewModelFactory(
                viewModelClass,
                activity.getKoinScope(),
                null,
                contextParameters(activity, null),
            )
            // ViewModelProvider.get needs a Class bounded by ViewModel, so the KClass's Java class
            // is cast to that type.
            @Suppress("UNCHECKED_CAST")
            val modelClass = viewModelClass.java as Class<ViewModel>
            ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
                .get(modelClass) as StoriesViewModel
        } catch (e: Exception) {
            // Falls back to the root Koin scope when the activity view model store can't be used
            KoinJavaComponent.getKoin().scopeRegistry.rootScope
                .get<StoriesViewModel>(StoriesViewModel::class, null, contextParameters(this, null))
        }
    }
    private val storiesUi: StoriesUi by lazy {
        getKoin().get()
    }
    private val navigator: AppNavigator by lazy {
        // The navigator is resolved with this activity as its parameter.
        getKoin().get { parametersOf(this) }
    }
    private val repository: ProductRepository by lazy {
        getKoin().get()
    }
    private val analytics: StoriesTracker by lazy {
        getKoin().get()
    }

    /**
     * swipeBackLayout and backgroundView are created together in createRootView and stay null
     * until setContentView runs.
     */
    private var swipeBackLayout: SwipeBackLayout? = null
    private var backgroundView: View? = null
    /**
     * Holds only the category/PLP sheet while it is open; onPlpBottomSheetClosed resets it to
     * null, and the loaders use null as the signal to discard late results.
     */
    private var plpSheet: PlpBottomSheetDialogFragment? = null
    private var touchStartTime = 0L
    private var touchStartY = 0f
    /**
     * Set to true by onSwipeBackScrolled and reset on every ACTION_DOWN, so it describes only the
     * current gesture.
     */
    private var swipeBackActive = false
    /**
     * Supplied by the Compose screen through its reset lambda and invoked when a Dismiss event
     * arrives.
     */
    private var backCallback: (() -> Unit)? = null

    companion object IntentFactory {
        /**
         * The keys written here are the ones onCreate reads back. A non-null list that does not
         * implement Serializable makes the cast throw.
         */
        fun createIntent(context: Context?, stories: List<Story>?, storyPosition: Int): Intent {
            return Intent(context, StoriesActivity::class.java).apply {
                putExtra("stories", stories as Serializable?)
                putExtra("currentStoryPosition", storyPosition)
            }
        }
    }

    override fun onNavigateBack() {
        // Calls the superclass back handling directly and then plays the push transition.
        super.onBackPressed()
        pushScreenTransition()
    }

    override fun onSwipeBackFinished() {
        finishWithResult()
    }

    /**
     * The background fades as the drag nears completion; for example, percentFinish 0.25 gives
     * alpha 0.75.
     */
    override fun onSwipeBackScrolled(percentScroll: Float, percentFinish: Float) {
        swipeBackActive = true
        backgroundView?.alpha = 1 - percentFinish
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    /**
     * Runs before any child view sees the touch. On ACTION_UP, returning true consumes the event,
     * so after a long press or an upward swipe the Compose children never receive the release.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> onTouchDown(event)
            MotionEvent.ACTION_UP -> if (onTouchUp(event) != null) return true
            MotionEvent.ACTION_MOVE -> lockPullToBack()
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must precede super.onCreate so the injected fields exist. setContentView,
        // bindViews and setupCompose must then run in this order.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        popScreenTransition()
        setFullscreen()
        setContentView(LayoutIds.activity_stories)
        bindViews()
        setupCompose()
        lifecycleScope.launch {
            // Both collectors are launched in the repeat scope, so they are cancelled when the
            // activity drops below STARTED and relaunched when it starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.onEach(::handleUiStoriesState).launchIn(this)
                viewModel.events.onEach(::handleUiStoriesEvent).launchIn(this)
            }
        }
        @Suppress("UNCHECKED_CAST")
        val stories = intent.getSerializableExtra("stories") as List<Story>
        viewModel.setStoriesCarousel(
            StoriesCarousel(stories, null),
            intent.getIntExtra("currentStoryPosition", 0),
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key still goes to super, so the system volume change also happens.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            viewModel.setMuted(false)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // Stops card progress while the activity is not in the foreground; onResume turns it back
        // on.
        viewModel.setShowProgress(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.setShowProgress(true)
        // Re-expands the category/PLP sheet if one is still open.
        plpSheet?.expandSheet()
    }

    /**
     * Every layout set on this activity is placed inside the swipe wrapper rather than becoming
     * the root itself.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(createRootView())

        // Inflated without a parent, so the layout's own root layout parameters are not applied
        // when it is added to the wrapper.
        val view = LayoutInflater.from(this).inflate(layoutResID, null)
        swipeBackLayout?.addView(view)
    }

    private fun createRootView(): View {
        swipeBackLayout = SwipeBackLayout(this).apply {
            setOnSwipeBackListener(this@StoriesActivity)
        }
        backgroundView = FrameLayout(this).apply {
            setBackgroundColor(
                ContextCompat.getColor(this@StoriesActivity, MapIconIds.stories_background)
            )
        }

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // The background is added first so it sits under the swipe layout; fading its alpha during
        // a drag lets whatever lies behind show through.
        return FrameLayout(this).apply {
            addView(backgroundView, params)
            addView(swipeBackLayout)
        }
    }

    private fun bindViews() {
        composeView = findViewById(ViewIds.activity_stories_toolbar)
    }

    private fun setFullscreen() {
        // FLAG_FULLSCREEN is deprecated on newer platform versions, hence the suppression.
        @Suppress("DEPRECATION")
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    private fun setupCompose() {
        // collectAsState recomposes the screen whenever uiState or progress emits. The reset
        // lambda hands back a function that is kept in backCallback.
        composeView.setContent {
            PoqTheme {
                StoriesScreen(
                    uiStoriesState = viewModel.uiState.collectAsState().value,
                    progress = viewModel.progress.collectAsState().value,
                    closeAction = { viewModel.onClose() },
                    imageReady = { id -> viewModel.setCardSelected(id, true) },
                    onClickAction = { viewModel.handleAction() },
                    onClickBack = { viewModel.onPreviousStory() },
                    onClickForward = { viewModel.onNextStory() },
                    durationCallback = { id, timeSeen -> viewModel.trackStoryView(id, timeSeen) },
                    isPlayingCallback = { id, receivedVisibility ->
                        viewModel.setCardSelected(id, receivedVisibility)
                    },
                    reset = { backCallback = it },
                )
            }
        }
    }

    private fun announceStory(storyCard: StoryCard) {
        composeView.announceForAccessibility(getString(StringIds.stories_card_announcement, storyCard.title))
    }

    private fun onTouchDown(event: MotionEvent) {
        // The start position and time feed isSwipeGesture and isLongPress. Playback stays paused
        // until the finger lifts.
        touchStartY = event.y
        touchStartTime = System.currentTimeMillis()
        swipeBackActive = false
        viewModel.setPaused(true)
    }

    /**
     * Returns true when the gesture was handled here and null to let normal dispatch continue;
     * pull-to-back is re-enabled on every release. For example, a touch down at y=400 and up at
     * y=320 after 200 ms moved 80 px upward, more than 50, so the card action runs. Up at y=460
     * moves down and returns null.
     */
    private fun onTouchUp(event: MotionEvent): Boolean? {
        viewModel.setPaused(false)
        swipeBackLayout?.setEnablePullToBack(true)
        return when {
            !swipeBackActive && !isLongPress() && isSwipeGesture(event.y) -> {
                viewModel.handleAction()
                true
            }
            !swipeBackActive && isLongPress() -> true
            else -> null
        }
    }

    /**
     * Lock pull to back if it's a long press.
     */
    private fun lockPullToBack() {
        // Once a press has lasted 500 ms without the swipe layout scrolling, dragging can no
        // longer pull the screen back.
        if (!swipeBackActive && isLongPress()) {
            swipeBackLayout?.setEnablePullToBack(false)
        }
    }

    /**
     * Both conditions together mean the finger ended more than 50 px higher than it started; any
     * downward movement never counts.
     */
    private fun isSwipeGesture(finishTouchYPosition: Float): Boolean =
        abs(finishTouchYPosition - touchStartY) > 50 && finishTouchYPosition < touchStartY

    /**
     * Measured against the current time, so it reports the press length up to the moment of the
     * call.
     */
    private fun isLongPress(): Boolean = System.currentTimeMillis() - touchStartTime >= 500

    private fun setFlagsForKeepScreen(on: Boolean) {
        // The screen stays on only while the current story autoplays.
        if (on) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    private fun finishWithResult() {
        // The result must be set before onBackPressed finishes the activity, or the caller would
        // not receive it.
        setResultWithPosition()
        onBackPressed()
    }

    private fun setResultWithPosition() {
        Intent().apply {
            val currentStory = viewModel.uiState.value.uiStory
            // When no story is shown, the extra carries a null position.
            putExtra("currentStoryPosition", currentStory?.index)
            setResult(Activity.RESULT_OK, this)
        }
    }

    private fun onPlpBottomSheetClosed() {
        // Clearing the reference makes any pending category or id load drop its result. Autoplay
        // is switched off to match setAutoPlay(true) when a sheet opens.
        plpSheet = null
        viewModel.setAutoPlay(false)
    }

    private fun dismissAndClose() {
        // Tracks the dismiss only when a story is shown, then finishes with the current position
        // as the result.
        viewModel.uiState.value.uiStory?.let { story ->
            analytics.trackDismiss(story.title, story.currentCard!!.title)
        }

        finishWithResult()
    }

    /**
     * Executed for every state change.
     */
    private fun handleUiStoriesState(state: UiStoriesState) {
        // Runs on every emission, so the keep-screen flag always follows the current story's
        // autoplay setting.
        state.uiStory?.let { story ->
            setFlagsForKeepScreen(story.isAutoplay)
        }
        // The current card's title is announced on each state emission that has a card, including
        // ones where only other fields changed.
        state.uiStory?.currentCard?.let { currentCard ->
            announceStory(currentCard)
        }
    }

    private fun handleUiStoriesEvent(action: UiStoryCardAction) {
        // The when covers each UiStoryCardAction subtype handled here and dispatches it to
        // navigation, a sheet, the Compose back callback, or the custom-event handler.
        when (action) {
            is UiStoryCardAction.ShowCategory -> showCategory(action)
            is UiStoryCardAction.Dismiss -> backCallback?.invoke()
            is UiStoryCardAction.ShowHome -> dismissAndClose()
            is UiStoryCardAction.CustomEvent -> storiesUi.handleCustomEvent(this, action)
            is UiStoryCardAction.ShowProductDetail -> showProductDetail(action)
            is UiStoryCardAction.ShowProductList -> showProductCarousel(action)
            is UiStoryCardAction.ShowOldProductList -> showOldProductList(action)
            is UiStoryCardAction.ShowWebLink -> showWebLink(action)
            is UiStoryCardAction.ShowOldCategory -> showOldCategory(action)
        }
    }

    private fun showCategory(action: UiStoryCardAction.ShowCategory) {
        viewModel.uiState.value.uiStory?.let { story ->
            analytics.trackCategorySwipe(story.title, story.currentCard!!.title)
        }
        navigator.goToCategory(this, action.id, "", action.title, "")
    }

    private fun showOldCategory(action: UiStoryCardAction.ShowOldCategory) {
        viewModel.uiState.value.uiStory?.let { story ->
            analytics.trackCategorySwipe(story.title, story.currentCard!!.title)
        }
        // Autoplay is turned on while the sheet is up and turned off again in
        // onPlpBottomSheetClosed.
        viewModel.setAutoPlay(true)
        plpSheet = PlpBottomSheetDialogFragment.newCategory(action.title, action.id)
        // Sheet subscriptions are added to disposables alongside the loaders'
        // subscriptions.
        plpSheet?.productClicks?.subscribe(::openProductFromSheet)?.addTo(disposables)
        plpSheet?.dismissEvents?.subscribe { onPlpBottomSheetClosed() }?.addTo(disposables)
        plpSheet?.show(supportFragmentManager, plpSheet?.tag)
        // Loading starts only after the sheet is shown and assigned, since results are discarded
        // while plpSheet is null.
        loadCategoryProducts(action.id)
    }

    private fun showOldProductList(action: UiStoryCardAction.ShowOldProductList) {
        viewModel.setAutoPlay(true)
        viewModel.uiState.value.uiStory?.let { story ->
            analytics.trackPlpSwipe(story.title, story.currentCard!!.title)
        }
        plpSheet = PlpBottomSheetDialogFragment.newPlp(action.title)
        plpSheet?.productClicks?.subscribe(::openProductFromSheet)?.addTo(disposables)
        plpSheet?.dismissEvents?.subscribe { onPlpBottomSheetClosed() }?.addTo(disposables)
        plpSheet?.show(supportFragmentManager, plpSheet?.tag)
        loadProductsByIds(action.externalIds)
    }

    private fun showProductDetail(action: UiStoryCardAction.ShowProductDetail) {
        viewModel.uiState.value.uiStory?.let { story ->
            analytics.trackPdpSwipe(story.title, story.currentCard!!.title)
        }
        navigator.goToNewProductDetail(
            this,
            productId = action.productId,
            listingId = action.listingId,
            source = "stories",
        )
    }

    private fun showProductCarousel(action: UiStoryCardAction.ShowProductList) {
        viewModel.setAutoPlay(true)
        viewModel.uiState.value.uiStory?.let { story ->
            analytics.trackPlpSwipe(story.title, story.currentCard!!.title)
        }
        // This sheet is never stored in plpSheet, so it is not re-expanded in onResume. Its
        // dismissal still runs onPlpBottomSheetClosed, which resets autoplay.
        StoriesCarouselBottomSheetFragment.newInstance(action.productIds, action.title).apply {
            setClickFunction { item -> openProductPageFromCard(item.productId, item.listingId) }
            setDismissFunction(::onPlpBottomSheetClosed)
        }.show(supportFragmentManager, "Stories ProductDetailCarouselBottomSheetFragment")
    }

    private fun showWebLink(action: UiStoryCardAction.ShowWebLink) {
        viewModel.uiState.value.uiStory?.let { story ->
            analytics.trackWebViewSwipe(story.title, story.currentCard!!.title)
        }
        navigator.goToWeb(this, action.url)
    }

    private fun openProductFromSheet(product: Product) {
        // Prefers the colour group id. A product with colorGroupId "" or null opens by its
        // externalID instead.
        val id = if (product.colorGroupId.isNullOrEmpty()) {
            product.externalID
        } else {
            product.colorGroupId
        }
        openProductPageFromCard(id)
    }

    /**
     * A null productId is passed to the navigator as an empty string.
     */
    private fun openProductPageFromCard(productId: String?, listingId: String? = null) {
        navigator.goToNewProductDetail(
            this,
            productId = productId.orEmpty(),
            listingId = listingId,
            source = "stories",
        )
    }

    private fun loadCategoryProducts(categoryId: Int) {
        // Only the first page of category products is requested.
        // The order's quantity is the page the request asks for (SummaryMapper).
        val order = OrderItem.builder()
            .quantity(1)
            .build()

        // A success fills the open sheet. A failure dismisses the sheet and shows the error
        // message in a dialog, but only if the sheet is still open when the result arrives.
        getProductsInCategoryUseCase.getCategoryProducts(categoryId, order)
            .subscribe { result ->
                if (plpSheet == null) return@subscribe
                if (result.isSuccess) applySheetProducts(result.data.products)
                else {
                    plpSheet?.dismiss()
                    DialogUtils.showDialog(this, StringIds.error_dialog_title, result.errorMessage, StringIds.dialog_ok)
                }
            }
            .addTo(disposables)
    }

    private fun loadProductsByIds(externalIds: List<String>) {
        // Uses the same result handling as loadCategoryProducts, except that the repository's
        // product list is given to the sheet without an emptiness check.
        repository.getProductsByIds(externalIds)
            .subscribe { result ->
                if (plpSheet == null) return@subscribe
                if (result.isSuccess) plpSheet?.showProducts(result.data)
                else {
                    plpSheet?.dismiss()
                    DialogUtils.showDialog(this, StringIds.error_dialog_title, result.errorMessage, StringIds.dialog_ok)
                }
            }
            .addTo(disposables)
    }

    private fun applySheetProducts(products: List<Product>) {
        // When ListUtils reports no products, the sheet is left as it is.
        if (!ListUtils.isEmpty(products)) {
            plpSheet?.showProducts(
                products,
            )
        }
    }
}
