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
    // The token comes from GetUser resolved through org.koin.java.a, not from the stored
    // SharedPreferences.
    return ((GetUser) org.koin.java.a.a(GetUser.class)).invoke().getToken();
  }
}
