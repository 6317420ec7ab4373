package com.syvifen.statussaver.latestversion.StatusDownloader;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Stateless Rx error handler that logs each throwable's type and message; one shared INSTANCE.
 */
public final class ErrorLogConsumer implements Consumer {
   public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

   private ErrorLogConsumer() {
   }

   public final void accept(Object throwable) {
      Log.e("", ((Throwable)throwable).toString());
   }
}
