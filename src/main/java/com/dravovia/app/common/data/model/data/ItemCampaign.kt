/*
 * Campaign kinds a price can carry, stored in DatabasePrice.campaign.
 */
package com.dravovia.app.common.data.model.data

import java.io.Serializable

enum class ItemCampaign : Serializable {
    BlackFriday,
    PrimeDay,
    GenericOffer,
}
