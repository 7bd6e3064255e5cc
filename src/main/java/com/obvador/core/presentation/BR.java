package com.obvador.core.presentation;

/**
 * Data binding variable ids, one set for the whole app so that every module reads the same numbers.
 */
public class BR {
  public static final int _all = 0;
  public static final int bindPageVM = 1;
  public static final int cms = 2;
  public static final int data = 3;
  public static final int galleryViewModel = 4;
  public static final int hideCurrency = 5;
  public static final int isEditMode = 6;
  public static final int itemStoreCarouselViewModel = 7;
  public static final int loading = 8;
  public static final int systemViewModel = 9;
  public static final int title = 10;
  public static final int viewModel = 11;
  public static final int buttonTitle = 12;
  public static final int useViewModel = 13;
}
