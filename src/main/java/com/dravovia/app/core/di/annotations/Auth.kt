/*
 * Qualifier that marks the authenticated binding where an Anonymous binding of the same type
 * exists.
 */
package com.dravovia.app.core.di.annotations

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Auth
