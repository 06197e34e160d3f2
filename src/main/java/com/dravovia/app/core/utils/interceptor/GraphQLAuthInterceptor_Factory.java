/*
 * Builds GraphQLAuthInterceptor objects for Dagger from a session use case provider and an
 * environment provider, both resolved eagerly each time get() runs.
 */
package com.dravovia.app.core.utils.interceptor;

import com.dravovia.app.login.domain.usecase.SessionUseCase;
import com.dravovia.app.settings.domain.usecase.Environment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphQLAuthInterceptor_Factory implements Factory<GraphQLAuthInterceptor> {
  private final Provider<SessionUseCase> sessionUseCaseProvider;

  private final Provider<Environment> environmentProvider;

  public GraphQLAuthInterceptor_Factory(Provider<SessionUseCase> sessionUseCaseProvider,
      Provider<Environment> environmentProvider) {
    this.sessionUseCaseProvider = sessionUseCaseProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public GraphQLAuthInterceptor get() {
    // Providers are queried in constructor order, session use case first. A fresh interceptor is
    // returned on every call, so two interceptors share a session use case only if its provider
    // returns the same one.
    return newInstance(sessionUseCaseProvider.get(), environmentProvider.get());
  }

  public static GraphQLAuthInterceptor_Factory create(
      Provider<SessionUseCase> sessionUseCaseProvider,
      Provider<Environment> environmentProvider) {
    return new GraphQLAuthInterceptor_Factory(sessionUseCaseProvider, environmentProvider);
  }

  /**
   * Constructs directly, for callers that already hold both dependencies.
   */
  public static GraphQLAuthInterceptor newInstance(SessionUseCase sessionUseCase,
      Environment environment) {
    return new GraphQLAuthInterceptor(sessionUseCase, environment);
  }
}
