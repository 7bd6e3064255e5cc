package com.obvador.app.platform.presentation.main.stories.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem
import com.obvador.app.platform.presentation.main.stories.viewmodel.PoqStoriesCarouselView

/**
 * The home stories carousel: a horizontal row of stories, filled by the carousel view model.
 */
class StoriesCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var viewModel: PoqStoriesCarouselView? = null

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }

    /**
     * Shows the view model's stories through [storiesAdapter] and starts loading them.
     */
    fun bindStories(storiesViewModel: PoqStoriesCarouselView, storiesAdapter: RxListAdapter<UiStoryCarouselItem>) {
        viewModel = storiesViewModel
        adapter = storiesAdapter
        storiesAdapter.subscribeItems(storiesViewModel.storiesObservable)
        storiesViewModel.start()
    }

    /**
     * Scrolls to the story the viewer was left on.
     */
    fun setPosition(position: Int) {
        viewModel?.setSelectedIndex(position)
        scrollToPosition(position)
    }

    fun reset() {
        smoothScrollToPosition(0)
    }

    fun onRecycled() {
        (adapter as? RxListAdapter<*>)?.clearSubscriptions()
    }
}
