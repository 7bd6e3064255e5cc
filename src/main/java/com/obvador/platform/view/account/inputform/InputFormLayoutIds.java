package com.obvador.platform.view.account.inputform;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class InputFormLayoutIds {

    private InputFormLayoutIds() {
    }

    public static final int nameInputForm = R.layout.name_input_form;
}
