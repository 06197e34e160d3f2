/*
 * Exposes the LocalDataSourceClearer and SharedPreferencesDataSource bindings of the global graph
 * to dependent components.
 */
package com.dravovia.app.core.di.components

import com.dravovia.app.common.data.datasource.SharedPreferencesDataSource
import com.dravovia.app.login.data.datasource.LocalDataSourceClearer

interface GlobalStorageApi {
  val localDataSourceClearer: LocalDataSourceClearer
  val sharedPreferencesDataSource: SharedPreferencesDataSource
}
