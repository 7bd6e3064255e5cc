package com.obvador.platform.pagination.adapter.viewholder

import android.view.View
import android.widget.Button
import com.obvador.platform.pagination.R

/**
 * [BaseErrorViewHolder] implementation. This can be used as a base class for creating new error view holder.
 * The layout has to contain a R.id.retry_button for handling the retry action
 */
open class ErrorViewHolder(private val rootView: View, private val retryAction: () -> Unit) : BaseErrorViewHolder(rootView) {

    /**
     * Handles the [View.OnClickListener] to the retry button
     */
    private fun onRetryClick(view: View) {
        // The clicked view is unused, so every click runs the same retryAction.
        retryAction()
    }

    override fun bind() {
        // Each bind replaces any earlier click listener on R.id.retry_button.
        rootView.findViewById<Button>(R.id.retry_button).setOnClickListener(::onRetryClick)
    }
}
