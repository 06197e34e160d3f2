/*
 * Builds the profile screen graph from ProfileViewModule on top of CoreComponentApi, binding the
 * given ProfileState so that injected classes receive that exact instance. Callers go through
 * build, which forwards to the generated factory.
 */
package com.dravovia.app.core.di.components

import com.dravovia.app.core.di.annotations.ConsumerScope
import com.dravovia.app.settings.di.ProfileViewModule
import com.dravovia.app.user.presentation.ProfileActivity
import com.dravovia.app.user.presentation.ProfileState
import dagger.BindsInstance
import dagger.Component

@Component(
  modules = [
    ProfileViewModule::class
  ],
  dependencies = [
    CoreComponentApi::class
  ]
)
@ConsumerScope
abstract class ProfileComponent {
  abstract fun inject(profileActivity: ProfileActivity)

  companion object {
    fun build(coreComponentApi: CoreComponentApi, profileState: ProfileState): ProfileComponent =
        DaggerProfileComponent.factory().build(coreComponentApi, profileState)
  }

  @Component.Factory
  interface Factory {
    /**
     * Unlike a builder, the factory takes all inputs in one call, so none can be left out, and the
     * Kotlin type keeps profileState non-null.
     */
    fun build(coreComponentApi: CoreComponentApi, @BindsInstance profileState: ProfileState): ProfileComponent
  }
}
