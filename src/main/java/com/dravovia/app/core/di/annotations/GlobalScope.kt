/*
 * Dagger scope of CoreComponent: bindings scoped with it are created once per CoreComponent
 * instance.
 */
package com.dravovia.app.core.di.annotations

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class GlobalScope
