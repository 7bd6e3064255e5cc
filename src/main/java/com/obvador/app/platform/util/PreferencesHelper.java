package com.obvador.app.platform.util;

import android.content.SharedPreferences;

import com.obvador.platform.user.domain.interactor.GetUser;
import com.obvador.platform.user.domain.model.AuthTokens;
import com.obvador.platform.user.domain.model.UserId;

import org.koin.java.KoinJavaComponent;

@Deprecated
public class PreferencesHelper {

  private SharedPreferences sharedPreferences;

  @Deprecated
  public PreferencesHelper(SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }

  @Deprecated
  public String getCurrentUserToken() {
    // The token comes from GetUser resolved through Koin, not from the stored SharedPreferences.
    UserId user = KoinJavaComponent.<GetUser>get(GetUser.class).invoke();
    return user instanceof AuthTokens ? ((AuthTokens) user).getAccessToken() : null;
  }

  /**
   * The poq user id of the current user, which the legacy calls send.
   */
  @Deprecated
  public String getNewPoqUserId() {
    return KoinJavaComponent.<GetUser>get(GetUser.class).invoke().getPoqUserId();
  }

  @Deprecated
  public String getHeaders() {
    return getNewPoqUserId();
  }
}
