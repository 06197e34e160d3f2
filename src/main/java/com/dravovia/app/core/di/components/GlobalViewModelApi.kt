/*
 * Exposes the Global-qualified ViewModelProvider.Factory so that dependent components can obtain
 * view models.
 */
package com.dravovia.app.core.di.components

import androidx.lifecycle.ViewModelProvider
import com.dravovia.app.core.di.annotations.Global

interface GlobalViewModelApi {
  @get:Global
  val globalViewModelFactory: ViewModelProvider.Factory
}
