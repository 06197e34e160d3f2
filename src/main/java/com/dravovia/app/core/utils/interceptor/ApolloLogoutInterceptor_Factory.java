/*
 * Builds ApolloLogoutInterceptor objects for Dagger, passing the login use case as a Lazy rather
 * than a built instance.
 */
package com.dravovia.app.core.utils.interceptor;

import com.dravovia.app.login.domain.usecase.DravoviaLoginUseCase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApolloLogoutInterceptor_Factory implements Factory<ApolloLogoutInterceptor> {
  private final Provider<DravoviaLoginUseCase> loginUseCaseProvider;

  public ApolloLogoutInterceptor_Factory(Provider<DravoviaLoginUseCase> loginUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public ApolloLogoutInterceptor get() {
    // DoubleCheck.lazy wraps the provider, so the login use case is not requested until the
    // interceptor first calls get() on it, and is then cached. Each call here makes a new Lazy, so
    // separate interceptors do not share that cache.
    return newInstance(DoubleCheck.lazy(loginUseCaseProvider));
  }

  public static ApolloLogoutInterceptor_Factory create(
      Provider<DravoviaLoginUseCase> loginUseCaseProvider) {
    return new ApolloLogoutInterceptor_Factory(loginUseCaseProvider);
  }

  public static ApolloLogoutInterceptor newInstance(
      Lazy<DravoviaLoginUseCase> loginUseCase) {
    return new ApolloLogoutInterceptor(loginUseCase);
  }
}
