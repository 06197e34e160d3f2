/*
 * Declares the app-wide Dagger graph, whose bindings come from the listed modules. Because it
 * extends CoreComponentApi, Dagger generates a getter for every binding named by that interface
 * and its parent interfaces. Feature components list CoreComponentApi as a dependency, so they can
 * reach only what those getters expose, not every binding in these modules. It is scoped with
 * GlobalScope, so its scoped bindings are created once per component instance, and the application
 * is injected through inject.
 */
package com.dravovia.app.core.di.components

import com.dravovia.app.core.di.annotations.GlobalScope
import com.dravovia.app.core.di.modules.AppModule
import com.dravovia.app.core.di.modules.ChromeTabsModule
import com.dravovia.app.core.di.modules.EnvironmentModule
import com.dravovia.app.core.di.modules.FirebaseModule
import com.dravovia.app.core.di.modules.GlobalExternalLoginProvidersModule
import com.dravovia.app.core.di.modules.GlobalFavoritesModule
import com.dravovia.app.core.di.modules.GlobalLoginModule
import com.dravovia.app.core.di.modules.GlobalSettingsModule
import com.dravovia.app.core.di.modules.GlobalStorageModule
import com.dravovia.app.core.di.modules.GlobalViewModelModule
import com.dravovia.app.core.di.modules.IdlingResourcesModule
import com.dravovia.app.core.di.modules.LocaleModule
import com.dravovia.app.core.di.modules.NetworkModule
import com.dravovia.app.core.di.modules.PushModule
import com.dravovia.app.core.di.modules.RxModule
import com.dravovia.app.core.di.modules.TimeProviderModule
import com.dravovia.app.core.di.modules.ViewModule
import com.dravovia.app.core.main.MainApplication
import dagger.Component

@Component(
  modules = [
    GlobalLoginModule::class,
    GlobalExternalLoginProvidersModule::class,
    GlobalFavoritesModule::class,
    GlobalStorageModule::class,
    GlobalSettingsModule::class,
    GlobalViewModelModule::class,
    TimeProviderModule::class,
    EnvironmentModule::class,
    AppModule::class,
    LocaleModule::class,
    FirebaseModule::class,
    NetworkModule::class,
    PushModule::class,
    ChromeTabsModule::class,
    ViewModule::class,
    RxModule::class,
    IdlingResourcesModule::class
  ]
)
/**
 * Module bindings annotated with GlobalScope must match this component's scope, or Dagger fails at
 * compile time.
 */
@GlobalScope
interface CoreComponent : CoreComponentApi {
  fun inject(mainApplication: MainApplication)
}
