/*
 * Builds the object graph for the account settings screen from AccountSettingsViewModule plus
 * whatever CoreComponentApi exposes, scoped with ConsumerScope. Callers call build with the core
 * API, then inject into the activity.
 */
package com.dravovia.app.core.di.components

import com.dravovia.app.core.di.annotations.ConsumerScope
import com.dravovia.app.settings.di.AccountSettingsViewModule
import com.dravovia.app.user.presentation.AccountSettingsActivity
import dagger.Component

@Component(
  modules = [
    AccountSettingsViewModule::class
  ],
  dependencies = [
    CoreComponentApi::class
  ]
)
@ConsumerScope
abstract class AccountSettingsComponent {
  abstract fun inject(accountSettingsActivity: AccountSettingsActivity)

  companion object {
    // The generated factory takes the core API in a single call, and build only forwards to it.
    fun build(coreComponentApi: CoreComponentApi): AccountSettingsComponent =
        DaggerAccountSettingsComponent.factory().build(coreComponentApi)
  }

  @Component.Factory
  interface Factory {
    fun build(coreComponentApi: CoreComponentApi): AccountSettingsComponent
  }
}
