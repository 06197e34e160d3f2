/*
 * Names the shared-preferences keys used for user data and groups them into the two lists that
 * LocalDataSourceClearer removes.
 */
package com.dravovia.app.login.data.datasource

object LocalStorageKeys {

    const val USER_COUNTRY_PRICES_CODE_KEY = "USER_COUNTRY_PRICES_CODE_KEY"
    const val USER_CLOSED_LOG_IN_CALL_TO_ACTION_BANNER = "USER_CLOSED_LOG_IN_CALL_TO_ACTION_BANNER_KEY"
    /**
     * The stored strings differ from the constant names, so changing a value would leave data
     * saved under the old string unreachable.
     */
    const val USER_SEARCH_COUNTRY_CODE_KEY = "UserLanguage"
    const val USER_CURRENCY_CODE_KEY = "UserCurrency"
    const val FAVORITES_SYNC_TIMESTAMP_KEY = "FAV_SYNC_TIMESTAMP_KEY"
    const val FAVORITES_IDS_SYNC_TIMESTAMP_KEY = "FAV_IDS_SYNC_TIMESTAMP_KEY"
    const val USER_KEY = "USER_KEY"
    const val ACCESS_TOKEN_KEY = "ACCESS_TOKEN_KEY"
    const val ENVIRONMENT_SELECTED_KEY = "ENVIRONMENT_SELECTED_KEY"
    const val FCM_TOKEN_KEY = "FCM_TOKEN_KEY"
    const val FAVORITES_ALL_IDS_KEY = "FAVORITE_ITEMS_ALL_IDS_KEY"

    /**
     * These keys are tied to the signed-in session, while ENVIRONMENT_SELECTED_KEY is in neither
     * list, so no clear removes it.
     */
    val USER_SESSION_KEYS = listOf(
        ACCESS_TOKEN_KEY,
        USER_KEY,
        FAVORITES_SYNC_TIMESTAMP_KEY,
        FAVORITES_IDS_SYNC_TIMESTAMP_KEY,
        FCM_TOKEN_KEY,
        FAVORITES_ALL_IDS_KEY
    )

    /**
     * This list is the session keys plus the banner and country and currency preferences, 6 + 4 =
     * 10 keys in all.
     */
    val ALL_KEYS = USER_SESSION_KEYS + listOf(
        USER_CLOSED_LOG_IN_CALL_TO_ACTION_BANNER,
        USER_SEARCH_COUNTRY_CODE_KEY,
        USER_CURRENCY_CODE_KEY,
        USER_COUNTRY_PRICES_CODE_KEY
    )
}
