package com.obvador.app.platform.util;

import io.reactivex.a0;

public class RxSchedulers {

  public static <T> a0<T, T> singleTransformer() {
    // Each transformer subscribes on the scheduler from io.reactivex.schedulers.a.c() and observes
    // on the one from io.reactivex.android.schedulers.a.a(). Singles and completables are passed
    // the same two schedulers.
    return single -> applySingleSchedulers(single);
  }

  public static io.reactivex.e completableTransformer() {
    return completable -> applyCompletableSchedulers(completable);
  }

  public static <T> io.reactivex.s<T, T> observableTransformer() {
    return observable -> applyObservableSchedulers(observable);
  }

  private static <T> io.reactivex.z<T> applySingleSchedulers(io.reactivex.v<T> single) {
    return single.v(io.reactivex.schedulers.a.c())
            .p(io.reactivex.android.schedulers.a.a());
  }

  private static io.reactivex.d applyCompletableSchedulers(io.reactivex.b completable) {
    return completable.n(io.reactivex.schedulers.a.c())
      .j(io.reactivex.android.schedulers.a.a());
  }

  private static <T> io.reactivex.r<T> applyObservableSchedulers(io.reactivex.m<T> observable) {
    return observable
      .subscribeOn(io.reactivex.schedulers.a.c())
      .observeOn(io.reactivex.android.schedulers.a.a());
  }
}
