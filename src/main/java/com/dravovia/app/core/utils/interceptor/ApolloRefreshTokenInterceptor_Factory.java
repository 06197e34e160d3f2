/*
 * Builds ApolloRefreshTokenInterceptor objects for Dagger from three providers. The session use
 * case and the environment are resolved eagerly on each get(), while the login use case arrives as
 * a Lazy. The argument order in get(), create() and newInstance() must match the order of the
 * interceptor's constructor.
 */
package com.dravovia.app.core.utils.interceptor;

import com.dravovia.app.login.domain.usecase.DravoviaLoginUseCase;
import com.dravovia.app.login.domain.usecase.SessionUseCase;
import com.dravovia.app.settings.domain.usecase.Environment;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApolloRefreshTokenInterceptor_Factory implements Factory<ApolloRefreshTokenInterceptor> {
  private final Provider<SessionUseCase> sessionUseCaseProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<DravoviaLoginUseCase> loginUseCaseProvider;

  public ApolloRefreshTokenInterceptor_Factory(Provider<SessionUseCase> sessionUseCaseProvider,
      Provider<Environment> environmentProvider,
      Provider<DravoviaLoginUseCase> loginUseCaseProvider) {
    this.sessionUseCaseProvider = sessionUseCaseProvider;
    this.environmentProvider = environmentProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public ApolloRefreshTokenInterceptor get() {
    // The session use case and the environment are requested now, in that order. The login use
    // case is only wrapped, so nothing asks its provider until the interceptor first uses it, and
    // later uses reuse that one instance.
    return newInstance(sessionUseCaseProvider.get(), environmentProvider.get(), DoubleCheck.lazy(loginUseCaseProvider));
  }

  public static ApolloRefreshTokenInterceptor_Factory create(
      Provider<SessionUseCase> sessionUseCaseProvider, Provider<Environment> environmentProvider,
      Provider<DravoviaLoginUseCase> loginUseCaseProvider) {
    return new ApolloRefreshTokenInterceptor_Factory(sessionUseCaseProvider, environmentProvider, loginUseCaseProvider);
  }

  public static ApolloRefreshTokenInterceptor newInstance(SessionUseCase sessionUseCase,
      Environment environment, Lazy<DravoviaLoginUseCase> loginUseCase) {
    return new ApolloRefreshTokenInterceptor(sessionUseCase, environment, loginUseCase);
  }
}
