/*
 * Asks the backend to send a password recovery email through the anonymous Apollo client, running
 * it as a GraphQL query rather than a mutation. It reports success only when
 * recoverPasswordQuery.ok is true.
 */
package com.dravovia.app.login.data.datasource

import com.apollographql.apollo3.ApolloClient
import com.dravovia.app.core.di.annotations.Anonymous
import com.dravovia.app.core.extensions.dataToCompletable
import com.dravovia.app.core.extensions.errorOnPartialFailure
import com.dravovia.app.login.data.model.SendRecoveryEmailQuery
import com.dravovia.app.login.domain.exceptions.EmailNotFoundException
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class SendPasswordRecoveryEmailRemoteDataSource @Inject constructor(
    @Anonymous private val apolloClient: ApolloClient
) {

    fun sendRecoveryEmail(email: String): Completable {
        val query = SendRecoveryEmailQuery(email)

        return apolloClient.query(query)
            .errorOnPartialFailure()
            .dataToCompletable { it.recoverPasswordQuery?.ok == true }
            .onErrorResumeNext {
                // A message containing EMAIL_NOT_FOUND becomes EmailNotFoundException. A null
                // message makes the comparison false, so the original error is passed on.
                when {
                    it.message?.contains(EMAIL_NOT_FOUND) == true -> Completable.error(EmailNotFoundException())
                    else -> Completable.error(it)
                }
            }
    }


    companion object {
        const val EMAIL_NOT_FOUND = "EMAIL_NOT_FOUND"
    }
}
