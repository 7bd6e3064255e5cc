/*
 * Supplies reusable Rx transformers for Single, Completable and Observable that run subscription
 * work off the caller and deliver results on the Android main thread. Each public factory returns
 * a lambda that hands the stream to a private helper, which applies subscribeOn and then
 * observeOn, for use with compose().
 */
package com.obvador.app.platform.util;

import io.reactivex.SingleTransformer;

public class RxSchedulers {

  public static <T> SingleTransformer<T, T> singleTransformer() {
    // Each transformer subscribes on the scheduler from io.reactivex.schedulers.Schedulers.io() and observes
    // on the one from io.reactivex.android.schedulers.AndroidSchedulers.mainThread(). Singles and completables are passed
    // the same two schedulers.
    return single -> applySingleSchedulers(single);
  }

  public static io.reactivex.CompletableTransformer completableTransformer() {
    return completable -> applyCompletableSchedulers(completable);
  }

  /**
   * Each call builds a new transformer, and every item, error and completion of the Observable is
   * delivered on the main thread.
   */
  public static <T> io.reactivex.ObservableTransformer<T, T> observableTransformer() {
    return observable -> applyObservableSchedulers(observable);
  }

  private static <T> io.reactivex.SingleSource<T> applySingleSchedulers(io.reactivex.Single<T> single) {
    return single.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  private static io.reactivex.CompletableSource applyCompletableSchedulers(io.reactivex.Completable completable) {
    return completable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  /**
   * subscribeOn affects the upstream subscription wherever it sits, while observeOn moves only
   * what follows it, so operators added after compose() run on the main thread.
   */
  private static <T> io.reactivex.ObservableSource<T> applyObservableSchedulers(io.reactivex.Observable<T> observable) {
    return observable
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }
}
