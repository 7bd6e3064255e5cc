/*
 * Assigns a store dispatcher and a location-permission query straight into the package-visible
 * fields of a NearbyFindStoreTabFragment, with one static setter per field.
 */
package com.obvador.app.platform.view.store;

import com.obvador.app.platform.domain.interactor.permissions.LocationPermissionQuery;
import com.obvador.app.platform.presentation.store.StoreDispatcher;

public final class StoreTabFragmentInjector {
  public static void injectPresenter(NearbyFindStoreTabFragment instance,
      StoreDispatcher presenter) {
    instance.storePresenter = presenter;
  }

  public static void injectPermissionsInteractor(NearbyFindStoreTabFragment instance,
      LocationPermissionQuery permissionsInteractor) {
    instance.permissionInteractor = permissionsInteractor;
  }
}
