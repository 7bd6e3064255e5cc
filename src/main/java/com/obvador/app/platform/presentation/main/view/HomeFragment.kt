/*
 * A home tab fragment that hands its view to an injected HomeView binder and relays lifecycle, tab
 * and refresh events to it. Injection happens in onAttach, so the binder, view model and navigator
 * are set before onCreateView. Stories play only between resume and pause, and a successful
 * story-screen result updates the story position.
 */
package com.obvador.app.platform.presentation.main.view

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.presentation.main.viewmodel.MainViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

open class HomeFragment : BottomNavigationFragment(), SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var viewBinder: HomeView

    @Inject
    lateinit var viewModel: MainViewModel

    @Inject
    lateinit var navigator: AppNavigator

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets the fields before any later callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinder.inflate(inflater, container)
        return viewBinder.root
    }

    override fun onDestroyView() {
        // The binder is released before super runs, while the fragment's view still exists.
        viewBinder.onRelease()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pausing here and restarting in onResume keeps stories playing only while the fragment is
        // in the foreground.
        viewBinder.pauseStories()
    }

    override fun onResume() {
        super.onResume()
        viewBinder.onResume()
        viewBinder.startStories()
    }

    override fun onSelectedAt(position: Int) {
        super.onSelectedAt(position)
        viewBinder.scrollToPosition(position)
    }

    override fun onSelected() {
        super.onSelected()
        viewBinder.activate()
    }

    override fun onReselected() {
        viewBinder.reselect()
    }

    override fun onRefresh() {
        viewModel.refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Only request code 1000 with RESULT_OK is handled. A missing extra gives position 0, and
        // a null intent changes nothing.
        if (requestCode == STORY_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            intent?.let {
                val position = it.getIntExtra(CURRENT_STORY_POSITION, DEFAULT_STORY_POSITION)
                viewBinder.setStoryPosition(position)
            }
        }
    }

    companion object {
        private const val STORY_ACTIVITY_REQUEST_CODE = 1000
        private const val CURRENT_STORY_POSITION = "currentStoryPosition"
        private const val DEFAULT_STORY_POSITION = 0
    }
}
