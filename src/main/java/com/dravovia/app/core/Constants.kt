/*
 * Compile-time constants: GraphQL URLs and auth header names come in staging and production pairs,
 * followed by cache lifetimes, a page size and a shimmer duration.
 */
package com.dravovia.app.core

/**
 * Global object with all the constants used across the app.
 */
object Constants {

    const val PRIVATE_PREFS_NAME = "TrybePrefs"
    const val STAGING_GRAPHQL_URL = "https://staging-graphql.app.example/"
    const val PRODUCTION_GRAPHQL_URL = "https://graphql.app.example/"
    const val PRODUCTION_AUTH_HEADER = "Authorization"
    const val STAGING_AUTH_HEADER = "Authorization-staging"
    const val EMPTY_PUSH_TOKEN = ""
    /**
     * These are bare numbers, and their units are given only by the names.
     */
    const val VIEW_STATE_THROTTLING_TIME = 100L
    const val TIME_FAVORITES_CACHE_HOURS = 1
    const val TIME_SUGGESTION_CACHE_HOURS = 24L
    const val TIME_SEARCH_TERMS_CACHE_HOURS = 12L
    const val CACHED_PRICES_EXPIRE_TIME_HOURS = 24
    const val TIME_CAMPAIGN_TYPE_CACHE_HOURS = 1L

    const val ITEMS_PER_PAGE = 10

    const val LOADING_SKELETON_SHIMMER_DURATION = 1500
}
