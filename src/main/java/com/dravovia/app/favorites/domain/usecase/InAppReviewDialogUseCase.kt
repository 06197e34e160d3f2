/*
 * Decides whether to offer an in-app review prompt, and records that it has been offered. The
 * cheap synchronous checks come first: the feature switch, the stored shown flag and at least 5
 * sessions. Only when all three pass are the favorite IDs loaded, and then at least 2 favorites
 * are required. Once onDialogMaybeShown stores the flag, every later call returns false.
 */
package com.dravovia.app.favorites.domain.usecase

import com.dravovia.app.common.data.datasource.SharedPreferencesDataSource
import com.dravovia.app.common.domain.usecase.FeatureSwitchUseCase
import com.dravovia.app.common.domain.usecase.UserActivityUseCase

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class InAppReviewDialogUseCase @Inject constructor(
    private val sharedPreferencesDataSource: SharedPreferencesDataSource,
    private val favoritesUseCase: FavoritesUseCase,
    private val featureSwitchUseCase: FeatureSwitchUseCase,
    private val userActivityUseCase: UserActivityUseCase,
) {

    /**
     * The && checks short-circuit from left to right, so favorites are fetched only when all three
     * pass. Example: 5 sessions with 1 favorite gives false, and with 2 favorites gives true.
     */
    fun shouldShowDialog(): Single<Boolean> =
        if (featureSwitchUseCase.isInAppReviewEnabled() &&
            !hasDialogBeenShown() &&
            userHasTheMinimumNumberOfSessions()
        ) {
            favoritesUseCase.retrieveAllFavoriteItemIds().map { it.size >= MINIMUM_NUMBER_OF_FAVORITES }
        } else {
            Single.just(false)
        }

    /**
     * Stores the flag without knowing whether the prompt actually appeared, so even a possible
     * showing suppresses all later prompts.
     */
    fun onDialogMaybeShown() {
        sharedPreferencesDataSource.setBoolean(IN_APP_REVIEW_DIALOG_SHOWN_KEY, true)
    }

    private fun hasDialogBeenShown(): Boolean =
        sharedPreferencesDataSource.getBoolean(IN_APP_REVIEW_DIALOG_SHOWN_KEY, false)

    private fun userHasTheMinimumNumberOfSessions(): Boolean =
        userActivityUseCase.getUserSessionCount() >= MINIMUM_NUMBER_OF_SESSIONS

    companion object {
        private const val IN_APP_REVIEW_DIALOG_SHOWN_KEY = "IN_APP_REVIEW_DIALOG_SHOWN"
        private const val MINIMUM_NUMBER_OF_FAVORITES = 2
        private const val MINIMUM_NUMBER_OF_SESSIONS = 5
    }
}
