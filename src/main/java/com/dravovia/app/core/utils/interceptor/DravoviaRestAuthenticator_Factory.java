/*
 * Supplies DravoviaRestAuthenticator instances to the Dagger graph. It keeps one provider for the
 * session use case and one for the environment. Each get() takes a value from both providers and
 * passes them to the constructor.
 */
package com.dravovia.app.core.utils.interceptor;

import com.dravovia.app.login.domain.usecase.SessionUseCase;
import com.dravovia.app.settings.domain.usecase.Environment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DravoviaRestAuthenticator_Factory implements Factory<DravoviaRestAuthenticator> {
  private final Provider<SessionUseCase> sessionUseCaseProvider;

  private final Provider<Environment> environmentProvider;

  public DravoviaRestAuthenticator_Factory(Provider<SessionUseCase> sessionUseCaseProvider,
      Provider<Environment> environmentProvider) {
    this.sessionUseCaseProvider = sessionUseCaseProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public DravoviaRestAuthenticator get() {
    // Both providers are read on every call. Whether the session use case and environment are
    // shared or new each time depends on how their own bindings are scoped, while the
    // authenticator itself is always newly constructed here.
    return newInstance(sessionUseCaseProvider.get(), environmentProvider.get());
  }

  public static DravoviaRestAuthenticator_Factory create(
      Provider<SessionUseCase> sessionUseCaseProvider,
      Provider<Environment> environmentProvider) {
    return new DravoviaRestAuthenticator_Factory(sessionUseCaseProvider, environmentProvider);
  }

  /**
   * Builds the authenticator directly from ready values, with no providers involved.
   */
  public static DravoviaRestAuthenticator newInstance(SessionUseCase sessionUseCase,
      Environment environment) {
    return new DravoviaRestAuthenticator(sessionUseCase, environment);
  }
}
