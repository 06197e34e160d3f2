/*
 * Holds the idling resource list built by IdlingResourcesModule.
 */
package com.dravovia.app.core.di.modules

import androidx.test.espresso.IdlingResource

data class IdlingResourcesWrapper(
    val list: List<IdlingResource>
)
