/*
 * Builds two parallel network stacks, selected by the @Auth and @Anonymous qualifiers. Each stack
 * is an OkHttpClient feeding an ApolloClient. Both clients start from okHttpClientBuilder, which
 * sets the timeouts and adds the Accept-Language and basic-auth interceptors. Only the @Auth chain
 * adds GraphQLAuthInterceptor on the OkHttp side and the refresh-token and logout interceptors on
 * the Apollo side. Each Apollo client gets its own cache directory and its own idling resource
 * from IdlingResourcesModule. The same module also supplies the shared Moshi, Gson and
 * NotificationManager instances.
 */
package com.dravovia.app.core.di.modules

import android.app.NotificationManager
import android.content.Context

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.android.ApolloIdlingResource
import com.apollographql.apollo3.android.idlingResource
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpCache
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.network.okHttpClient
import com.google.gson.Gson
import com.dravovia.app.core.di.annotations.Anonymous
import com.dravovia.app.core.di.annotations.Auth
import com.dravovia.app.core.di.annotations.GlobalScope
import com.dravovia.app.core.utils.interceptor.AcceptLanguageInterceptor
import com.dravovia.app.core.utils.interceptor.ApolloLogoutInterceptor
import com.dravovia.app.core.utils.interceptor.ApolloRefreshTokenInterceptor
import com.dravovia.app.core.utils.interceptor.BasicAuthInterceptor
import com.dravovia.app.core.utils.interceptor.GraphQLAuthInterceptor
import com.dravovia.app.core.utils.interceptor.GraphQlOperationNameInterceptor
import com.dravovia.app.settings.domain.usecase.Environment
import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides

import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

/**
 * Equals 10 × 1024 × 1024 = 10,485,760 bytes, which caps each Apollo HTTP cache directory.
 */
private const val MAX_CACHE_SIZE = 10 * 1024 * 1024L //10 MB

@Module
class NetworkModule {

    /**
     * OkHttp runs application interceptors in the order they were added: Accept-Language, basic
     * auth, GraphQL auth, then the operation-name interceptor.
     */
    @GlobalScope
    @Auth
    @Provides
    fun providesAuthOkHttpClient(
        graphQLAuthInterceptor: GraphQLAuthInterceptor,
        basicAuthInterceptor: BasicAuthInterceptor
    ): OkHttpClient =
        okHttpClientBuilder(basicAuthInterceptor)
            .addInterceptor(graphQLAuthInterceptor)
            .addInterceptor(GraphQlOperationNameInterceptor())
            .build()

    @GlobalScope
    @Auth
    @Provides
    fun providesAuthApollo(
        @Auth okHttpClient: OkHttpClient,
        @Auth apolloIdlingResource: ApolloIdlingResource,
        apolloLogoutInterceptor: ApolloLogoutInterceptor,
        apolloRefreshTokenInterceptor: ApolloRefreshTokenInterceptor,
        environment: Environment,
        context: Context
    ): ApolloClient {
        val apolloClientBuilder = ApolloClient.Builder()
            .okHttpClient(okHttpClient)

        // The default fetch policy is network-only, so requests use the network unless a call sets
        // another policy. The cache directory is kept apart from the anonymous client's.
        val httpCacheApolloClientBuilder = apolloClientBuilder
            .httpFetchPolicy(HttpFetchPolicy.NetworkOnly)
            .httpCache(
                File(context.cacheDir, "Apollo-login-cache"),
                MAX_CACHE_SIZE
            )

        // The refresh-token interceptor is added before the logout interceptor, so Apollo chains
        // them in that order.
        return httpCacheApolloClientBuilder
            .idlingResource(apolloIdlingResource)
            .addInterceptor(apolloRefreshTokenInterceptor)
            .addInterceptor(apolloLogoutInterceptor)
            .serverUrl(environment.graphQlAddress)
            .build()
    }

    @GlobalScope
    @Anonymous
    @Provides
    fun providesAnonymousOkHttpClient(
        basicAuthInterceptor: BasicAuthInterceptor
    ): OkHttpClient = okHttpClientBuilder(basicAuthInterceptor)
        .addInterceptor(GraphQlOperationNameInterceptor())
        .build()

    /**
     * Has no refresh-token or logout interceptors, and it uses a separate cache directory.
     */
    @GlobalScope
    @Anonymous
    @Provides
    fun providesAnonymousApollo(
        @Anonymous okHttpClient: OkHttpClient,
        @Anonymous apolloIdlingResource: ApolloIdlingResource,
        environment: Environment,
        context: Context
    ): ApolloClient {
        val apolloClientBuilder = ApolloClient.Builder()
            .okHttpClient(okHttpClient)

        return apolloClientBuilder
            .httpFetchPolicy(HttpFetchPolicy.NetworkOnly)
            .serverUrl(environment.graphQlAddress)
            .httpCache(
                File(context.cacheDir, "Apollo-anonymous-cache"),
                MAX_CACHE_SIZE
            )
            .idlingResource(apolloIdlingResource)
            .build()
    }

    /**
     * Each timeout is 20,000 ms, which is 20 seconds. The default locale is read here once per
     * client build, not through the Lazy<Locale> binding.
     */
    private fun okHttpClientBuilder(
        basicAuthInterceptor: BasicAuthInterceptor
    ): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(20_000, TimeUnit.MILLISECONDS)
        .readTimeout(20_000, TimeUnit.MILLISECONDS)
        .writeTimeout(20_000, TimeUnit.MILLISECONDS)
        .addInterceptor(AcceptLanguageInterceptor(Locale.getDefault()))
        .addInterceptor(basicAuthInterceptor)

    @GlobalScope
    @Provides
    fun getMoshi(): Moshi = Moshi.Builder().build()

    @GlobalScope
    @Provides
    fun providesGson() = Gson()

    @GlobalScope
    @Provides
    fun providesNotificationManager(context: Context) =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
