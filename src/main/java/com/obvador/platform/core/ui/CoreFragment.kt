/*
 * Base fragment that forwards each lifecycle callback to an injected CoreFragmentLifecycle and to
 * an optional delegate that a subclass can supply. On the start side (onCreate, onStart, onResume)
 * super runs first, then the injected delegate, then the subclass delegate. On teardown (onPause,
 * onStop, onDestroyView, onDestroy) both delegates run before super. onViewCreated is the
 * exception, calling the subclass delegate before the injected one.
 */
package com.obvador.platform.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject

/**
 * Base class for all fragments.
 */
open class CoreFragment : Fragment() {

    private val injectedDelegate: CoreFragmentLifecycle by inject()

    /**
     * Override to add delegates.
     */
    open val delegate: CoreFragmentLifecycle? = null

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectedDelegate.onCreate(savedInstanceState)
        delegate?.onCreate(savedInstanceState)
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        injectedDelegate.onCreateView(inflater, container, savedInstanceState)
        // The view comes only from the subclass delegate and the injected delegate's result is
        // discarded; with no delegate this returns null, so the fragment has no view unless a
        // subclass overrides onCreateView.
        return delegate?.onCreateView(inflater, container, savedInstanceState)
    }

    @CallSuper
    override fun onDestroy() {
        injectedDelegate.onDestroy()
        delegate?.onDestroy()
        super.onDestroy()
    }

    @CallSuper
    override fun onDestroyView() {
        injectedDelegate.onDestroyView()
        delegate?.onDestroyView()
        super.onDestroyView()
    }

    @CallSuper
    override fun onPause() {
        injectedDelegate.onPause()
        delegate?.onPause()
        super.onPause()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        injectedDelegate.onResume()
        delegate?.onResume()
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        injectedDelegate.onStart()
        delegate?.onStart()
    }

    @CallSuper
    override fun onStop() {
        injectedDelegate.onStop()
        delegate?.onStop()
        super.onStop()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Here the subclass delegate sees the new view before the injected one, the reverse of
        // every other callback.
        delegate?.onViewCreated(view, savedInstanceState)
        injectedDelegate.onViewCreated(view, savedInstanceState)
    }
}
