/*
 * Makes the splash layout the activity's content view through data binding and binds the splash
 * view model and the system message binding into it. The binding exists only after setViewModel
 * runs, so root must not be read before then.
 */
package com.obvador.app.platform.presentation.splash.view

import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.obvador.app.platform.R
import com.obvador.app.platform.databinding.SplashScreenBaseBinding
import com.obvador.app.platform.presentation.splash.viewModel.SplashViewModel
import com.obvador.app.platform.presentation.system.MessageBinding
import com.obvador.app.platform.view.ContentView
import javax.inject.Inject

/**
 * Splash [ContentView].
 */
class SplashViewBinder @Inject constructor(
    private val activity: Activity,
    private val systemMessageHandler: MessageBinding
) : ContentView<SplashViewModel> {

    /**
     * Assigned only in setViewModel; reading root earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SplashScreenBaseBinding

    override val root: View
        get() = binding.root

    override fun setViewModel(viewModel: SplashViewModel) {
        // Each call inflates the layout again and replaces the activity's content view.
        binding =
            DataBindingUtil.setContentView(
                activity,
                R.layout.activity_splash
            )
        binding.setViewModel(viewModel)
        binding.setSystemViewModel(systemMessageHandler)
    }

}
