/*
 * Binds ChromeCustomTabsHelper to a ChromeCustomTabsHelperImpl built around the injected tracking
 * use case; the provider has no scope, so each injection site gets a new helper.
 */
package com.dravovia.app.core.di.modules

import com.dravovia.app.common.domain.usecase.ChromeTabsTrackingUseCase
import com.dravovia.app.common.presentation.view.helper.ChromeCustomTabsHelper
import com.dravovia.app.common.presentation.view.helper.ChromeCustomTabsHelperImpl

import dagger.Module
import dagger.Provides

@Module
class ChromeTabsModule {

    @Provides
    fun getChromeCustomTabsHelper(chromeTabsTrackingUseCase: ChromeTabsTrackingUseCase): ChromeCustomTabsHelper =
        ChromeCustomTabsHelperImpl(chromeTabsTrackingUseCase)

}
