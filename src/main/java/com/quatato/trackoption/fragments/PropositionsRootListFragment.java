package com.quatato.trackoption.fragments;

import androidx.fragment.app.Fragment;

import com.quatato.android.infrastructure.server.entitys.AttributeData;

/**
 * The list of data attributes that can be tracked.
 */
public class PropositionsRootListFragment extends Fragment {

    /**
     * The list's view, as AttributeListPresenter drives it.
     */
    interface PropositionsView {
        void setPresenter(AttributeListPresenter presenter);

        void showAttributes(AttributeData[] attributes);

        void setEmptyStateVisible(boolean visible);

        void clearSelection();

        void markSelected();

        void refreshList();

        void showDisclaimer();

        void showTipOverlay();
    }
}
