package com.obvador.platform.view.recentlyviewedv2.ui.detail

import androidx.fragment.app.Fragment

/**
 * Base fragment for the Recently Viewed detail screen. Implementations provide the content.
 */
abstract class RecentlyViewedDetailFragment : Fragment()
