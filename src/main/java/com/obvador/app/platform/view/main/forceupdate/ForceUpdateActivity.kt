/*
 * Shows a blocking update screen whose button label, background image URL, message and store URL
 * all come from cloud settings. onCreate sets the layout, binds the views and then fills each one.
 * Pressing the button opens the store URL through an ACTION_VIEW intent. Every view field is
 * nullable, so a view missing from the layout is silently skipped.
 */
package com.obvador.app.platform.view.main.forceupdate

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.StringIds
import com.obvador.app.platform.ViewIds
import com.obvador.app.platform.model.PoqAppCloudSettings
import com.obvador.app.platform.view.base.BaseActivity
import com.obvador.app.platform.view.common.ProgressImageView

class ForceUpdateActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context?): Intent =
            Intent(context, ForceUpdateActivity::class.java)
    }

    private var updateButton: Button? = null
    private var progressImageView: ProgressImageView? = null
    private var messageView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.layout_activity_force_update)

        // Must run before the setup calls. Otherwise the fields are still null and every ?. call
        // does nothing.
        bindViews()
        setupButton()
        setupImage()
        setupMessage()
    }

    private fun bindViews() {
        updateButton = findViewById(ViewIds.activity_force_update_button)
        progressImageView = findViewById(ViewIds.activity_force_progress_image_view)
        messageView = findViewById(ViewIds.activity_text_view_update_message)
    }

    private fun setupButton() {
        updateButton?.text = PoqAppCloudSettings.getInstance().getString(StringIds.ForceUpdateButton)
        updateButton?.setOnClickListener { openStoreUrl() }
    }

    private fun setupImage() {
        // Replaces the view's layout params so it fills its parent, using RelativeLayout params.
        progressImageView?.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        progressImageView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        val imageUrl: String = PoqAppCloudSettings.getInstance().getString(StringIds.forceUpdateUrl_Android)
        progressImageView?.setImage(imageUrl)
    }

    private fun setupMessage() {
        messageView?.text = PoqAppCloudSettings.getInstance().getString(StringIds.ForceUpdateMessage)
    }

    private fun openStoreUrl() {
        // The URL is read when the button is clicked, not when the screen is created.
        val url = Uri.parse(PoqAppCloudSettings.getInstance().getString(StringIds.ForceUpdateUrl))
        val intent = Intent(Intent.ACTION_VIEW, url).apply {
            // NO_HISTORY keeps the opened activity off the back stack. MULTIPLE_TASK with
            // NEW_DOCUMENT launches it in a separate document task.
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        }
        startActivity(intent)
    }
}
