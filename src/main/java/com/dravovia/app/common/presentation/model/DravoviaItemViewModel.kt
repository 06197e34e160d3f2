/*
 * Holds an item ready for display, keeping all its prices privately and exposing only those marked
 * visible. Visibility is recomputed for a new country list by copying. The item converts back to
 * its domain form with every price, visible or not.
 */
package com.dravovia.app.common.presentation.model

import android.content.Context
import com.dravovia.app.R
import com.dravovia.app.common.data.model.data.ItemCampaign
import com.dravovia.app.common.domain.model.DravoviaItem
import com.dravovia.app.common.domain.model.ItemImage
import com.dravovia.app.common.domain.model.PriceCountryCode
import com.dravovia.app.common.domain.usecase.ItemOrigin

data class DravoviaItemViewModel(
    val id: String,
    val title: String,
    val brand: String? = null,
    val images: List<ItemImage>,
    val pricesUpdatedAt: Long,
    val isFavorite: Boolean = false,
    val origin: ItemOrigin,
    val isLoading: Boolean = false,
    private val itemPrices: List<ItemPriceViewModel>,
) : ListItemViewModel() {

    /**
     * This is recomputed on each read, so it follows the flags set by copyUpdatingVisibleCountries
     * without any cached state.
     */
    val visiblePrices: List<ItemPriceViewModel>
        get() = itemPrices.filter { it.isVisible }

    val campaign: ItemCampaign?
        get() = itemPrices.firstOrNull { it.campaign != null }?.campaign

    fun toDomain(): DravoviaItem = DravoviaItem(id, title, brand, images, pricesUpdatedAt, isFavorite, itemPrices.map { it.toDomain() })

    fun copyUpdatingVisibleCountries(visibleCountries: List<PriceCountryCode>): DravoviaItemViewModel = copy(
        itemPrices = itemPrices.map { it.copy(isVisible = visibleCountries.contains(it.countryCode)) },
    )

    fun getVisibleCountriesLabelFormattedText(context: Context): String? {
        val totalCountriesAvailable = itemPrices.count()
        val nVisibleCountries = visiblePrices.count()

        // Returns null when every price is shown, for example 3 of 3. With 2 of 3 visible, it
        // formats the label with 2 and 3.
        return if (totalCountriesAvailable == nVisibleCountries) {
            null
        } else {
            context.getString(R.string.item_showing_countries_text, nVisibleCountries, totalCountriesAvailable)
        }
    }
    /**
     * Only the id, title and brand appear, so prices and flags are left out of logs.
     */
    override fun toString(): String {
        return "[$id] $title - $brand"
    }
}
