/*
 * Maps between the Environment domain type and its view model in both directions: the view model
 * gains a selection flag, and the flag is dropped on the way back.
 */
@file:JvmName("EnvironmentUseCaseKt")

package com.dravovia.app.settings.domain.usecase

import com.dravovia.app.settings.presentation.model.EnvironmentViewModel

internal fun Environment.toViewModel(isSelected: Boolean): EnvironmentViewModel {
    return EnvironmentViewModel(
        name,
        graphQlAddress,
        graphQlAuthorizationHeader,
        isSelected
    )
}

internal fun EnvironmentViewModel.toDomain(): Environment {
    return Environment(
        name,
        graphQlAddress,
        graphQlAuthorizationHeader
    )
}
