/*
 * Injects the forgot-password, login and register activities. It lists no modules of its own, so
 * it uses only bindings exposed by CoreComponentApi.
 */
package com.dravovia.app.core.di.components

import com.dravovia.app.core.di.annotations.ConsumerScope
import com.dravovia.app.login.presentation.view.ForgotPasswordActivity
import com.dravovia.app.login.presentation.view.DravoviaLoginActivity
import com.dravovia.app.login.presentation.view.RegisterActivity
import dagger.Component

@Component(
  dependencies = [CoreComponentApi::class]
)
@ConsumerScope
abstract class LoginComponent {
  abstract fun inject(forgotPasswordActivity: ForgotPasswordActivity)
  abstract fun inject(dravoviaLoginActivity: DravoviaLoginActivity)
  abstract fun inject(activity: RegisterActivity)

  companion object {
    // No builder is declared, so Dagger generates one with a setter for each dependency, and its
    // build throws if coreComponentApi was not set.
    fun build(coreComponentApi: CoreComponentApi) : LoginComponent {
      return DaggerLoginComponent.builder()
          .coreComponentApi(coreComponentApi)
          .build()
    }
  }
}
