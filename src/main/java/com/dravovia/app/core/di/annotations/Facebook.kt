/*
 * Qualifier that selects the Facebook variant of the external login data source and view manager.
 */
package com.dravovia.app.core.di.annotations

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Facebook
