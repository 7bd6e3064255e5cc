/*
 * Inflates the product video layout and, once the view exists, hands the ProductVideo from its
 * navigation arguments to the root. The cast in onViewCreated requires PDP_VIDEO_VIEW's root to be
 * a PoqPdpVideoView, and any other root throws ClassCastException.
 */
package com.obvador.platform.view.video.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.obvador.platform.view.video.VideoLayouts

/**
 * The start destination of the video screen: shows the product video of its [ProductVideoArgs].
 */
open class PoqPdpVideoFragment : Fragment() {

    private val args: ProductVideoArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(VideoLayouts.PDP_VIDEO_VIEW, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as PoqPdpVideoView).setUp(args.productVideo)
    }
}
