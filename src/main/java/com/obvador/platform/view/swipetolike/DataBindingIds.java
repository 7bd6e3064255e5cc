/*
 * Binding variable ids: two fixed values the item binding compares against, and two read from BR.
 */
package com.obvador.platform.view.swipetolike;

public class DataBindingIds {

  public static final int allId = 0;

  public static final int viewModelId = 11;

    public static final int _all = BR._all;
    public static final int viewModel = BR.viewModel;
}
