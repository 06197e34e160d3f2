/*
 * Exposes the login, registration, session and login-status use cases, plus one external login
 * data source and one view manager each for Google and Facebook.
 */
package com.dravovia.app.core.di.components

import com.dravovia.app.core.di.annotations.Facebook
import com.dravovia.app.core.di.annotations.Google
import com.dravovia.app.login.data.repository.ExternalLoginDataSource
import com.dravovia.app.login.data.repository.ExternalLoginViewManager
import com.dravovia.app.login.domain.usecase.DravoviaLoginUseCase
import com.dravovia.app.login.domain.usecase.LoginStatusUseCase
import com.dravovia.app.login.domain.usecase.RegisterUseCase
import com.dravovia.app.login.domain.usecase.SessionUseCase

interface GlobalLoginApi {
  val dravoviaLoginUseCase: DravoviaLoginUseCase
  val sessionUseCase: SessionUseCase
  val registerUseCase: RegisterUseCase
  val loginStatusUseCase: LoginStatusUseCase
  /**
   * Without these qualifiers the two ExternalLoginDataSource getters would request the same
   * binding; each must match a binding qualified the same way.
   */
  @get:Google
  val googleLoginDataSource: ExternalLoginDataSource
  @get:Facebook
  val facebookLoginDataSource: ExternalLoginDataSource
  @get:Google
  val googleExternalLoginViewManager: ExternalLoginViewManager
  @get:Facebook
  val facebookExternalLoginViewManager: ExternalLoginViewManager
}
