/*
 * Builds the featured screen graph from FeaturedViewModule, drawing on both CoreComponentApi and a
 * FavoritesApi, and binds the initial FeaturedState as an instance. The companion build derives
 * the FavoritesApi from the core API, so callers pass only the core API and the initial state.
 */
package com.dravovia.app.core.di.components

import com.dravovia.app.core.di.annotations.ConsumerScope
import com.dravovia.app.core.di.modules.FeaturedViewModule
import com.dravovia.app.featured.presentation.presenter.FeaturedState
import com.dravovia.app.featured.presentation.view.FeaturedFragment
import dagger.BindsInstance
import dagger.Component

@Component(
  modules = [
    FeaturedViewModule::class
  ],
  dependencies = [
    CoreComponentApi::class,
    FavoritesApi::class
  ]
)
@ConsumerScope
abstract class FeaturedComponent {
  abstract fun inject(fragment: FeaturedFragment)

  @Component.Builder
  interface Builder {
    fun coreComponentApi(coreComponentApi: CoreComponentApi): Builder
    fun favoritesApi(favoritesApi: FavoritesApi): Builder
    @BindsInstance
    fun initialState(initialFeaturedState: FeaturedState): Builder
    fun build(): FeaturedComponent
  }

  companion object {
    /**
     * Each call builds a new FavoritesComponent through getFavoritesApi, so its scoped bindings
     * are not shared between FeaturedComponent instances.
     */
    fun build(coreComponentApi: CoreComponentApi, initialFeaturedState: FeaturedState): FeaturedComponent =
        DaggerFeaturedComponent.builder()
            .coreComponentApi(coreComponentApi)
            .favoritesApi(coreComponentApi.getFavoritesApi())
            .initialState(initialFeaturedState)
            .build()
  }
}
