package com.dravovia.app.core.di.modules

import androidx.test.espresso.IdlingResource

/**
 * Wrapper around a list of [IdlingResource] instances.
 */
data class RxIdlingResourcesWrapper(val list: List<IdlingResource>)
