/*
 * Runtime-retained annotation that PushModule uses to tag the push token's
 * LocalDataSource<String>.
 */
package com.dravovia.app.core.di.modules

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class PushTokenDataSource
