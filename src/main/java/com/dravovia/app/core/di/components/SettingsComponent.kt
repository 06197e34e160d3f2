/*
 * Injects the settings fragment and the legal terms activity from bindings in SettingsViewModule
 * and CoreComponentApi.
 */
package com.dravovia.app.core.di.components

import com.dravovia.app.core.di.annotations.ConsumerScope
import com.dravovia.app.settings.di.SettingsViewModule
import com.dravovia.app.settings.presentation.view.activity.LegalTermsActivity
import com.dravovia.app.settings.presentation.view.fragment.SettingsFragment
import dagger.Component

@Component(
  modules = [
    SettingsViewModule::class
  ],
  dependencies = [
    CoreComponentApi::class
  ]
)
@ConsumerScope
abstract class SettingsComponent : GlobalSettingsApi {
  abstract fun inject(settingsFragment: SettingsFragment)
  abstract fun inject(activity: LegalTermsActivity)

  companion object {
    fun build(coreComponentApi: CoreComponentApi) : SettingsComponent {
      return DaggerSettingsComponent.builder()
          .coreComponentApi(coreComponentApi)
          .build()
    }
  }
}
