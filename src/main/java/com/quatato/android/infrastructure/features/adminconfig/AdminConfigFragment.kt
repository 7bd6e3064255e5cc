/*
 * Hosts the admin configuration screen: it builds the view from its layout, forwards switch and
 * button taps to a LogConfigPresenter taken from ServiceLocator, and applies what that presenter
 * pushes back. A progress dialog is shown as soon as the view is created and is hidden by the
 * first setEnabled call. The presenter is attached in onViewCreated and detached in onDestroyView,
 * where the binding is also cleared, so later setEnabled calls leave the switch untouched.
 */
package com.quatato.android.infrastructure.features.adminconfig

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.quatato.ServiceLocator
import com.quatato.LayoutIds
import com.quatato.StringRes
import com.quatato.ViewIds
import com.quatato.android.infrastructure.ui.binding.BaseViewBinding
import com.quatato.android.infrastructure.ui.views.TTFAppCompatButton
import com.quatato.utils.AlertDialog2

internal class AdminConfigFragment : Fragment(), AdminConfigView {

    private var binding: AdminConfigBinding? = null
    private var progressDialog: AlertDialog2? = null

    private var presenter: LogConfigPresenter? = null

    override fun refresh() {
        // Closes the screen by handing a back press to the host activity; this runs when the
        // logging flag is reported false.
        requireActivity().onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = AdminConfigBinding(inflater, container)
        this.binding = binding
        // Programmatic changes made by setSwitchChecked also reach this listener when they flip
        // the switch, so a state-driven update dispatches EnableLogToFile again with the value
        // just shown.
        binding.logEnabledSwitch?.setOnCheckedChangeListener { _, isChecked ->
            presenter?.onLogToggled(isChecked)
        }
        binding.actionButton?.setOnClickListener {
            presenter?.onPrimaryActionRequested()
        }
        binding.directoryButton?.setOnClickListener {
            presenter?.onResetRequested()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The presenter is detached before the binding and dialog are released, and the dialog is
        // dismissed so it does not outlive the view.
        presenter?.detach()
        binding = null
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onStart() {
        super.onStart()
        requireActivity().setTitle(requireActivity().getString(StringRes.adminConfigTitle))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = ServiceLocator.getCommonAdminConfigProvider()
        presenter?.attach(this)
        // Stays visible until the presenter first calls setEnabled.
        setProgressVisible(true)
    }

    override fun setEnabled(isChecked: Boolean) {
        // Collectors call this from the presenter's coroutine, so view work is moved onto the main
        // thread.
        requireActivity().runOnUiThread {
            binding?.setSwitchChecked(isChecked)

            setProgressVisible(false)
        }
    }

    internal fun setProgressVisible(visible: Boolean) {
        try {
            // Created lazily once and reused afterwards; it is cancelable, so the user can dismiss
            // it before any state arrives.
            if (progressDialog == null) {
                progressDialog =
                    AlertDialog2().apply { setCancelable(true) }
            }

            if (visible) {
                // Skips show when the dialog is already showing, so repeated calls do not stack
                // dialogs.
                if (progressDialog != null && !progressDialog!!.isShowing) {
                    progressDialog?.show(requireActivity())
                }
            } else progressDialog?.dismiss()
        } catch (exception: Exception) {
            // Failures are logged instead of thrown, for example when requireActivity runs after
            // the fragment has been detached.
            ServiceLocator.getLogger().error(exception)
        }
    }

    internal class AdminConfigBinding(layoutInflater: LayoutInflater, parent: ViewGroup?) :
        BaseViewBinding(layoutInflater.inflate(LayoutIds.thFragmentAdminConfig, parent, false)) {
        /**
         * Each getter looks the view up again on every access and yields null when the layout
         * lacks that id.
         */
        internal val logEnabledSwitch: SwitchCompat? get() = root.findViewById(ViewIds.adminConogLogEnabledSwitch)
        internal val directoryButton: TTFAppCompatButton? get() = root.findViewById(ViewIds.adminConfigDirectoryButton)
        internal val actionButton: TTFAppCompatButton? get() = root.findViewById(ViewIds.adminConfigActionButton)

        internal fun setSwitchChecked(value: Boolean) {
            logEnabledSwitch?.isChecked = value
        }
    }

}
