/*
 * Entry screen that starts a user session, waits for the feature-switch fetch to either finish or
 * fail, then opens MainActivity and closes itself. Search deep-link data is read from the intent
 * in onStart and onNewIntent and kept in deeplinkData, which navigateToMainActivity passes on. The
 * fetch subscription lives in compositeDisposable so onDestroy can drop it.
 */
package com.dravovia.app.common.presentation.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.StrictMode

import androidx.appcompat.app.AppCompatActivity

import com.dravovia.app.R
import com.dravovia.app.common.domain.model.SearchCountryCode
import com.dravovia.app.common.domain.usecase.CommonTrackingUseCase
import com.dravovia.app.common.domain.usecase.FeatureSwitchUseCase
import com.dravovia.app.common.domain.usecase.ParseIntentDataUseCase
import com.dravovia.app.common.domain.usecase.UserActivityUseCase
import com.dravovia.app.core.di.components.ViewComponent
import com.dravovia.app.core.main.MainApplication
import com.dravovia.app.core.utils.ReactiveTransformer
import com.dravovia.app.search.domain.model.DeeplinkData

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

import javax.inject.Inject

class SplashActivity : AppCompatActivity() {
    companion object {
        private const val PARAM_COUNTRY_KEY = "country"
        private const val PARAM_ORIGIN_KEY = "origin"
        private const val PARAM_SEARCH_TERM_KEY = "search_term"

        /**
         * Extras are put only for non-null arguments, so a call without a search term leaves
         * PARAM_SEARCH_TERM_KEY absent and getDeeplinkDataFromIntent falls back to the shared-text
         * path; no origin extra is set here.
         */
        fun newIntent(context: Context, searchTerm: String? = null, country: String? = null): Intent {
            return Intent(context, SplashActivity::class.java).apply {
                if (searchTerm != null) putExtra(PARAM_SEARCH_TERM_KEY, searchTerm)
                if (country != null) putExtra(PARAM_COUNTRY_KEY, country)
            }
        }
    }

    @Inject
    lateinit var commonTrackingUseCase: CommonTrackingUseCase
    @Inject
    lateinit var featureSwitchUseCase: FeatureSwitchUseCase
    @Inject
    lateinit var parseIntentDataUseCase: ParseIntentDataUseCase
    @Inject
    lateinit var reactiveTransformer: ReactiveTransformer
    @Inject
    lateinit var userActivityUseCase: UserActivityUseCase

    /**
     * Holds the feature-switch subscription; onDestroy clears it, disposing it so its callbacks
     * are not delivered after the screen is destroyed.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Null until an intent yields search data; a later intent without such data leaves the earlier
     * value in place, because both callers assign only non-null results.
     */
    private var deeplinkData: DeeplinkData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        // Must run before the next lines, which read the lateinit use cases and would throw
        // UninitializedPropertyAccessException if they were not yet injected.
        inject()

        userActivityUseCase.onUserSessionStarts()

        initFeatureSwitches()
    }

    override fun onResume() {
        commonTrackingUseCase.trackPageView("splash_page")
        super.onResume()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Reads the intent passed in here rather than the activity's intent property, which
        // onStart reads.
        getDeeplinkDataFromIntent(intent)?.let { deeplinkData ->
            this.deeplinkData = deeplinkData
        }
    }

    override fun onStart() {
        super.onStart()

        getDeeplinkDataFromIntent(intent)?.let { deeplinkData ->
            this.deeplinkData = deeplinkData
        }
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    private fun initFeatureSwitches() {
        // Success and failure both lead to navigation, so a failed fetch does not keep the user on
        // the splash screen.
        featureSwitchUseCase.fetchFeatureSwitches()
            .compose(reactiveTransformer.ioCompletableTransformer())
            .subscribeBy(
                onError = { navigateToMainActivity() },
                onComplete = { navigateToMainActivity() }
            )
            .addTo(compositeDisposable)
    }

    private fun navigateToMainActivity() {
        startActivity(MainActivity.newIntent(this, deeplinkData))
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    private fun inject() {
        MainApplication.getCoreComponentInjector(this).run {
            ViewComponent.build(this).inject(this@SplashActivity)
        }
    }

    /**
     * Every violation kind is detected, but the only penalty is a log entry, so nothing crashes.
     */
    private fun enableStrictMode() {
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build()
        )
        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build()
        )
    }

    /**
     * An explicit search_term extra wins over shared text. Example: newIntent(ctx, "shoes", "DE")
     * gives searchTerm "shoes", a country looked up from "DE" and origin "unknown"; without a
     * country extra the lookup receives "". If the key exists but holds null, the result is null
     * with no fallback. Otherwise text shared into the app, if any, becomes DeeplinkData with
     * origin "share".
     */
    private fun getDeeplinkDataFromIntent(intent: Intent): DeeplinkData? {
        return when {
            intent.hasExtra(PARAM_SEARCH_TERM_KEY) -> {
                intent.getStringExtra(PARAM_SEARCH_TERM_KEY)?.let { searchTerm ->
                    DeeplinkData(
                        searchTerm = searchTerm,
                        searchCountryCode = SearchCountryCode.getCountryWithCountryCode(intent.getStringExtra(PARAM_COUNTRY_KEY)?: ""),
                        origin = intent.getStringExtra(PARAM_ORIGIN_KEY)?: "unknown"
                    )
                }
            }
            else -> parseIntentDataUseCase.getSharedSearchTerm(intent)?.let { searchTerm -> DeeplinkData(searchTerm = searchTerm, origin = "share") }
        }
    }
}
