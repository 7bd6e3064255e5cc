package com.obvador.platform.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.core.component.KoinComponent

/**
 * The callbacks that provides the fragment lifecycle.
 */
interface CoreFragmentLifecycle : KoinComponent {

    /**
     * Occurs on creation of fragment.
     */
    fun onCreate(savedInstanceState: Bundle?) {}

    /**
     * Occurs when the view is created.
     */
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

    /**
     * Occurs after the view is created.
     */
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {}

    /**
     * Occurs on fragment starts.
     */
    fun onStart() {}

    /**
     * Occurs on fragment resumes.
     */
    fun onResume() {}

    /**
     * Occurs on fragment pauses.
     */
    fun onPause() {}

    /**
     * Occurs on fragment stops.
     */
    fun onStop() {}

    /**
     * Occurs on destroying the fragment view.
     */
    fun onDestroyView() {}

    /**
     * Occurs on the fragment finish.
     */
    fun onDestroy() {}
}
