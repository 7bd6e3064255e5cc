package com.obvador.app.platform.util;

import android.content.SharedPreferences;

import com.obvador.platform.user.domain.interactor.GetUser;

@Deprecated
public class PreferencesHelper {

  private SharedPreferences sharedPreferences;

  @Deprecated
  public PreferencesHelper(SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }

  @Deprecated
  public String getCurrentUserToken() {
    // The token comes from GetUser resolved through Koin, not from the stored
    // SharedPreferences.
    return ((GetUser) org.koin.java.KoinJavaComponent.get(GetUser.class)).invoke().getPoqUserId();
  }

  @Deprecated
  public String getNewPoqUserId() {
    return getCurrentUserToken();
  }

  @Deprecated
  public String getHeaders() {
    return getCurrentUserToken();
  }
}
