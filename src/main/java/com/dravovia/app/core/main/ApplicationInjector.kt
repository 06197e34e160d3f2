/*
 * Contract for an object that builds the core component and hands it out.
 */
package com.dravovia.app.core.main

import com.dravovia.app.core.di.components.CoreComponentApi

interface ApplicationInjector {

    fun injector(): CoreComponentApi

    fun inject()

    fun onInjected()
}
