/*
 * Shows a login gate with an image inside a content block list, and on each bind wires the gate to
 * a login view model resolved through Koin. After inflation, a global layout listener compares the
 * block's height with its RecyclerView parent. When the block is taller, the listener switches it
 * to full height and center-crop scaling. The listener stays registered across layout passes until
 * the image reports loaded. An attach-state listener removes it on detach and re-adds it on attach
 * only while the image is still loading.
 */
package com.obvador.app.platform.view.contentBlocks

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.ViewIds
import com.obvador.app.platform.presentation.login.viewmodel.LoginActions
import com.obvador.app.platform.view.common.ProgressImageView
import com.obvador.app.platform.view.contentBlocks.base.ContentBlockView
import com.obvador.app.platform.view.contentBlocks.models.UIContentBlock
import com.obvador.app.platform.view.login.LoginGateView
import com.obvador.platform.core.ui.requireFragmentActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class LoginGateContentBlock(context: Context, parent: ViewGroup) :
    ContentBlockView(context), KoinComponent {

    private val imageView: ProgressImageView
    private val loginGateView: LoginGateView

    init {
        // Must run first, since the two lookups below read from view.
        inflateView(context, LayoutIds.contentBlockLoginView, parent)

        imageView = view.findViewById(ViewIds.contentBlockLoginViewImageView)
        loginGateView = view.findViewById(ViewIds.contentBlockLoginViewLoginGateView)

        addLayoutListener()
    }

    private fun addLayoutListener() {
        // Runs on every layout pass while attached until the image reports loaded, so the height
        // check is repeated while the image is still loading.
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                (view.parent as? RecyclerView)?.let { recyclerView ->
                    // If login gate height is larger than current RecyclerView height,
                    // set the login gate to fill the remaining space
                    if (view.height > recyclerView.height) {
                        // Example: a 1000 px gate in an 800 px RecyclerView gets MATCH_PARENT and
                        // lays out at 800 px, so the check stops firing on later passes.
                        setFullHeight()
                        setCenterCropScale()
                    }
                    if(imageView.isLoaded()) {
                        // Removes the global listener once the image has loaded
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Removing before adding keeps the listener registered at most once when the view is
        // attached again, and once the image has loaded it is not re-added.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                if (!imageView.isLoaded()) {
                    v.viewTreeObserver.addOnGlobalLayoutListener(listener)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        })
    }

    private fun createLoginViewModel(): LoginActions {
        // Koin resolves LoginActions with the FragmentActivity obtained from context as its
        // parameter.
        val loginViewModel: LoginActions = get { parametersOf(context.requireFragmentActivity()) }

        return loginViewModel
    }

    private fun setFullHeight() {
        // The cast expects RecyclerView layout params, which holds because setFullHeight is only
        // called when the parent is a RecyclerView.
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
    }

    private fun setCenterCropScale() {
        imageView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
    }

    override fun bind(uiContentBlock: UIContentBlock) {
        super.bind(uiContentBlock)

        loginGateView.setViewModel(createLoginViewModel())
    }
}
