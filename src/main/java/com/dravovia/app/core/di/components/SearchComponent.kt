/*
 * Builds the search screen graph from SearchViewModule on top of CoreComponentApi and a
 * FavoritesApi, binding the saved instance state, which may be null. The companion build derives
 * the FavoritesApi from the core API, so callers supply only the core API and the Bundle.
 */
package com.dravovia.app.core.di.components

import android.os.Bundle
import com.dravovia.app.core.di.annotations.ConsumerScope
import com.dravovia.app.core.di.modules.SearchViewModule
import com.dravovia.app.search.presentation.view.SearchFragment
import dagger.BindsInstance
import dagger.Component

@Component(
  dependencies = [
    CoreComponentApi::class,
    FavoritesApi::class
  ],
  modules = [SearchViewModule::class]
)
@ConsumerScope
abstract class SearchComponent {

  abstract fun inject(fragment: SearchFragment)

  @Component.Builder
  interface Builder {
    fun coreComponentApi(coreComponentApi: CoreComponentApi): Builder
    fun favoritesApi(favoritesApi: FavoritesApi): Builder
    @BindsInstance
    fun savedInstanceState(bundle: Bundle?): Builder
    fun build(): SearchComponent
  }

  companion object {
    /**
     * Each call builds a new FavoritesComponent, so its scoped bindings are not shared with
     * FeaturedComponent or with other SearchComponent instances.
     */
    fun build(coreComponentApi: CoreComponentApi, savedInstanceState: Bundle?): SearchComponent =
        DaggerSearchComponent.builder()
            .coreComponentApi(coreComponentApi)
            .favoritesApi(coreComponentApi.getFavoritesApi())
            .savedInstanceState(savedInstanceState)
            .build()
  }
}
