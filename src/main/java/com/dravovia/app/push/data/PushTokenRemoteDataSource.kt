/*
 * Sends the device's push token to the server through three GraphQL mutations on the @Auth
 * ApolloClient: register, swap an old token for a new one, and unregister. Each method tags the
 * token with Os.ANDROID and passes the call through errorOnPartialFailure. It then turns the
 * response into a Completable with dataToCompletable and a check on the returned ok flag.
 */
package com.dravovia.app.push.data

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.dravovia.app.core.di.annotations.Auth
import com.dravovia.app.core.extensions.dataToCompletable
import com.dravovia.app.core.extensions.errorOnPartialFailure
import com.dravovia.app.graphql.type.Os
import com.dravovia.app.graphql.type.PushToken
import com.dravovia.app.graphql.type.UpdatePushTokenInput
import com.dravovia.app.push.data.model.RegisterPushTokenMutation
import com.dravovia.app.push.data.model.UnregisterPushTokenMutation
import com.dravovia.app.push.data.model.UpdatePushTokenMutation
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class PushTokenRemoteDataSource @Inject constructor(@Auth private val apolloClient: ApolloClient) {

    fun registerPushToken(pushToken: String): Completable {
        val mutation =
            RegisterPushTokenMutation(pushToken = Optional.Present(PushToken(token = pushToken, os = Os.ANDROID)))
        return apolloClient.mutation(mutation)
            .errorOnPartialFailure()
            .dataToCompletable { data: RegisterPushTokenMutation.Data -> data.registerPushToken?.ok == true }
    }

    fun updatePushToken(oldPushToken: String, newPushToken: String): Completable {
        // Unlike register and unregister, the update input is passed directly and is not wrapped
        // in Optional.
        val mutation = UpdatePushTokenMutation(
            input = UpdatePushTokenInput(
                oldToken = oldPushToken,
                newToken = newPushToken,
                os = Os.ANDROID
            )
        )
        return apolloClient.mutation(mutation)
            .errorOnPartialFailure()
            .dataToCompletable { data: UpdatePushTokenMutation.Data -> data.updatePushToken?.ok == true }
    }

    fun unregisterPushToken(pushToken: String): Completable {
        val mutation =
            UnregisterPushTokenMutation(pushToken = Optional.Present(PushToken(token = pushToken, os = Os.ANDROID)))
        return apolloClient.mutation(mutation)
            .errorOnPartialFailure()
            .dataToCompletable { data: UnregisterPushTokenMutation.Data -> data.unregisterPushToken?.ok == true }
    }
}
