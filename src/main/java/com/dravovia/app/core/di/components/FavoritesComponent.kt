/*
 * Builds the favorites screen graph from FavoritesModule and FavoritesViewModule on top of
 * CoreComponentApi. Because it is also a FavoritesApi, other components can use it as a
 * dependency. The companion build passes the core API and the saved state through the builder, and
 * the generated builder throws if the core API is not set before build.
 */
package com.dravovia.app.core.di.components

import android.os.Bundle
import com.dravovia.app.core.di.annotations.ConsumerScope
import com.dravovia.app.core.di.modules.FavoritesModule
import com.dravovia.app.core.di.modules.FavoritesViewModule
import com.dravovia.app.favorites.presentation.view.FavoritesFragment
import dagger.BindsInstance
import dagger.Component

@Component(
  modules = [
    FavoritesModule::class,
    FavoritesViewModule::class
  ],
  dependencies = [CoreComponentApi::class]
)
@ConsumerScope
internal abstract class FavoritesComponent : FavoritesApi {
  abstract fun inject(fragment: FavoritesFragment)

  @Component.Builder
  interface Builder {
    fun coreComponentApi(coreComponentApi: CoreComponentApi): Builder
    // Bundle? makes this a nullable binding, so the null passed by getFavoritesApi is accepted,
    // and every injection site must also accept null.
    @BindsInstance
    fun savedInstanceState(bundle: Bundle?): Builder
    fun build(): FavoritesComponent
  }

  companion object {
    fun build(coreComponentApi: CoreComponentApi, savedInstanceState: Bundle?): FavoritesComponent =
        DaggerFavoritesComponent.builder()
            .coreComponentApi(coreComponentApi)
            .savedInstanceState(savedInstanceState)
            .build()
  }
}
