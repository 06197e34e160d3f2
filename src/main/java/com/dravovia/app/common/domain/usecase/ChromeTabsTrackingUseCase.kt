/*
 * Sends analytics for custom-tab outcomes through the injected TrackingDataSource: service
 * available or not, no browser at all, a tab shown, and navigation aborted. Each method sends one
 * fixed event name, or a page view for the shown tab. The class keeps no state, so its methods may
 * be called in any order.
 */
package com.dravovia.app.common.domain.usecase

import com.dravovia.app.common.data.datasource.TrackingDataSource

import javax.inject.Inject

class ChromeTabsTrackingUseCase @Inject constructor(
    private val trackingDataSource: TrackingDataSource
) {
    companion object {
        private object ChromeTabsAvailableEvent {
            const val NAME = "chrome_tabs_service_available"
            const val PARAM_PACKAGE_NAME = "service_package_name"
        }

        private object ChromeTabsNotAvailableEvent {
            const val NAME = "chrome_tabs_service_not_available"
        }

        private object NoBrowserAvailable {
            const val NAME = "no_browser_available"
        }

        private object ChromeTabNavigationAborted {
            const val NAME = "chrome_tab_navigation_aborted"
        }

        private const val CHROME_TAB_PAGE_NAME = "chrome_tab"
    }

    /**
     * Only this event carries a parameter, the service package name passed in; the other events
     * send null in place of a parameter map.
     */
    fun trackChromeTabsAvailable(chromeTabsServicePackageName: String) {
        trackingDataSource.trackEvent(ChromeTabsAvailableEvent.NAME, mapOf(
            ChromeTabsAvailableEvent.PARAM_PACKAGE_NAME to chromeTabsServicePackageName
        ))
    }

    fun trackChromeTabsNotAvailable() {
        trackingDataSource.trackEvent(ChromeTabsNotAvailableEvent.NAME, null)
    }

    fun trackChromeTabShown() {
            trackingDataSource.trackPageView(CHROME_TAB_PAGE_NAME)
    }

    fun trackChromeTabNavigationAborted() {
        trackingDataSource.trackEvent(ChromeTabNavigationAborted.NAME, null)
    }

    fun trackNoBrowserAvailable() {
        trackingDataSource.trackEvent(NoBrowserAvailable.NAME, null)
    }
}
