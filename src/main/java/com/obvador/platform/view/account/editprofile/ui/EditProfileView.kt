package com.obvador.platform.view.account.editprofile.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.obvador.platform.core.ui.lifecycleOwner
import org.koin.core.component.KoinComponent

/**
 * The edit profile screen's view. Its activity only shows it: the view follows the screen's
 * lifecycle once it is attached and sets itself up when the screen is created.
 */
abstract class EditProfileView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), DefaultLifecycleObserver, KoinComponent {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        context.lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) = initView()

    /**
     * Sets the view up; by default the profile form ([setupView]).
     */
    open fun initView() = setupView()

    /**
     * Binds the profile form to its view model and loads the profile.
     */
    abstract fun setupView()
}
