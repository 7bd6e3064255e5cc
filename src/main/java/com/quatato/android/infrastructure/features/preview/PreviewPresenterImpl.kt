/*
 * Builds the preview panel as a view tree added on top of an activity's content, and applies
 * presenter updates to it on that activity's UI thread. It holds the activity only weakly and
 * moves the panel whenever showPanel or navigateTo names another activity. The mode buttons are
 * kept in a map by SdkMode, so later updates can restyle, enable or hide them without rebuilding
 * the panel. The presenter is attached during construction, so it can call these methods as soon
 * as the object exists.
 */
package com.quatato.android.infrastructure.features.preview

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import java.lang.ref.WeakReference

/**
 * The preview panel: a bar over the current activity's content with the release kinds to preview,
 * the selected release and the panel's message; its buttons go to the presenter, which it attaches
 * itself to.
 */
internal class PreviewPresenterImpl(private val presenter: PreviewPresenter) : PreviewView {

    /**
     * A WeakReference does not keep a finished activity alive. Once the activity is collected,
     * every onPanel update is silently dropped.
     */
    private var activity = WeakReference<Activity>(null)
    private var panel: LinearLayout? = null
    private var text: TextView? = null
    private var subtitle: TextView? = null
    private val modeButtons = mutableMapOf<SdkMode, Button>()

    init {
        presenter.attach(this)
    }

    override fun navigateTo(activity: Activity) {
        // Keeps the current shown or hidden state and rebuilds the panel on the new activity. A
        // non-null panel means it is currently shown.
        showPanel(panel != null, activity)
    }

    override fun showPanel(visible: Boolean, activity: Activity?) {
        // The activity passed in comes first, then the last one used. If neither exists, the call
        // does nothing.
        val target = activity ?: this.activity.get() ?: return
        target.runOnUiThread {
            // The old panel is removed before a new one is added, so at most one panel exists even
            // when the activity has not changed.
            removePanel()
            this.activity = WeakReference(target)
            if (visible) addPanel(target)
        }
    }

    private fun addPanel(activity: Activity) {
        // If the activity has no content frame, no panel is built and panel stays null from
        // removePanel.
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // Clearing the map stops updates from reaching buttons that belong to a removed panel.
        modeButtons.clear()
        panel = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // The literal does not fit in an Int, so Kotlin types it as a Long. toInt keeps its 32
            // bits for the colour argument.
            setBackgroundColor(0xEE202020.toInt())
            text = TextView(activity).apply { setTextColor(0xFFFFFFFF.toInt()) }.also(::addView)
            subtitle = TextView(activity).apply { setTextColor(0xFFCCCCCC.toInt()) }.also(::addView)
            addView(LinearLayout(activity).apply {
                // The order of this list is the insertion order of modeButtons, and
                // setSelectedIndex relies on it.
                listOf(
                    SdkMode.PREVIEW_WORKS to presenter::selectInTheWorks,
                    SdkMode.PREVIEW_LAUNCHPAD to presenter::selectLaunchpad,
                    SdkMode.RUNTIME to presenter::selectLive
                ).forEach { (mode, select) ->
                    addView(Button(activity).apply {
                        // The label is the enum constant's name, for example PREVIEW_LAUNCHPAD.
                        text = mode.name
                        setOnClickListener { select() }
                    }.also { modeButtons[mode] = it })
                }
                addView(Button(activity).apply {
                    setText(android.R.string.cancel)
                    setOnClickListener { presenter.exit() }
                })
            })
        }
        // The panel spans the full width at the top of the content frame and is as tall as its
        // contents.
        content.addView(panel, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP
        ))
    }

    private fun removePanel() {
        panel?.let { (it.parent as? ViewGroup)?.removeView(it) }
        panel = null
    }

    private fun onPanel(block: () -> Unit) {
        // The block runs on the remembered activity's UI thread; without an activity it is
        // dropped.
        activity.get()?.runOnUiThread(block)
    }

    override fun selectMode(sdkMode: SdkMode) = onPanel {
        // Bolds the button of the given mode and sets the rest to normal. The design-time modes
        // have no button, so they leave all buttons normal.
        modeButtons.forEach { (mode, button) -> button.setTypeface(null, if (mode == sdkMode) Typeface.BOLD else Typeface.NORMAL) }
    }

    override fun showDialog(title: String, message: String) = onPanel {
        activity.get()?.let { AlertDialog.Builder(it).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show() }
    }

    override fun showMessage(title: String, text: String) = onPanel {
        activity.get()?.let { Toast.makeText(it, "$title: $text", Toast.LENGTH_SHORT).show() }
    }

    /**
     * Undoes the half transparency that setEnabled(false) applies.
     */
    override fun hideLoading() = onPanel { panel?.alpha = 1f }

    override fun destroy() {
        // Removal is posted to the UI thread, but detach runs at once, so the presenter may be
        // detached before the panel is gone.
        onPanel { removePanel() }
        presenter.detach()
    }

    override fun setEnabled(enable: Boolean) = onPanel {
        modeButtons.values.forEach { it.isEnabled = enable }
        // Enabling again does not restore the alpha; only hideLoading does.
        if (!enable) panel?.alpha = 0.5f
    }

    override fun setSelectedIndex(modeIdx: Int) = onPanel {
        // Indexes follow insertion order: 0 is PREVIEW_WORKS, 1 is PREVIEW_LAUNCHPAD and 2 is
        // RUNTIME. An index outside that range changes nothing.
        modeButtons.values.elementAtOrNull(modeIdx)?.let { selected ->
            modeButtons.values.forEach { it.setTypeface(null, if (it == selected) Typeface.BOLD else Typeface.NORMAL) }
        }
    }

    override fun updateVisibility(visibleInformation: PreviewPanelVisibleInformation) = onPanel {
        // GONE takes a hidden button out of the row's layout, so the remaining buttons close up.
        modeButtons[SdkMode.PREVIEW_WORKS]?.visibility = visibleInformation.enableInTheWorks.toVisibility()
        modeButtons[SdkMode.PREVIEW_LAUNCHPAD]?.visibility = visibleInformation.enableLaunchPad.toVisibility()
        modeButtons[SdkMode.RUNTIME]?.visibility = visibleInformation.enableLive.toVisibility()
    }

    override fun setMessageResource(messageResource: Int) = onPanel { text?.setText(messageResource) }

    override fun showText(text: String?) = onPanel { this.text?.text = text }

    override fun showSubtitle(releaseName: String?) = onPanel { subtitle?.text = releaseName }

    private fun Boolean.toVisibility() = if (this) View.VISIBLE else View.GONE
}
