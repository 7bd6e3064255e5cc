/*
 * Declares showing a titled option picker and an Observable of the Integer selections.
 */
package com.obvador.app.platform.util;

import java.util.ArrayList;

public interface ActivityPermissionHelper {

    void showPicker(ArrayList<String> options, int initialSelection, int title);

    io.reactivex.Observable<Integer> getSelectionObservable();

}
