/*
 * Gives module-local names to the shared BR variable ids. Several names are aliases, so binding
 * through any of them sets the same variable.
 */
package com.obvador.app.platform;

/**
 * Data binding variable ids used by this module, under the names its code reads.
 */
public final class BindingIds {

    private BindingIds() {
    }

    /**
     * MESSAGE_VIEW_MODEL, systemMessageHandler and systemViewModel all resolve to
     * BR.systemViewModel, which is 9.
     */
    public static final int MESSAGE_VIEW_MODEL = BR.systemViewModel;
    public static final int ORDER_DETAIL_VIEW_MODEL = BR.viewModel;
    public static final int _all = BR._all;
    /**
     * _all and all are both 0, the id that data binding uses to mean every variable at once.
     */
    public static final int all = BR._all;
    public static final int cms = BR.cms;
    public static final int hideCurrency = BR.hideCurrency;
    public static final int item_store_carousel_view_model = BR.viewModel;
    public static final int systemMessageHandler = BR.systemViewModel;
    public static final int systemViewModel = BR.systemViewModel;
    public static final int viewModel = BR.viewModel;
    public static final int viewModelBR = BR.viewModel;
}
