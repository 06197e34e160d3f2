/*
 * Reads feature switches from Firebase Remote Config, one getter per key. fetchFeatureSwitches
 * wraps fetchAndActivate in a Completable, and each subscription starts a new fetch. The getters
 * read whatever values are active when they are called, so their results can change after a fetch
 * completes. The communication message is stored as a JSON string and is turned into a string map
 * only while its switch is on.
 */
package com.dravovia.app.common.domain.usecase

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dravovia.app.core.di.annotations.GlobalScope
import com.dravovia.app.core.utils.HLog

import io.reactivex.rxjava3.core.Completable

import java.lang.reflect.Type

import javax.inject.Inject

@GlobalScope
class FeatureSwitchUseCase @Inject constructor(
        private val remoteConfig: FirebaseRemoteConfig
) {

    companion object {
        // Keys for feature switches. They MUST match the keys in the Firebase Remote Config Parameters.
        const val GOOGLE_LOGIN_ENABLED = "google_login_enabled"
        const val SEARCH_ENABLED = "search_enabled"
        const val COMMUNICATION_MESSAGE_ENABLED = "communication_message_enabled"
        const val COMMUNICATION_MESSAGE = "communication_message"
        const val IN_APP_REVIEW_ENABLED = "in_app_review_enabled"
        const val TOP_SEARCH_TERMS_ENABLED = "top_search_terms_enabled"
        const val EMBEDDED_BROWSER_ENABLED = "embedded_browser_enabled"
        const val ENABLE_BELGIUM_COUNTRY = "belgium_country_enabled"

        /**
         * Fallback values per key, typed to match the getter used for each key: booleans for the
         * getBoolean switches and a JSON string for the message. The default "{}" parses to an
         * empty map, which getCommunicationMessageIfEnabled turns into null.
         */
        val DEFAULT_VALUES: Map<String, Any> = mapOf(
                GOOGLE_LOGIN_ENABLED to false,
                SEARCH_ENABLED to true,
                COMMUNICATION_MESSAGE_ENABLED to false,
                COMMUNICATION_MESSAGE to "{}",
                IN_APP_REVIEW_ENABLED to true,
                TOP_SEARCH_TERMS_ENABLED to false,
                EMBEDDED_BROWSER_ENABLED to false,
                ENABLE_BELGIUM_COUNTRY to false,
        )

    }

    /**
     * A single Gson instance is reused for every message parse.
     */
    private val gson = Gson()

    /**
     * Completes when fetchAndActivate succeeds and fails with its error otherwise.
     */
    fun fetchFeatureSwitches(): Completable {
        // Bridges the Task callback into Rx, and the listener sends exactly one terminal signal.
        // tryOnError, unlike onError, drops the error instead of passing it to the global RxJava
        // handler if the subscriber has already disposed.
        return Completable.create { emitter ->
            remoteConfig.fetchAndActivate()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            emitter.onComplete()
                        } else {
                            // An unsuccessful task may have a null exception, so a generic
                            // Throwable is logged and emitted in that case.
                            val error = task.exception
                                    ?: Throwable("Unknown error fetching feature switches")
                            HLog.logException(error)
                            emitter.tryOnError(error)
                        }
                    }
        }
    }

    fun isGoogleLoginEnabled(): Boolean {
        return remoteConfig.getBoolean(GOOGLE_LOGIN_ENABLED)
    }

    fun isSearchEnabled(): Boolean {
        return remoteConfig.getBoolean(SEARCH_ENABLED)
    }

    fun getCommunicationMessageIfEnabled(): Map<String, String>? {
        // The TypeToken keeps the generic Map<String, String> type, which type erasure would
        // otherwise lose when Gson reads the JSON.
        val mapType: Type = object : TypeToken<Map<String, String>>() {}.type
        // Returns null when the switch is off, when parsing throws, or when the JSON is an empty
        // object. An empty string makes Gson return null, and the takeIf call on it throws, so
        // that case also ends in null through the catch.
        if (remoteConfig.getBoolean(COMMUNICATION_MESSAGE_ENABLED)) {
            val communicationMessageJson = remoteConfig.getString(COMMUNICATION_MESSAGE)
            return try {
                gson.fromJson<Map<String, String>>(communicationMessageJson, mapType).takeIf {
                    it.isNotEmpty()
                }
            } catch (e: Exception) {
                null
            }
        } else {
            return null
        }
    }

    fun isInAppReviewEnabled(): Boolean {
        return remoteConfig.getBoolean(IN_APP_REVIEW_ENABLED)
    }

    fun isTopSearchTermsEnabled(): Boolean {
        return remoteConfig.getBoolean(TOP_SEARCH_TERMS_ENABLED)
    }

    fun shouldUseEmbeddedBrowser(): Boolean {
        return remoteConfig.getBoolean(EMBEDDED_BROWSER_ENABLED)
    }

    fun isBelgiumEnabled(): Boolean {
        return remoteConfig.getBoolean(ENABLE_BELGIUM_COUNTRY)
    }
}
