/*
 * Exposes the environment use case to components that depend on CoreComponentApi.
 */
package com.dravovia.app.core.di.components

import com.dravovia.app.settings.domain.usecase.EnvironmentUseCase

interface EnvironmentApi {
  val environmentUseCase: EnvironmentUseCase
}
