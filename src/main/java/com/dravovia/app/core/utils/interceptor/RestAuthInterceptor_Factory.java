/*
 * Builds RestAuthInterceptor objects for Dagger from two providers, a session use case and an
 * environment. get() reads both providers and hands the values to the static newInstance, which
 * calls the constructor.
 */
package com.dravovia.app.core.utils.interceptor;

import com.dravovia.app.login.domain.usecase.SessionUseCase;
import com.dravovia.app.settings.domain.usecase.Environment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestAuthInterceptor_Factory implements Factory<RestAuthInterceptor> {
  private final Provider<SessionUseCase> sessionUseCaseProvider;

  private final Provider<Environment> environmentProvider;

  public RestAuthInterceptor_Factory(Provider<SessionUseCase> sessionUseCaseProvider,
      Provider<Environment> environmentProvider) {
    this.sessionUseCaseProvider = sessionUseCaseProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public RestAuthInterceptor get() {
    // A new interceptor is built on each call. Any sharing comes from how this factory is bound,
    // not from this method.
    return newInstance(sessionUseCaseProvider.get(), environmentProvider.get());
  }

  public static RestAuthInterceptor_Factory create(
      Provider<SessionUseCase> sessionUseCaseProvider,
      Provider<Environment> environmentProvider) {
    return new RestAuthInterceptor_Factory(sessionUseCaseProvider, environmentProvider);
  }

  /**
   * Creates the interceptor directly from ready values, with no providers involved.
   */
  public static RestAuthInterceptor newInstance(SessionUseCase sessionUseCase,
      Environment environment) {
    return new RestAuthInterceptor(sessionUseCase, environment);
  }
}
