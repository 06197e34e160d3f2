package com.dravovia.app.featured.domain.model

/**
 * enum representing the type of active big campaign.
 */
enum class CampaignType {
    /**
     * Black Friday campaign active.
     */
    BlackFriday,
    /**
     * Amazon Prime Day campaign active.
     */
    PrimeDay,
    /**
     * Unknown, campaign type had not been checked yet.
     */
    Unknown,
    /**
     * A generic campaign active.
     */
    Generic,
    /**
     * No campaign currently active.
     */
    None
}
