/*
 * Two integer ids kept as compile-time constants.
 */
package com.obvador.platform.view.sort;

public final class SortResources {
  public static final int sortTitle = 2132017375;

  public static final int sortLabel = 2132018280;

}
