/*
 * Opens a selected price's URL either in an in-app custom tab or in an external browser app,
 * chosen by a feature switch. The web visualizer is attached to the activity once, at
 * construction, before any navigation call. When no custom tab can open the URL, the miss is
 * tracked and the external browser path is used instead.
 */
package com.dravovia.app.common.presentation.view.activity

import android.content.Intent

import com.dravovia.app.common.domain.usecase.ChromeTabsTrackingUseCase
import com.dravovia.app.common.domain.usecase.FeatureSwitchUseCase
import com.dravovia.app.common.presentation.model.ItemSelectedPriceViewModel
import com.dravovia.app.common.presentation.view.helper.WebVisualizer
import com.dravovia.app.core.extensions.toUri

class DetailNavigator(
    private val mainActivity: MainActivity,
    private val webVisualizer: WebVisualizer,
    private val chromeTabsTrackingUseCase: ChromeTabsTrackingUseCase,
    private val featureSwitchUseCase: FeatureSwitchUseCase
) {
    init {
        webVisualizer.attach(mainActivity)
    }

    fun navigateToDetail(itemSelectedPrice: ItemSelectedPriceViewModel) {
        val priceUrl = itemSelectedPrice.price.url
        if (featureSwitchUseCase.shouldUseEmbeddedBrowser()) {
            openWithChromeTabsIfPossible(priceUrl)
        } else {
            openWithExternalBrowserApp(priceUrl)
        }
    }

    private fun openWithExternalBrowserApp(priceUrl: String) {
        val url = priceUrl.toUri()
        // ACTION_VIEW lets the system pick an app for the URI, and startActivity throws
        // ActivityNotFoundException if no app handles it.
        mainActivity.startActivity(Intent(Intent.ACTION_VIEW, url))
    }

    private fun openWithChromeTabsIfPossible(priceUrl: String) {
        if (webVisualizer.canOpenUrl(mainActivity)) {
            webVisualizer.openUrl(mainActivity, priceUrl)
        } else {
            // No Chrome Custom Tab available
            chromeTabsTrackingUseCase.trackNoBrowserAvailable()
            // Falling back after tracking means the user still reaches the price page.
            openWithExternalBrowserApp(priceUrl)
        }
    }
}
