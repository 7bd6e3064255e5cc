/*
 * Renders a Compose carousel of user-generated content for one id, drawing on per-id state held in
 * a view model. setUp asks the view model to load items only when it has none for that id. It then
 * installs content that collects the view model's state map and draws the carousel once an entry
 * for the id exists. The view observes the context's lifecycle so that onStart can rebuild the
 * composition while attached. Carousel taps go to the analytics tracker before reaching the
 * caller's callback.
 */
package com.obvador.platform.view.content.usergeneratedcontent.view

import com.obvador.platform.core.ui.lifecycle
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.usergeneratedcontent.domain.analytics.UgcAnalytics
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentRequest
import com.obvador.platform.core.ui.compose.PoqTheme
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.content.usergeneratedcontent.ui.UserGeneratedContentCarousel
import com.obvador.platform.view.content.usergeneratedcontent.viewmodel.UserGeneratedContentListViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent

/**
 * A [UserGeneratedContentCarouselView] implementation that is extension-friendly.
 */
open class PoqUserGeneratedContentCarouselView(
    context: Context,
    attrs: AttributeSet?,
) : UserGeneratedContentCarouselView(context, attrs) {

    /**
     * Adding the observer here is what lets onStart below run for this view, and it is in place
     * before any setUp call.
     */
    init {
        context.lifecycle.addObserver(this)
    }

    /**
     * The instance lives in the activity's ViewModelStore, so carousels in one activity share it
     * and its per-id state. Any exception, such as not finding a FragmentActivity, falls back to a
     * Koin instance outside that store.
     */
    protected val viewModel: UserGeneratedContentListViewModel by lazy {
        try {
            val activity = context.requireFragmentActivity()
            ViewModelProvider(
                activity.viewModelStore,
                KoinViewModelFactory(
                    UserGeneratedContentListViewModel::class,
                    activity.getKoinScope(),
                    null,
                    contextParameters(activity, null),
                ),
                activity.defaultViewModelCreationExtras
            ).get(
                @Suppress("UNCHECKED_CAST")
                (UserGeneratedContentListViewModel::class.java as Class<ViewModel>)
            ) as UserGeneratedContentListViewModel
        } catch (exception: Exception) {
            // Without a usable activity, resolve the view model from the root Koin scope.
            KoinJavaComponent.getKoin().get<UserGeneratedContentListViewModel>(
                parameters = contextParameters(context, null)
            )
        }
    }

    private val tracker: UgcAnalytics by inject()

    /**
     * The content is kept in the view's content state. It is composed now only if the view is
     * attached; otherwise the flag defers composition until attach.
     */
    private fun setContent(content: @Composable () -> Unit) {
        setShouldCreateCompositionOnAttachedToWindow(true)
        this.content.value = content
        if (isAttachedToWindow) {
            createComposition()
        }
    }

    override fun setUp(
        id: String,
        title: String?,
        subtitle: String?,
        userGeneratedContentRequest: UserGeneratedContentRequest,
        isVisible: (Boolean) -> Unit,
        itemClicked: (Int) -> Unit,
    ) {
        // Skipping the load when the id already has an item stops a rebound view from fetching the
        // same content again.
        if (viewModel.hasItem(id).not()) {
            viewModel.loadItems(id, userGeneratedContentRequest)
        }

        setContent {
            val content by viewModel.state.collectAsState()
            val uiState = content[id]
            // Nothing renders until the view model has an entry for this id.
            if (uiState != null) {
                PoqTheme {
                    UserGeneratedContentCarousel(
                        id = id,
                        title = title,
                        state = uiState,
                        onLazyItemChanged = { listState -> viewModel.setListState(id, listState) },
                        onBooleanChanged = isVisible,
                        itemClicked = { index, post ->
                            tracker.trackCarouselItemTap(post.id, title)
                            itemClicked(index)
                        }
                    )
                }
            }
        }
    }

    /**
     * An attached view rebuilds its composition from the stored content on start, while a detached
     * view waits for attach.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (isAttachedToWindow) {
            createComposition()
        }
    }
}
