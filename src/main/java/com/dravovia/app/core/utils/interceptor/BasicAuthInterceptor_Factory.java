/*
 * Builds BasicAuthInterceptor objects for Dagger, each given the Environment its provider yields
 * when get() runs; create() makes a new factory on each call.
 */
package com.dravovia.app.core.utils.interceptor;

import com.dravovia.app.settings.domain.usecase.Environment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasicAuthInterceptor_Factory implements Factory<BasicAuthInterceptor> {
  private final Provider<Environment> environmentProvider;

  public BasicAuthInterceptor_Factory(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public BasicAuthInterceptor get() {
    return newInstance(environmentProvider.get());
  }

  public static BasicAuthInterceptor_Factory create(Provider<Environment> environmentProvider) {
    return new BasicAuthInterceptor_Factory(environmentProvider);
  }

  /**
   * Constructs directly without a provider, for callers that already hold an Environment.
   */
  public static BasicAuthInterceptor newInstance(Environment environment) {
    return new BasicAuthInterceptor(environment);
  }
}
