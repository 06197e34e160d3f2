/*
 * Combines the global API interfaces into the single dependency type that feature components
 * declare.
 */
package com.dravovia.app.core.di.components

interface CoreComponentApi :
  GlobalAppApi,
  EnvironmentApi,
  NetworkApi,
  GlobalLoginApi,
  GlobalFavoritesApi,
  GlobalStorageApi,
  GlobalSettingsApi,
  GlobalPushApi,
  GlobalViewModelApi
