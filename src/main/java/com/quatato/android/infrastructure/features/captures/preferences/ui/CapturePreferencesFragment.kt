/*
 * Shows capture preferences as a sectioned list and acts as the passive view for a
 * CapturePreferencesPresenter. onCreateView builds the layout binding and the adapter, and
 * onViewCreated gets a presenter from ServiceLocator, attaches it and asks it to load. The
 * presenter then drives the screen through the view methods, which pass list, visibility and menu
 * changes through MainThreadUtil. Row clicks and the options-menu button report back to the
 * presenter, and onDestroyView detaches and releases the presenter along with the other per-view
 * state.
 */
package com.quatato.android.infrastructure.features.captures.preferences.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatato.ColorRes
import com.quatato.LayoutIds
import com.quatato.ServiceLocator
import com.quatato.StringRes
import com.quatato.ViewIds
import com.quatato.android.domain.functional.Action
import com.quatato.android.infrastructure.features.captures.preferences.PreferenceKey
import com.quatato.android.infrastructure.features.captures.preferences.PreferenceKey.BoolEntry
import com.quatato.android.infrastructure.features.captures.preferences.PreferenceKey.NamedPreference
import com.quatato.android.infrastructure.features.captures.preferences.PreferenceKey.NumericEntry
import com.quatato.android.infrastructure.features.captures.preferences.PreferenceKey.StringEntry
import com.quatato.android.infrastructure.ui.binding.BaseViewBinding
import com.quatato.android.infrastructure.ui.lists.ListItemViewHolder.Configuration.FontIcon
import com.quatato.android.infrastructure.ui.lists.SectionedListAdapter
import com.quatato.android.infrastructure.ui.lists.SectionedListAdapter.ItemType
import com.quatato.android.infrastructure.ui.menus.MenuHelper
import com.quatato.android.infrastructure.util.MainThreadUtil
import com.quatato.utils.AlertDialog2

class CapturePreferencesFragment : Fragment(), CapturePreferencesView {

    /**
     * Replaced in onViewCreated and cleared in onDestroyView. Calls made through it are skipped
     * while it is null.
     */
    private var presenter: CapturePreferencesPresenter? = null

    /**
     * Set by the presenter through setSelectedItem. The adapter's enabled predicate compares each
     * entry with it by equality, so while it is null no entry is enabled.
     */
    private var selectedItem: PreferenceKey? = null
    private var adapter: SectionedListAdapter<PreferenceKey>? = null
    /**
     * Built on the first showConfirmationDialog call and reused after that. onDestroyView
     * dismisses and drops it.
     */
    private var dialog: AlertDialog2? = null
    private var viewHolder: CapturePreferencesViews? = null

    private var menuHelper: MenuHelper? = null
    /**
     * Returned by MenuHelper.addMenuButton and applied in onDestroyOptionsMenu.
     */
    private var menuCleanup: Action? = null

    /**
     * Headers get no subtitle, and every other key shows its stringValue as secondary text.
     */
    private object EntrySubtitleSelector : (PreferenceKey) -> String? {
        override fun invoke(preferenceItem: PreferenceKey): String? {
            return if (preferenceItem is NamedPreference) null else preferenceItem.stringValue
        }
    }

    /**
     * Chooses the right-hand icon text and color by entry kind, and headers get none. The when
     * expression has no else branch, so the compiler requires these cases to cover every
     * PreferenceKey subtype.
     */
    private object PreferenceIconMapper : (PreferenceKey) -> FontIcon? {
        override fun invoke(preferenceItem: PreferenceKey): FontIcon? {
            return when(preferenceItem) {
                is BoolEntry -> FontIcon(StringRes.th_bool_entry_icon, ColorRes.th_bool_entry_icon_color)
                is StringEntry -> FontIcon(StringRes.th_string_entry_icon, ColorRes.th_string_entry_icon_color)
                is NumericEntry -> FontIcon(StringRes.th_numeric_entry_icon, ColorRes.th_numeric_entry_icon_color)
                is NamedPreference -> null
            }
        }
    }

    /**
     * NamedPreference items become header rows, and all other keys become entry rows.
     */
    private object PreferenceTypeMapper : (PreferenceKey) -> ItemType {
        override fun invoke(preferenceItem: PreferenceKey): ItemType {
            return if (preferenceItem is NamedPreference)
                ItemType.HEADER
            else
                ItemType.ENTRY
        }
    }

    /**
     * Each view property looks its view up in root on every access. A missing view yields null,
     * which the visibility getters treat as not visible.
     */
    class CapturePreferencesViews(inflater: LayoutInflater, container: ViewGroup?): BaseViewBinding(inflater.inflate(LayoutIds.th_fragment_capture_preferences, container, false)) {

        private val headerView get() = root.findViewById<AppCompatTextView>(ViewIds.th_capture_preferences_header)
        private val footerView get() = root.findViewById<AppCompatTextView>(ViewIds.th_capture_preferences_footer)

        val recyclerView get() = root.findViewById<RecyclerView>(ViewIds.th_capture_preferences_list)

        val isHeaderVisible: Boolean
            get() {
                return when (headerView?.visibility) {
                    View.VISIBLE -> true
                    else -> false
                }
            }

        val isFooterVisible: Boolean
            get() {
                return when (footerView?.visibility) {
                    View.VISIBLE -> true
                    else -> false
                }
            }

        /**
         * Hiding uses GONE, so the text takes no layout space. Each change re-evaluates whether
         * the list may be shown.
         */
        fun setHeaderVisible(value : Boolean) {
            headerView?.visibility = when(value) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            updateRecyclerVisibility()
        }

