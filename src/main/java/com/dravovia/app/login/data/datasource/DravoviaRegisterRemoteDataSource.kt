/*
 * Registers a new account through the anonymous Apollo client and reports only success or failure
 * as a Completable. The result counts as success only when the server's registerUser.ok is true.
 * Known server error codes in the error message are rewritten as domain exceptions.
 */
package com.dravovia.app.login.data.datasource

import com.apollographql.apollo3.ApolloClient
import com.dravovia.app.core.di.annotations.Anonymous
import com.dravovia.app.core.extensions.dataToCompletable
import com.dravovia.app.core.extensions.errorOnPartialFailure
import com.dravovia.app.graphql.type.RegisterInput
import com.dravovia.app.login.data.model.RegisterUserMutation
import com.dravovia.app.login.domain.exceptions.EmailAlreadyRegisteredException
import com.dravovia.app.login.domain.exceptions.EmailNotValidException
import com.dravovia.app.login.domain.exceptions.PasswordTooShortException
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class DravoviaRegisterRemoteDataSource @Inject constructor(
    @Anonymous private val apolloClient: ApolloClient
) {

    fun register(name: String, email: String, password: String, language: String): Completable {
        val mutation = RegisterUserMutation(RegisterInput(name, email, password, language))

        return apolloClient.mutation(mutation)
            .errorOnPartialFailure()
            .dataToCompletable { it.registerUser?.ok == true }
            .onErrorResumeNext {
                // The first match wins, and a null message is handled first so the !! calls are
                // never reached with null. For example, a message "INVALID_EMAIL" becomes
                // EmailNotValidException, while an unknown code passes on as the original error.
                when {
                    it.message == null -> Completable.error(it)
                    it.message!!.contains(EMAIL_ALREADY_REGISTERED_MESSAGE) -> {
                        Completable.error(EmailAlreadyRegisteredException())
                    }
                    it.message!!.contains(EMAIL_NOT_VALID_MESSAGE) -> Completable.error(EmailNotValidException())
                    it.message!!.contains(PASSWORD_MIN_SIZE_NOT_REACHED) -> {
                        Completable.error(PasswordTooShortException())
                    }
                    else -> Completable.error(it)
                }
            }
    }


    companion object {
        const val PASSWORD_MIN_SIZE_NOT_REACHED = "PASSWORD_MIN_SIZE_NOT_REACHED"
        const val EMAIL_NOT_VALID_MESSAGE = "INVALID_EMAIL"
        const val EMAIL_ALREADY_REGISTERED_MESSAGE = "EMAIL_ALREADY_REGISTERED"
    }
}
