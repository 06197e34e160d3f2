/*
 * Turns featured-screen interactions into TrackingDataSource calls: a page view under a fixed page
 * name, a pull-to-refresh event with no properties, and a campaign page-load event that carries
 * the campaign and page number.
 */
package com.dravovia.app.featured.domain.usecase

import com.dravovia.app.common.data.datasource.TrackingDataSource

import javax.inject.Inject

class FeaturedTrackingUseCase @Inject constructor(
    private val trackingDataSource: TrackingDataSource,
) {
    fun trackFeaturedPageView() {
        trackingDataSource.trackPageView(FEATURED_SCREEN_PAGE_NAME)
    }

    fun trackFeaturedPullToRefresh() {
        trackingDataSource.trackEvent(eventName = FeaturedPullToRefreshEvent.NAME, properties = null)
    }

    /**
     * The page number is sent as text, so page 3 of campaign "xmas" sends page_num "3" and
     * campaign "xmas".
     */
    fun trackCampaignLoadNewPage(campaign: String, pageNum: Int) {
        trackingDataSource.trackEvent(
            eventName = CampaignPageLoaded.NAME,
            properties = hashMapOf(
                CampaignPageLoaded.PARAM_PAGE_NUM to pageNum.toString(),
                CampaignPageLoaded.PARAM_CAMPAIGN to campaign
            )
        )
    }

    companion object {
        /**
         * Only this constant is public; the event names and parameter keys stay private to this
         * class.
         */
        const val FEATURED_SCREEN_PAGE_NAME = "featured_page"

        private object FeaturedPullToRefreshEvent {
            const val NAME = "featured_refresh"
        }

        private object CampaignPageLoaded {
            const val NAME = "campaign_page_loaded"
            const val PARAM_PAGE_NUM = "page_num"
            const val PARAM_CAMPAIGN = "campaign"
        }
    }
}