        fun setFooterVisible(value : Boolean) {
            footerView?.visibility = when(value) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            updateRecyclerVisibility()
        }

        // The list is only shown while neither the header nor the footer text is visible.
        private fun updateRecyclerVisibility() {
            // For example, the initial state from onCreateView (header hidden, footer shown) gives
            // false here, so the list stays GONE until the footer is hidden too.
            val shouldShowData = !isHeaderVisible && !isFooterVisible
            recyclerView?.visibility = when(shouldShowData) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    private fun createAdapter(): SectionedListAdapter<PreferenceKey> {
        return SectionedListAdapter.Builder<PreferenceKey>().apply {
            setItemType(PreferenceTypeMapper)

            setHeaderBuilder {
                // Formats the name into the header string resource. If that yields an empty
                // string, a fixed missing-name text is shown instead.
                setPrimaryText { it ->
                    val formatString = getString(StringRes.th_preference_name, it.name)

                    if (formatString.isNotEmpty()) formatString
                    else getString(StringRes.th_missing_preference_name)
                }
            }
            setEntryBuilder {
                // Entries show their raw name, or a placeholder string when the name is empty.
                setPrimaryText { it ->
                    if (it.name.isNotEmpty()) it.name
                    else getString(StringRes.th_entry_name_missing)
                }
                setSecondaryText(EntrySubtitleSelector)
                // Reads selectedItem each time the adapter evaluates the predicate, not when the
                // adapter is built.
                setEnabledPredicate {
                    it == selectedItem
                }
                // Click and long click both report the same item to the presenter. They do nothing
                // once the presenter has been released.
                addClickListener{ presenter?.onPreferenceSelected(it) }
                addLongClickListener { presenter?.onPreferenceSelected(it) }

                setRightFontIcon(PreferenceIconMapper)
            }
        }.build()
    }

    private fun onMenuButtonClicked(view: View?) {
        presenter?.onActionSelected()
    }

    override fun showPreferences(model: List<PreferenceKey>) {
        // List, menu and visibility updates from the presenter go through
        // MainThreadUtil.runOnMainThread before touching views. After onDestroyView the adapter is
        // null, so a submitted list is dropped.
        MainThreadUtil.runOnMainThread {
            adapter?.submitList(model)
        }
    }

    override fun showConfirmationDialog() {
        // Only the first call builds the dialog. Later calls show the same instance again until
        // onDestroyView clears it.
        if (dialog == null) {
            dialog = AlertDialog2(
                title = getString(StringRes.th_capture_preferences_dialog_title),
                message = getString(StringRes.th_capture_preferences_dialog_message),
                primaryButtonText = getString(StringRes.th_capture_preferences_dialog_button),
                secondaryButtonText = ""
            )
        }

        dialog?.show(requireActivity())
    }

    override fun setMenuItemEnabled(enabled: Boolean) {
        MainThreadUtil.runOnMainThread {
            menuHelper?.setEnabled(enabled)
        }
    }

    override fun setHeaderVisible(visible: Boolean) {
        MainThreadUtil.runOnMainThread {
            viewHolder?.setHeaderVisible(visible)
        }
    }

    override fun setFooterVisible(visible: Boolean) {
        MainThreadUtil.runOnMainThread {
            viewHolder?.setFooterVisible(visible)
        }
    }

    /**
     * Finishes the host activity, not just this fragment.
     */
    override fun close() {
        requireActivity().finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //  this is necessary to get the option menu to display
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Any previous helper is replaced. The cleanup action returned for the button is kept so
        // that onDestroyOptionsMenu can undo it.
        menuHelper = MenuHelper(menu, inflater).also {
            menuCleanup = it.addMenuButton() { view: View? -> onMenuButtonClicked(view) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = CapturePreferencesViews(inflater, container).also { viewHolder = it }
        // Starts with the footer shown and the list hidden until the presenter changes visibility.
        view.setHeaderVisible(false)
        view.setFooterVisible(true)

        // A new adapter is built for each created view, matching its reset in onDestroyView.
        adapter = createAdapter()

        view.recyclerView?.let { rv ->
            rv.layoutManager = LinearLayoutManager(requireContext())
            rv.adapter = adapter
        }

        return view.root
    }

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()

        // Runs the cleanup from addMenuButton before dropping the helper, so a later
        // onCreateOptionsMenu starts fresh.
        menuCleanup?.apply()
        menuCleanup = null
        menuHelper = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        adapter = null

        // Detach comes before onDestroy, the same order onViewCreated uses for a leftover
        // presenter. Selection and dialog are cleared too, so a recreated view starts with nothing
        // selected.
        presenter?.detach()
        presenter?.onDestroy()
        presenter = null

        selectedItem = null

        viewHolder = null

        dialog?.dismiss()
        dialog = null
    }

    override fun onResume() {
        super.onResume()
        requireActivity().title = getString(StringRes.th_capture_preferences_title)
        // Asks the activity to rebuild its options menu, which leads to onCreateOptionsMenu adding
        // the button again.
        requireActivity().invalidateOptionsMenu()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Releases any presenter still held from an earlier view before asking ServiceLocator for
        // a new one. If the locator returns null, loadPreferences is skipped and the screen keeps
        // its initial state.
        presenter?.detach()
        presenter?.onDestroy()

        presenter = ServiceLocator.getCapturePreferencesUi()?.also { it.attach(this) }
        presenter?.loadPreferences()
    }

    /**
     * Only stores the key. No list refresh is triggered here.
     */
    override fun setSelectedItem(preferenceItem: PreferenceKey?) {
        selectedItem = preferenceItem
    }
}
