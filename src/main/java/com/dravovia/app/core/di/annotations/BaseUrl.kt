/*
 * Runtime-retained Dagger qualifier that separates a BaseUrl binding from other bindings of its
 * type.
 */
package com.dravovia.app.core.di.annotations

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseUrl
