/*
 * Maps each ItemCampaign case to the string resource for its label and the color resource for its
 * price label.
 */
package com.dravovia.app.featured.presentation.view

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.dravovia.app.R
import com.dravovia.app.common.data.model.data.ItemCampaign

@get:StringRes
val ItemCampaign.itemLabel
    get() = when (this) {
        ItemCampaign.BlackFriday -> R.string.item_label_offer_black_friday
        ItemCampaign.PrimeDay -> R.string.item_label_offer_prime_day
        ItemCampaign.GenericOffer -> R.string.price_label_offer
    }

@get:ColorRes
val ItemCampaign.priceLabelColor
    get() = when (this) {
        ItemCampaign.BlackFriday -> R.color.blackFridayOfferColor
        ItemCampaign.PrimeDay -> R.color.primeDayOfferColor
        // GenericOffer reuses the Prime Day color, so these two campaigns differ only in their
        // label text.
        ItemCampaign.GenericOffer -> R.color.primeDayOfferColor
    }
