/*
 * Writes a category product search and a dispatching Android injector directly into the fields of
 * a StoriesActivity, using one static method for each.
 */
package com.obvador.app.platform.view.stories;

import com.obvador.app.platform.domain.interactor.product.CategoryProductSearch;

public final class StoriesActivityInjector {
  public static void injectProductInteractor(StoriesActivity instance,
      CategoryProductSearch productInteractor) {
    instance.getProductsInCategoryUseCase = productInteractor;
  }

  public static void injectActivityInjector(
      StoriesActivity instance, dagger.android.DispatchingAndroidInjector<Object> activityInjector) {
    instance.androidInjector = activityInjector;
  }
}
