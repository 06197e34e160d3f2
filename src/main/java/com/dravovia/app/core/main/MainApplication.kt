/*
 * Application entry point that activates Facebook app events, then builds the Dagger core
 * component, injects its own fields and starts long-lived background subscriptions. inject()
 * creates the component, fills the @Inject fields and calls onInjected(), which subscribes to
 * external login changes and push token changes on the io scheduler and logs the current FCM
 * token. Every subscription goes into one CompositeDisposable, which is cleared on termination and
 * before a reconfiguration restart. Other Android components reach the component through
 * getCoreComponentInjector, which reads it from the application context.
 */
package com.dravovia.app.core.main

import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.dravovia.app.common.presentation.view.activity.SplashActivity
import com.dravovia.app.core.di.components.CoreComponent
import com.dravovia.app.core.di.components.CoreComponentApi
import com.dravovia.app.core.di.components.DaggerCoreComponent
import com.dravovia.app.core.di.modules.AppModule
import com.dravovia.app.core.utils.HLog
import com.dravovia.app.core.utils.ReactiveTransformer
import com.dravovia.app.login.domain.usecase.DravoviaLoginUseCase
import com.dravovia.app.push.data.PushTokenRepository
import android.content.Context
import android.content.Intent
import androidx.multidex.MultiDexApplication
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

open class MainApplication : MultiDexApplication(), ApplicationInjector {

    /**
     * Set only in inject(); calling injector() before onCreate has reached inject() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var coreComponent: CoreComponent

    @Inject
    lateinit var dravoviaLoginUseCase: DravoviaLoginUseCase

    @Inject
    lateinit var pushTokenRepository: PushTokenRepository

    @Inject
    lateinit var reactiveTransformer: ReactiveTransformer

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        initFacebook()
        inject()
    }

    override fun onTerminate() {
        compositeDisposable.clear()
        dravoviaLoginUseCase.destroy()
        super.onTerminate()
    }

    override fun injector(): CoreComponentApi = coreComponent

    override fun inject() {
        coreComponent = DaggerCoreComponent.builder()
            .appModule(AppModule(this))
            .build()
        // Must follow build: it fills the three @Inject fields, which onInjected reads straight
        // after.
        coreComponent.inject(this)
        onInjected()
    }

    override fun onInjected() {
        listenToExternalLoginChanges()
        listenToPushTokenChanges()
        logFcmToken()
    }

    private fun listenToExternalLoginChanges() {
        dravoviaLoginUseCase.listenToExternalLoginChanges()
            .subscribeOn(reactiveTransformer.ioScheduler)
            .subscribeBy(
                onError = { HLog.logException(it, "Error user stream") },
                onNext = {
                    HLog.i("Login", "User logged in: $it")
                },
            )
            .addTo(compositeDisposable)
    }

    private fun listenToPushTokenChanges() {
        pushTokenRepository.listenToTokenChanges()
            .subscribeOn(reactiveTransformer.ioScheduler)
            .subscribeBy(
                onNext = { HLog.i("PushToken", "On new push token received $it") },
                onComplete = { HLog.e("PushToken", "Push token stream completed, we don't want it to complete.") },
                onError = { HLog.e("PushToken", "Push token stream error $it") },
            )
            .addTo(compositeDisposable)
    }

    private fun initFacebook() {
        AppEventsLogger.activateApp(this)
    }

    /**
     * Logs out first; only when logout signals does it rebuild the component from a fresh
     * AppModule and relaunch the splash screen.
     */
    fun restartAppWithNewConfiguration() {
        dravoviaLoginUseCase.logout()
            .subscribe {
                // Disposes the old login and token subscriptions, this one included, before
                // inject() adds fresh ones; without it each restart would stack duplicate
                // listeners.
                compositeDisposable.clear()
                inject()
                restartApp()
            }
            .addTo(compositeDisposable)
    }

    private fun restartApp() {
        val intent = SplashActivity
            .newIntent(this)
            .setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK,
            )
        startActivity(intent)
    }

    companion object {
        fun getCoreComponentInjector(context: Context): CoreComponentApi {
            // Throws ClassCastException if the application class does not implement
            // ApplicationInjector.
            return (context.applicationContext as ApplicationInjector).injector()
        }
    }

    private fun logFcmToken() {
        // The listener runs later, once Firebase resolves the token, on both success and failure.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(::logFcmTokenResult)
    }

    private fun logFcmTokenResult(task: Task<String>) {
        if (task.isSuccessful) {
            HLog.i("FCM Token", "FCM token: ${task.result}")
        } else {
            HLog.i("FCM Token", "Error getting token:" + task.exception)
        }
    }
}
