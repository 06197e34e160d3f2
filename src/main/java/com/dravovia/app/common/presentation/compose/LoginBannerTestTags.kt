/*
 * Holds the test tag constant the banner's outer Box uses for UI tests.
 */
package com.dravovia.app.common.presentation.compose

object LoginBannerTestTags {
    const val loginBanner = "loginBanner"
}
