/*
 * Builds string parameter maps that describe a DravoviaItem and sends them as analytics events
 * through TrackingDataSource, and also forwards plain page views. Favorite events send the item's
 * base parameters, while the view-details event adds the selected price's details on top. Every
 * item event also records the ItemOrigin lowercased with Locale.ROOT, so TOP_SALES becomes
 * "top_sales".
 */
package com.dravovia.app.common.domain.usecase

import com.dravovia.app.common.data.datasource.TrackingDataSource
import com.dravovia.app.common.domain.model.DravoviaItem
import com.dravovia.app.core.utils.UrlUtils

import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

import kotlin.collections.getOrNull

class CommonTrackingUseCase @Inject constructor(
    private val trackingDataSource: TrackingDataSource,
    private val urlUtils: UrlUtils
) {

    object PageName {
        const val SPLASH = "splash_page"
        const val FULL_SCREEN_IMAGE_PAGE = "full_screen_image_page"
    }

    fun trackPageView(pageName: String) {
        trackingDataSource.trackPageView(pageName)
    }

    fun trackViewDetailsClick(item: DravoviaItem, selectedPriceIndex: Int, origin: ItemOrigin) {
        val params = getTrackingParamsForItemPrice(item, selectedPriceIndex).toMutableMap()
        params["origin"] = origin.name.lowercase(Locale.ROOT)
        trackingDataSource.trackEvent("view_details", params)
    }

    fun trackAddedToFavorites(item: DravoviaItem, origin: ItemOrigin) {
        val params = getTrackingParamsForItem(item).toMutableMap()
        params["origin"] = origin.name.lowercase(Locale.ROOT)
        trackingDataSource.trackEvent("add_to_favorites", params)
    }

    fun trackRemovedFromFavorites(item: DravoviaItem, origin: ItemOrigin) {
        val params = getTrackingParamsForItem(item).toMutableMap()
        params["origin"] = origin.name.lowercase(Locale.ROOT)
        trackingDataSource.trackEvent("remove_from_favorites", params)
    }

    /**
     * Brand and best-option price are added only when present. The first entry of itemPrices
     * counts as the best option, and an empty price list leaves that key out.
     */
    private fun getTrackingParamsForItem(item: DravoviaItem): MutableMap<String, String> {
        val params = HashMap<String, String>()
        params["item_name"] = item.title
        params["item_id"] = item.id
        item.brand?.let { params["item_brand"] = it }
        item.itemPrices.getOrNull(0)?.let {
            params["item_best_option_price"] = "${it.price} ${it.currency}"
        }
        return params
    }

    private fun getTrackingParamsForItemPrice(
        item: DravoviaItem,
        selectedPriceIndex: Int
    ): MutableMap<String, String> {
        val params = getTrackingParamsForItem(item)
        // This indexes itemPrices directly, so selectedPriceIndex must lie within the list or the
        // call throws.
        val itemPrice = item.itemPrices[selectedPriceIndex]
        params["price"] = "${itemPrice.price} ${itemPrice.currency}"
        params["country"] = itemPrice.countryCode.code
        // Index 0 is the entry reported above as the best option, so is_best is "true" only for
        // it; for index 2 it is "false".
        params["is_best"] = (selectedPriceIndex == 0).toString()
        getAffiliationTag(itemPrice.url)?.let { params["affiliation_tag"] = it }
        return params
    }

    private fun getAffiliationTag(url: String): String? {
        return urlUtils.getParam(url, "tag")
    }
}
