package com.obvador.platform.view.formselection;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class FormSelectionStrings {

    private FormSelectionStrings() {
    }

    public static final int formSectionSeparator = R.string.form_section_separator;
    public static final int outOfStock = R.string.out_of_stock;
    public static final int selected = R.string.selected;
}
