package com.obvador.platform.view.account.inputform;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class InputFormViewIds {

    private InputFormViewIds() {
    }

    public static final int firstNameTextInputLayout = R.id.firstNameTextInputLayout;
    public static final int lastNameTextInputLayout = R.id.lastNameTextInputLayout;
}
