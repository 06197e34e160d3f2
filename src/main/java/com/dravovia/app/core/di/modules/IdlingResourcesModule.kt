/*
 * Collects the Espresso idling resources that tests wait on. It wraps each of the two OkHttp
 * clients, adds one Apollo idling resource per client and appends whatever
 * RxIdlingResourcesWrapper holds.
 */
package com.dravovia.app.core.di.modules

import androidx.test.espresso.IdlingResource

import com.apollographql.apollo3.android.ApolloIdlingResource
import com.dravovia.app.core.di.annotations.Anonymous
import com.dravovia.app.core.di.annotations.Auth
import com.dravovia.app.core.di.annotations.GlobalScope
import com.jakewharton.espresso.OkHttp3IdlingResource

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

@Module
class IdlingResourcesModule {

    /**
     * Builds a combined list of four network resources followed by the Rx entries. The OkHttp
     * wrappers watch the same scoped clients that NetworkModule builds, so test idleness reflects
     * real traffic.
     */
    @GlobalScope
    @Provides
    fun provideIdlingResourcesWrapper(
        @Auth loggedInApolloIdlingResource: ApolloIdlingResource,
        @Anonymous anonymousApolloIdlingResource: ApolloIdlingResource,
        @Auth loggedInOkHttpClient: OkHttpClient,
        @Anonymous anonymousOkHttpClient: OkHttpClient,
        rxIdlingResourcesWrapper: RxIdlingResourcesWrapper
    ) = IdlingResourcesWrapper(
        listOf<IdlingResource>(
            OkHttp3IdlingResource.create("LoggedInOkHttp", loggedInOkHttpClient),
            OkHttp3IdlingResource.create("AnonymousOkHttp", anonymousOkHttpClient),
            loggedInApolloIdlingResource,
            anonymousApolloIdlingResource
        ) + rxIdlingResourcesWrapper.list
    )

    /**
     * These scoped instances are also injected into the Apollo clients in NetworkModule. That
     * sharing is what lets the list see Apollo calls in flight.
     */
    @GlobalScope
    @Provides
    @Auth
    fun provideLoggedInApollo3IdlingResource() =
        ApolloIdlingResource("LoggedInApollo3")

    @GlobalScope
    @Provides
    @Anonymous
    fun provideAnonymousApollo3IdlingResource() =
        ApolloIdlingResource("LoggedOutApollo3")

}
