/*
 * Qualifier that marks the app-wide ViewModelProvider.Factory exposed by GlobalViewModelApi.
 */
package com.dravovia.app.core.di.annotations

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Global
