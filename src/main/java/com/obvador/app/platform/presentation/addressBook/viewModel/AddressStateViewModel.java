/*
 * Holds the state selection of an address form both as an index into State.stateArray and as shown
 * text. onStateSelected opens a picker, and the chosen index comes back through the subscription
 * that start makes, so selections take effect only after start. setState fills the same two values
 * from stored data, and getSelectedState turns the shown name back into a code through
 * State.stateHashMap.
 */
package com.obvador.app.platform.presentation.addressBook.viewModel;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.obvador.app.platform.StringIds;
import com.obvador.app.platform.model.State;
import com.obvador.app.platform.util.ActivityPermissionHelper;
import com.obvador.app.platform.util.MapUtils;
import com.obvador.app.platform.view.base.BaseViewModel;

import javax.inject.Inject;

public class AddressStateViewModel extends BaseViewModel implements AddressStateView {
    /**
     * Position of the current state in State.stateArray; handed to the picker as the preselected
     * row.
     */
    private int stateIndex = 0;
    protected final androidx.databinding.ObservableField<String> state = new androidx.databinding.ObservableField<>();
    private final ObservableInt stateFlag = new ObservableInt();
    private final ActivityPermissionHelper stateSelector;

    @Inject
    public AddressStateViewModel(ActivityPermissionHelper activityPermissionHelper) {
        this.stateSelector = activityPermissionHelper;
    }

    private void updateState(int state) {
        this.stateIndex = state;
        // Index 0 clears the shown state
        if (state == 0) {
            this.state.set("");
        } else {
            // Any other index shows that entry of stateArray, so index 3 shows stateArray.get(3).
            this.state.set(State.stateArray.get(state));
        }
    }

    @Override
    public void setState(String stateText) {
        // The map goes from state name to code, so invert it to find the name
        String stateKey = MapUtils.invert(State.stateHashMap).get(stateText);
        // stateIndex is found from the resolved name, so the picker later opens on that row.
        stateIndex = State.stateArray.indexOf(stateKey);
        // An unmatched value leaves stateKey null, and the form then shows empty text.
        String value = stateKey == null ? "" : stateKey;
        state.set(value);
    }

    @NonNull
    @Override
    public ObservableInt getStateError() {
        return this.stateFlag;
    }

    @Override
    public boolean onStateSelected(int position) {
        // Only position 1 opens the picker, passing a new ArrayList copy of stateArray; the method
        // returns false in every case.
        if (1 == position) {
            this.stateSelector.showPicker(new java.util.ArrayList<>(State.stateArray), stateIndex, StringIds.selectState);
        }
        return false;
    }

    @Override
    public void start() {
        super.start();
        // Each index the picker emits goes to updateState, which sets both the index and the shown
        // text.
        addDisposable(stateSelector.getSelectionObservable().subscribe(this::updateState));
    }

    @NonNull
    @Override
    public androidx.databinding.ObservableField<String> getState() {
        return this.state;
    }

    @Override
    public void clearSelection(@NonNull ObservableInt selection) {
        // Resets only the given observable; this view model's own index and text stay unchanged.
        selection.set(0);
    }

    @NonNull
    @Override
    public String getSelectedState() {
        // Stays empty when nothing is shown or when the shown name is not a key of stateHashMap.
        String stateCode = "";
        if (this.state.get() != null) {
            if (State.stateHashMap.containsKey(this.state.get())) {
                stateCode = State.stateHashMap.get(this.state.get());
            }
        }
        return stateCode;
    }
}
