/*
 * Holds composable lambdas that render fixed sample states of the item row and the item list
 * loading screen. Each DravoviaItemRow sample builds its item through aDravoviaItem and overrides
 * a few fields, such as quantity, prices, discount, description or tags. Prices are built through
 * aDravoviaPrice. The callbacks handed to the row are empty lambdas, so the samples keep no state
 * and nothing changes when they are tapped. Each lambda is an internal val on a nested object, so
 * it is created once, when that object is first accessed, and reused after that.
 */
package com.dravovia.app.common.presentation.compose

import androidx.compose.runtime.Composable
import com.dravovia.app.common.data.model.data.ItemCampaign
import com.dravovia.app.common.domain.model.PriceCountryCode
import com.dravovia.app.common.presentation.model.ItemPriceViewModel

/**
 * Sample content for the item row and the item list loading screen composables.
 */
object ComposableSingletons {
    /**
     * Nine row samples, each differing from the aDravoviaItem defaults in only the arguments it
     * passes.
     */
    object DravoviaItemRowKt {
        /**
         * Only quantity is overridden, set to 7. Favourite, prices and the other fields keep their
         * defaults.
         */
        internal val lambda_1 = @Composable {
            DravoviaItemRow(
                item = aDravoviaItem(
                    quantity = 7
                ),
                onFavouriteClicked = { },
                onIncrementQuantity = { _, _ -> },
                onDecrementQuantity = { _, _ -> }
            )
        }

        /**
         * Quantity 5 together with isFavourite true, so the row shows an item already marked as
         * favourite.
         */
        internal val lambda_2 = @Composable {
            DravoviaItemRow(
                item = aDravoviaItem(
                    quantity = 5,
                    isFavourite = true
                ),
                onFavouriteClicked = { },
                onIncrementQuantity = { _, _ -> },
                onDecrementQuantity = { _, _ -> }
            )
        }

        /**
         * Two prices that differ in country and campaign: ES keeps the default campaign, while FR
         * carries ItemCampaign.BlackFriday. Quantity and the favourite flag match lambda_2.
         */
        internal val lambda_3 = @Composable {
            DravoviaItemRow(
                item = aDravoviaItem(
                    quantity = 5,
                    prices = listOf(
                        aDravoviaPrice(
                            priceCountry = PriceCountryCode.ES
                        ), aDravoviaPrice(
                            priceCountry = PriceCountryCode.FR,
                            campaign = ItemCampaign.BlackFriday
                        )
                    ),
                    isFavourite = true
                ),
                onFavouriteClicked = { },
                onIncrementQuantity = { _, _ -> },
                onDecrementQuantity = { _, _ -> }
            )
        }

        /**
         * Discount 20 with campaign passed as null, so the item has a discount but no campaign
         * attached.
         */
        internal val lambda_4 = @Composable {
            DravoviaItemRow(
                item = aDravoviaItem(
                    quantity = 2,
                    discount = 20,
                    campaign = null
                ),
                onFavouriteClicked = { },
                onIncrementQuantity = { _, _ -> },
                onDecrementQuantity = { _, _ -> }
            )
        }

        /**
         * Only the description is changed, to a multi-sentence placeholder text far longer than
         * the default.
         */
        internal val lambda_5 = @Composable {
            DravoviaItemRow(
                item = aDravoviaItem(
                    description = """Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris""",
                ),
                onFavouriteClicked = { },
                onIncrementQuantity = { _, _ -> },
                onDecrementQuantity = { _, _ -> }
            )
        }

        /**
         * Three prices for IT, FR and ES. Only ES passes isSelected = false, so the other two keep
         * the aDravoviaPrice default for that flag.
         */
        internal val lambda_6 = @Composable {
            DravoviaItemRow(
                item = aDravoviaItem(
                    prices = listOf(
                        aDravoviaPrice(priceCountry = PriceCountryCode.IT),
                        aDravoviaPrice(priceCountry = PriceCountryCode.FR),
                        aDravoviaPrice(priceCountry = PriceCountryCode.ES, isSelected = false),
                    )
                ),
                onFavouriteClicked = { },
                onIncrementQuantity = { _, _ -> },
                onDecrementQuantity = { _, _ -> }
            )
        }

        /**
         * An empty price list, so the row is rendered with no price entries at all.
         */
        internal val lambda_7 = @Composable {
            DravoviaItemRow(
                item = aDravoviaItem(
                    prices = emptyList()
                ),
                onFavouriteClicked = { },
                onIncrementQuantity = { _, _ -> },
                onDecrementQuantity = { _, _ -> }
            )
        }

        /**
         * Only isOnSale is set. Every other field keeps the aDravoviaItem defaults.
         */
        internal val lambda_8 = @Composable {
            DravoviaItemRow(
                item = aDravoviaItem(
                    isOnSale = true
                ),
                onFavouriteClicked = { },
                onIncrementQuantity = { _, _ -> },
                onDecrementQuantity = { _, _ -> }
            )
        }

        /**
         * Both prices and tags are empty lists, giving an item with neither prices nor tags.
         */
        internal val lambda_9 = @Composable {
            DravoviaItemRow(
                item = aDravoviaItem(
                    prices = emptyList<ItemPriceViewModel>(),
                    tags = emptyList()
                ),
                onFavouriteClicked = { },
                onIncrementQuantity = { _, _ -> },
                onDecrementQuantity = { _, _ -> }
            )
        }
    }

    /**
     * One sample goes through DravoviaItemListLoadingScreenLambda1, the other calls
     * DravoviaItemListLoadingScreen with no arguments.
     */
    object DravoviaItemListLoadingScreenKt {
        /**
         * Delegates to DravoviaItemListLoadingScreenLambda1 with no arguments.
         */
        internal val lambda_1 = @Composable {
            DravoviaItemListLoadingScreenLambda1()
        }

        internal val lambda_2 = @Composable {
            DravoviaItemListLoadingScreen()
        }
    }
}
