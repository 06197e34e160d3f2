/*
 * Qualifier that separates anonymous bindings, such as an ApolloClient, from their Auth
 * counterparts.
 */
package com.dravovia.app.core.di.annotations

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Anonymous
