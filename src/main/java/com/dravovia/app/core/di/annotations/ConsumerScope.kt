/*
 * Dagger scope shared by the feature components: a binding scoped with it gets one instance per
 * component instance built.
 */
package com.dravovia.app.core.di.annotations

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ConsumerScope
