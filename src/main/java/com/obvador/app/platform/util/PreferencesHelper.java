package com.obvador.app.platform.util;

import android.content.SharedPreferences;

import com.obvador.platform.user.domain.interactor.GetUser;
import com.obvador.platform.user.domain.model.AuthTokens;
import com.obvador.platform.user.domain.model.UserId;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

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
   * The poq user id of the current user, which the legacy calls send. The user is kept in the
   * database, which is read off the main thread (the legacy screens ask from it).
   */
  @Deprecated
  public String getNewPoqUserId() {
    return Single.fromCallable(() -> KoinJavaComponent.<GetUser>get(GetUser.class).invoke().getPoqUserId())
        .subscribeOn(Schedulers.io()).blockingGet();
  }

  @Deprecated
  public String getHeaders() {
    return getNewPoqUserId();
  }
}
