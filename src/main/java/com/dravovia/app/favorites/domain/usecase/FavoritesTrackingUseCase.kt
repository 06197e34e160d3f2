/*
 * Sends analytics for the favorites screen: one page view and four named events covering the login
 * banner and pull-to-refresh. The page name and event names are fixed strings kept in the
 * companion object.
 */
package com.dravovia.app.favorites.domain.usecase

import com.dravovia.app.common.data.datasource.TrackingDataSource
import javax.inject.Inject

class FavoritesTrackingUseCase @Inject constructor(
    private val trackingDataSource: TrackingDataSource
) {

    fun trackFavoritesPageView() =
        trackingDataSource.trackPageView(pageName = FAVORITES_SCREEN_PAGE_NAME)

    /**
     * All four events pass null as the second argument, so only the event name tells them apart.
     */
    fun trackLoginBannerShown() = trackingDataSource.trackEvent(
        LoginBannerShownEvent.NAME,
        null
    )

    fun trackLoginBannerClicked() = trackingDataSource.trackEvent(
        LoginBannerClickedEvent.NAME,
        null
    )

    fun trackLoginBannerClosed() = trackingDataSource.trackEvent(
        LoginBannerCloseClicked.NAME,
        null
    )

    fun trackFavoritesPullToRefresh() = trackingDataSource.trackEvent(
        FavoritesPullToRefreshEvent.NAME,
        null
    )

    companion object {
        const val FAVORITES_SCREEN_PAGE_NAME = "favorites_page"

        // These holder objects are private. Only `FAVORITES_SCREEN_PAGE_NAME` is visible outside
        // this class.
        private object FavoritesPullToRefreshEvent {
            const val NAME = "favorites_refresh"
        }

        private object LoginBannerClickedEvent {
            const val NAME = "login_banner_clicked"
        }

        // `trackLoginBannerClosed` sends this value.
        private object LoginBannerCloseClicked {
            const val NAME = "login_banner_closed"
        }

        private object LoginBannerShownEvent {
            const val NAME = "login_banner_shown"
        }
    }
}
