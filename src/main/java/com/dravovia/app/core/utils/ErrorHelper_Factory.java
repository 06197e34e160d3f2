/*
 * Builds ErrorHelper objects for Dagger from a Context provider; unlike the no-argument factories,
 * create() returns a new factory on each call.
 */
package com.dravovia.app.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorHelper_Factory implements Factory<ErrorHelper> {
  private final Provider<Context> contextProvider;

  public ErrorHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorHelper get() {
    // The Context is fetched on every get(), so each ErrorHelper receives whatever the provider
    // yields at that moment.
    return newInstance(contextProvider.get());
  }

  public static ErrorHelper_Factory create(Provider<Context> contextProvider) {
    return new ErrorHelper_Factory(contextProvider);
  }

  public static ErrorHelper newInstance(Context context) {
    return new ErrorHelper(context);
  }
}
