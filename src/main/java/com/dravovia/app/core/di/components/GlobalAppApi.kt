/*
 * Exposes app-level services from CoreComponent, such as the context, locale, image loader, time
 * source, Rx transformer, helpers and tracking, to any component that depends on CoreComponentApi.
 */
package com.dravovia.app.core.di.components

import android.content.Context
import com.dravovia.app.common.domain.usecase.CommonTrackingUseCase
import com.dravovia.app.common.presentation.view.helper.ChromeCustomTabsHelper
import com.dravovia.app.common.presentation.view.helper.ToastHelper
import com.dravovia.app.core.di.modules.IdlingResourcesWrapper
import com.dravovia.app.core.utils.ReactiveTransformer
import com.dravovia.app.core.utils.TimeProvider
import com.squareup.picasso.Picasso
import java.util.Locale

interface GlobalAppApi {
  fun applicationContext(): Context
  /**
   * This is kotlin.Lazy, not dagger.Lazy, because no Dagger Lazy is imported, so Dagger needs a
   * binding of exactly this type.
   */
  val locale: Lazy<Locale>
  val picasso: Picasso
  val timeProvider: TimeProvider
  val reactiveTransformer: ReactiveTransformer
  val chromeCustomTabsHelper: ChromeCustomTabsHelper
  val toastHelper: ToastHelper
  val idlingResourcesWrapper: IdlingResourcesWrapper
  val trackingUseCase: CommonTrackingUseCase
}
