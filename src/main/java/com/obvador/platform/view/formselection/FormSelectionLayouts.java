/*
 * Gathers the ids of the form picker layouts, plus two integer resources, under the names the
 * module reads.
 */
package com.obvador.platform.view.formselection;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class FormSelectionLayouts {

    private FormSelectionLayouts() {
    }

    public static final int formPickerGrid = R.layout.liverpoolfc_form_picker_grid;
    public static final int formPickerGridItem = R.layout.liverpoolfc_item_form_picker_grid;
    public static final int formPickerImageLayout = R.layout.form_picker_image_layout;
    public static final int formPickerSmallImageLayout = R.layout.form_picker_small_image_layout;
    public static final int formSectionText = R.layout.form_section_text;
    /**
     * These two are integer resource ids, not layouts and not the span counts themselves. The
     * counts come from reading the resources.
     */
    public static final int gridSpanCount = R.integer.grid_span_count;
    public static final int listSpanCount = R.integer.list_span_count;
}
