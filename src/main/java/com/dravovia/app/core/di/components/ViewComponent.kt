/*
 * Declares a Dagger component that injects fields into four activities and the ImageSliderView
 * widget. Its bindings come from a CoreComponentApi dependency plus EnvironmentModule. Callers get
 * the component through build, passing an already-built CoreComponentApi. They must then call the
 * matching inject on each instance before reading its injected fields.
 */
package com.dravovia.app.core.di.components

import com.dravovia.app.common.presentation.view.activity.FullScreenImageActivity
import com.dravovia.app.common.presentation.view.activity.MainActivity
import com.dravovia.app.common.presentation.view.activity.SplashActivity
import com.dravovia.app.common.presentation.view.activity.WebViewActivity
import com.dravovia.app.common.presentation.view.widgets.ImageSliderView
import com.dravovia.app.core.di.annotations.ConsumerScope
import com.dravovia.app.core.di.modules.EnvironmentModule

import dagger.Component

@ConsumerScope
@Component(dependencies = [CoreComponentApi::class], modules = [EnvironmentModule::class])
abstract class ViewComponent {

    /**
     * Each inject overload fills the target's injectable members from this graph, and Dagger picks
     * the overload by the argument's static type.
     */
    abstract fun inject(fullScreenImageActivity: FullScreenImageActivity)
    abstract fun inject(mainActivity: MainActivity)
    abstract fun inject(splashActivity: SplashActivity)
    abstract fun inject(webViewActivity: WebViewActivity)
    abstract fun inject(imageSliderView: ImageSliderView)

    companion object {
        // EnvironmentModule is never handed to the builder; Dagger creates it itself because its
        // constructor takes no arguments.
        fun build(coreComponentApi: CoreComponentApi): ViewComponent =
            DaggerViewComponent
                .builder()
                .coreComponentApi(coreComponentApi)
                .build()
    }

}
