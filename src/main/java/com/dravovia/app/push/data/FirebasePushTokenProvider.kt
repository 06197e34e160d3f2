/*
 * Holds the current push token in a BehaviorSubject that starts at the empty string, so each
 * subscriber gets a value at once and then every later token. Construction starts an asynchronous
 * token fetch from FirebaseMessaging. A successful non-null result and any token passed to
 * onNewToken both go into this same stream.
 */
package com.dravovia.app.push.data

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class FirebasePushTokenProvider(private val firebaseMessaging: FirebaseMessaging) : PushTokenProvider {

    private val pushTokenStream: BehaviorSubject<String> = BehaviorSubject.createDefault(EMPTY_TOKEN)

    init {
        subscribeToTokenChanges()
    }

    companion object {
        const val EMPTY_TOKEN = ""
    }

    override fun pushTokenStream(): Observable<String> = pushTokenStream

    override fun onNewToken(newToken: String) {
        pushTokenStream.onNext(newToken)
    }

    override fun subscribeToTokenChanges() {
        firebaseMessaging.token.addOnCompleteListener {
            when {
                // A failed or null fetch is only logged, so the stream keeps its last value, which
                // may still be the empty placeholder.
                !it.isSuccessful -> Log.e("PushTokenProvider", "Task not successful when accessing FCM token")
                else -> {
                    val result: String? = it.result
                    if (result != null) {
                        pushTokenStream.onNext(result)
                    } else {
                        Log.e("PushTokenProvider", "FCM token retrieved is null")
                    }
                }
            }
        }
    }
}
