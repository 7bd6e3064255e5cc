/*
 * Forwards each selection reported by a PickerDialogFragment to the given PublishSubject, whose
 * subscribers then receive it.
 */
package com.obvador.app.platform.util;

import com.obvador.app.platform.view.common.PickerDialogFragment;

public final class PickerSelectionRelay implements PickerDialogFragment.PickerSelectionListener {
    public final io.reactivex.subjects.PublishSubject<Integer> selectionSubject;

    public PickerSelectionRelay(io.reactivex.subjects.PublishSubject<Integer> selectionSubject) {
        this.selectionSubject = selectionSubject;
    }

    @Override
    public final void onItemSelected(int i) {
        selectionSubject.onNext(i);
    }
}
