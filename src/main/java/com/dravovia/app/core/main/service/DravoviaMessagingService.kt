/*
 * Firebase messaging service that forwards incoming push messages to the push notifications use
 * case and new FCM tokens to the token provider. Both collaborators are fetched lazily from the
 * application's core component, so the lookup happens on the first callback, after the
 * application's onCreate has built that component.
 */
package com.dravovia.app.core.main.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dravovia.app.core.di.components.CoreComponentApi
import com.dravovia.app.core.main.MainApplication
import com.dravovia.app.push.data.PushTokenProvider
import com.dravovia.app.push.domain.PushNotificationsUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable

class DravoviaMessagingService : FirebaseMessagingService() {
    /**
     * Lazy because applicationContext is available only once the service is attached, not while
     * its fields are initialised.
     */
    private val injector: CoreComponentApi by lazy {
        MainApplication.getCoreComponentInjector(applicationContext)
    }

    private val pushNotificationsUseCase: PushNotificationsUseCase by lazy {
        injector.pushNotificationsUseCase
    }
    private val tokenProvider: PushTokenProvider by lazy {
        injector.pushTokenProvider
    }

    private val compositeDisposable = CompositeDisposable()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        pushNotificationsUseCase.messageReceived(remoteMessage)
    }

    override fun onNewToken(fcmToken: String) {
        super.onNewToken(fcmToken)
        tokenProvider.onNewToken(fcmToken)
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
