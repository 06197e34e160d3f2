/*
 * Exposes two ApolloClient bindings, told apart by the Anonymous and Auth qualifiers on their
 * getters.
 */
package com.dravovia.app.core.di.components

import com.apollographql.apollo3.ApolloClient
import com.dravovia.app.core.di.annotations.Anonymous
import com.dravovia.app.core.di.annotations.Auth

interface NetworkApi {
  @get:Anonymous
  val anonymousApollo: ApolloClient
  @get:Auth
  val authApollo: ApolloClient
}
