/*
 * Logs a user in against the GraphQL backend, either with a Facebook token or with email and
 * password, through the anonymous Apollo client. Each method builds a mutation input, runs it, and
 * turns the shared login response fragment into a user and access-token pair. Known server error
 * codes found in the error message are then rewritten as domain exceptions. The injected time
 * provider is used only when the token fragment is converted to the domain token.
 */
package com.dravovia.app.login.data.datasource

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.dravovia.app.core.di.annotations.Anonymous
import com.dravovia.app.core.extensions.errorOnPartialFailure
import com.dravovia.app.core.extensions.mapToModelOrError
import com.dravovia.app.core.utils.TimeProvider
import com.dravovia.app.graphql.type.EmailLoginInput
import com.dravovia.app.graphql.type.Os
import com.dravovia.app.graphql.type.PushToken
import com.dravovia.app.graphql.type.SocialLoginInput
import com.dravovia.app.login.data.mapper.toDomain
import com.dravovia.app.login.data.model.EmailLoginMutation
import com.dravovia.app.login.data.model.FacebookLoginMutation
import com.dravovia.app.login.data.model.DravoviaAccessToken
import com.dravovia.app.login.data.model.fragment.LoginResponseFragment
import com.dravovia.app.login.domain.exceptions.EmailNotRegisteredException
import com.dravovia.app.login.domain.exceptions.EmailNotVerifiedException
import com.dravovia.app.login.domain.exceptions.EmailOrPasswordIncorrectException
import com.dravovia.app.login.domain.exceptions.SocialLoginAccessDeniedException
import com.dravovia.app.login.domain.model.User
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class DravoviaLoginRemoteDataSource @Inject constructor(
    @Anonymous private val apolloClient: ApolloClient,
    private val timeProvider: TimeProvider
) {

    fun loginWithFacebook(
        fbToken: String,
        language: String,
        pushToken: String?
    ): Single<Pair<User, DravoviaAccessToken>> {
        // Language is always sent, while the push token field is Optional.Absent rather than an
        // explicit null when the device has no token, because presentIfNotNull is used.
        val input = SocialLoginInput(
            fbToken, Optional.Present(language),
            Optional.presentIfNotNull(generatePushTokenFrom(pushToken))
        )
        val mutation = FacebookLoginMutation(Optional.Present(input))

        return apolloClient.mutation(mutation)
            .errorOnPartialFailure()
            .mapToModelOrError {
                // This yields null if the loginWithFacebook result, its fragment, the user or the
                // token is missing.
                it.loginWithFacebook?.loginResponseFragment?.toUserAndTokenPair()
            }
            .onErrorResumeNext { err ->
                if (err.message?.contains(ACCESS_DENIED) == true) {
                    Single.error(SocialLoginAccessDeniedException())
                } else {
                    Single.error(err)
                }
            }
    }

    fun loginWithEmail(
        email: String,
        password: String,
        language: String,
        pushToken: String?
    ): Single<Pair<User, DravoviaAccessToken>> {
        val input = EmailLoginInput(
            email, password, Optional.Present(language),
            Optional.presentIfNotNull(generatePushTokenFrom(pushToken))
        )
        val mutation = EmailLoginMutation(Optional.Present(input))

        return apolloClient.mutation(mutation)
            .errorOnPartialFailure()
            .mapToModelOrError {
                // As in the Facebook flow, a missing result, fragment, user or token gives null
                // here.
                it.loginUserFromEmail?.loginResponseFragment?.toUserAndTokenPair()
            }
            .onErrorResumeNext {
                // Checks run in order and the first substring match wins, so a message containing
                // both USER_NOT_VERIFIED and USER_NOT_FOUND becomes EmailNotVerifiedException. The
                // null message is handled first so the later !! calls never see null.
                when {
                    it.message == null -> Single.error(it)
                    it.message!!.contains(EMAIL_NOT_VERIFIED_MESSAGE) -> Single.error(EmailNotVerifiedException())
                    it.message!!.contains(EMAIL_NOT_FOUND_MESSAGE) -> Single.error(EmailNotRegisteredException())
                    it.message!!.contains(EMAIL_OR_PASSWORD_INCORRECT_MESSAGE) -> {
                        Single.error(EmailOrPasswordIncorrectException())
                    }
                    else -> Single.error(it)
                }
            }
    }

    /**
     * Null maps to null, and any other value is tagged with Os.ANDROID, whatever the string holds.
     */
    private fun generatePushTokenFrom(pushToken: String?): PushToken? {
        return when (pushToken) {
            null -> null
            else -> PushToken(pushToken, Os.ANDROID)
        }
    }

    /**
     * Both parts are required, so a fragment with a user but no token, or the reverse, yields null
     * instead of a half-filled pair.
     */
    private fun LoginResponseFragment.toUserAndTokenPair(): Pair<User, DravoviaAccessToken>? {
        val user = user?.toDomain()
        val token = token?.dravoviaTokenFragment?.toDomain(timeProvider)
        return when {
            user == null || token == null -> null
            else -> Pair(user, token)
        }
    }


    /**
     * These are substrings searched for inside error messages, not whole messages, so they must
     * keep matching the server's wording.
     */
    companion object {
        const val EMAIL_OR_PASSWORD_INCORRECT_MESSAGE = "INVALID_CREDENTIALS"
        const val EMAIL_NOT_VERIFIED_MESSAGE = "USER_NOT_VERIFIED"
        const val EMAIL_NOT_FOUND_MESSAGE = "USER_NOT_FOUND"
        const val ACCESS_DENIED = "ACCESS_DENIED"
    }
}
