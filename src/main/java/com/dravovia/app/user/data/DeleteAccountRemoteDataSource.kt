/*
 * Sends the DeleteAccount mutation through the Apollo client marked @Auth and exposes the outcome
 * as an RxJava Completable.
 */
package com.dravovia.app.user.data

import com.apollographql.apollo3.ApolloClient
import com.dravovia.app.core.di.annotations.Auth
import com.dravovia.app.core.extensions.dataToCompletable
import com.dravovia.app.core.extensions.errorOnPartialFailure
import com.dravovia.app.user.data.model.DeleteAccountMutation
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class DeleteAccountRemoteDataSource @Inject constructor(
    @Auth private val apolloClient: ApolloClient
) {

    fun deleteAccount(): Completable {
        return apolloClient.mutation(DeleteAccountMutation())
            .errorOnPartialFailure()
            .dataToCompletable { it.deleteAccount?.ok ?: false }
    }
}
