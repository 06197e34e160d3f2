/*
 * Single-method callback that receives a DeeplinkData value when a deeplink arrives.
 */
package com.dravovia.app.search.presentation.view

import com.dravovia.app.search.domain.model.DeeplinkData

interface DeeplinkHandler {

    fun onDeeplinkReceived(deeplinkData: DeeplinkData)
}
