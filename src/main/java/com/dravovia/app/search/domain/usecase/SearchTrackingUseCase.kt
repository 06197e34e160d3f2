/*
 * Turns search screen actions into analytics calls on the tracking data source, each a named event
 * with string parameters or a page view. Every search event goes through trackSearch, which tags
 * it with a type: plain term by default, barcode, suggestion, top searches, or a deeplink type
 * built from the origin. Other methods report page loads, shown suggestions, pull-to-refresh and
 * barcode scanning steps, with numbers turned into strings, and the parameterless events pass null
 * instead of a map. The class keeps no state between calls.
 */
package com.dravovia.app.search.domain.usecase

import com.dravovia.app.common.data.datasource.TrackingDataSource

import javax.inject.Inject

class SearchTrackingUseCase @Inject constructor(private val trackingDataSource: TrackingDataSource) {

    companion object {

        private const val SEARCH_SCREEN_PAGE_NAME = "search_page"

        /**
         * Key and value names for the search event; TYPE is the key, and the TYPE_ constants are
         * the values it can hold.
         */
        private object SearchEvent {
            const val NAME = "search"
            const val PARAM_SEARCH_TERM = "search_term"
            const val PARAM_COUNTRY = "country"
            const val TYPE = "type"
            const val TYPE_TERM = "term"
            const val TYPE_BARCODE = "barcode"
            const val TYPE_SUGGESTION = "suggestion"
            const val TYPE_TOP_SEARCH = "top_searches"

            /**
             * Builds the type for deeplink searches, e.g. origin "push" gives "deeplink_push".
             */
            fun getDeeplinkType(origin: String): String {
                return "deeplink_$origin"
            }
        }

        private object SearchPageLoaded {
            const val NAME = "search_page_loaded"
            const val PARAM_SEARCH_TERM = "search_term"
            const val PARAM_COUNTRY = "country"
            const val PARAM_PAGE_NUM = "page_num"
        }

        private object SuggestionsShown {
            const val NAME = "suggestions_shown"
            const val PARAM_SEARCH_TERM = "search_term"
            const val PARAM_COUNTRY = "country"
            const val NUMBER_OF_SUGGESTIONS = "number_of_suggestions"
        }

        private object SearchPullToRefreshEvent {
            const val NAME = "search_refresh"
            const val PARAM_COUNTRY = "country"
            const val PARAM_SEARCH_TERM = "search_term"
            const val NUMBER_RESULTS = "number_of_results"
        }

        /**
         * Has no parameter keys; its event is sent with a null map.
         */
        private object CommunicationMessageSeenEvent {
            const val NAME = "communication_message_seen"
        }

        private object BarcodeScanningStarted {
            const val NAME = "barcode_scanning_started"
        }

        private object BarcodeScanningSucceeded {
            const val NAME = "barcode_scanning_succeeded"
        }

        private object BarcodeScanningCanceled {
            const val NAME = "barcode_scanning_canceled"
        }

    }

    /**
     * Defaults to the plain term type; the wrappers below only swap the type value, so all search
     * events share one name and key set.
     */
    fun trackSearch(searchTerm: String, country: String, type: String = SearchEvent.TYPE_TERM) {
        val params = HashMap<String, String>()
        params[SearchEvent.PARAM_SEARCH_TERM] = searchTerm
        params[SearchEvent.PARAM_COUNTRY] = country
        params[SearchEvent.TYPE] = type
        trackingDataSource.trackEvent(SearchEvent.NAME, params)
    }

    fun trackBarcodeSearch(searchTerm: String, country: String) = trackSearch(searchTerm, country, SearchEvent.TYPE_BARCODE)

    fun trackSuggestionSearch(searchTerm: String, country: String) =
        trackSearch(searchTerm, country, SearchEvent.TYPE_SUGGESTION)

    fun trackTopSearchTermSearch(searchTerm: String, country: String) =
        trackSearch(searchTerm, country, SearchEvent.TYPE_TOP_SEARCH)

    fun trackDeeplinkSearch(searchTerm: String, country: String, origin: String) {
        trackSearch(searchTerm, country, SearchEvent.getDeeplinkType(origin))
    }

    /**
     * The page number is sent as text, e.g. 2 becomes "2", because the parameter map only holds
     * strings.
     */
    fun trackLoadNewPage(searchTerm: String, pageNum: Int, country: String) {
        val params = HashMap<String, String>()
        params[SearchPageLoaded.PARAM_PAGE_NUM] = pageNum.toString()
        params[SearchPageLoaded.PARAM_SEARCH_TERM] = searchTerm
        params[SearchPageLoaded.PARAM_COUNTRY] = country

        trackingDataSource.trackEvent(SearchPageLoaded.NAME, params)
    }

    /**
     * Reports a page view rather than an event, under the fixed search page name.
     */
    fun trackSearchPageView() {
        trackingDataSource.trackPageView(SEARCH_SCREEN_PAGE_NAME)
    }

    /**
     * Sent with the term and country it was shown for; the count is turned into a decimal string.
     */
    fun trackSuggestionsShown(searchTerm: String, country: String, suggestionsNumber: Int) {
        val parameters = HashMap<String, String>()
        parameters[SuggestionsShown.PARAM_SEARCH_TERM] = searchTerm
        parameters[SuggestionsShown.PARAM_COUNTRY] = country
        parameters[SuggestionsShown.NUMBER_OF_SUGGESTIONS] = suggestionsNumber.toString()
        trackingDataSource.trackEvent(SuggestionsShown.NAME, parameters)
    }

    /**
     * Scanning events carry no parameters, so null is passed instead of an empty map.
     */
    fun trackBarcodeScanningCanceled() {
        trackingDataSource.trackEvent(BarcodeScanningCanceled.NAME, null)
    }

    fun trackBarcodeScanningStarted() {
        trackingDataSource.trackEvent(BarcodeScanningStarted.NAME, null)
    }

    fun trackBarcodeScanningSucceeded() {
        trackingDataSource.trackEvent(BarcodeScanningSucceeded.NAME, null)
    }

    fun trackCommunicationMessageSeen() {
        trackingDataSource.trackEvent(CommunicationMessageSeenEvent.NAME, null)
    }

    /**
     * numberOfResults is converted to a string like the other counts.
     */
    fun trackSearchPullToRefresh(searchTerm: String, country: String, numberOfResults: Int) {
        val parameters = HashMap<String, String>()
        parameters[SearchPullToRefreshEvent.PARAM_SEARCH_TERM] = searchTerm
        parameters[SearchPullToRefreshEvent.PARAM_COUNTRY] = country
        parameters[SearchPullToRefreshEvent.NUMBER_RESULTS] = numberOfResults.toString()

        trackingDataSource.trackEvent(SearchPullToRefreshEvent.NAME, parameters)
    }

}
