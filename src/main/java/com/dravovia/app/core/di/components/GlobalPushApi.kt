/*
 * Exposes the push notifications use case and the push token provider from the global graph.
 */
package com.dravovia.app.core.di.components

import com.dravovia.app.push.data.PushTokenProvider
import com.dravovia.app.push.domain.PushNotificationsUseCase

interface GlobalPushApi {
  val pushNotificationsUseCase: PushNotificationsUseCase
  val pushTokenProvider: PushTokenProvider
}
