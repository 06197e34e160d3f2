/*
 * Hosts the account-settings Compose screen and wires it to AccountSettingsPresenter. onCreate
 * injects first, then subscribes to presenter events, then sets content that redraws from the
 * presenter's collected state. onResume reports visibility each time the screen returns. Both
 * events finish the activity, and a successful deletion also returns RESULT_OK with a Boolean
 * extra so the caller can react.
 */
package com.dravovia.app.user.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.dravovia.app.core.di.components.AccountSettingsComponent
import com.dravovia.app.core.main.MainApplication
import com.dravovia.app.core.presentation.collectAndConsumeEvents
import com.dravovia.app.core.presentation.collectState
import com.dravovia.app.core.presentation.theme.DravoviaTheme
import javax.inject.Inject

class AccountSettingsActivity : ComponentActivity() {

    companion object {
        /**
         * Key of the Boolean extra, set to true in the result intent only after the account was
         * deleted.
         */
        const val RESULT_EXTRA_ACCOUNT_DELETION_SUCCESS = "account_deletion_success"

        fun newIntent(activity: Activity) = Intent(activity, AccountSettingsActivity::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * lazy delays reading viewModelFactory until inject() has set it. Touching presenter before
     * injection would hit an uninitialised lateinit.
     */
    private val presenter: AccountSettingsPresenter by lazy {
        ViewModelProvider(this, viewModelFactory).get(AccountSettingsPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // inject must come before subscribeToEvents, since that call is the first to read
        // presenter.
        inject()
        subscribeToEvents()
        setContent {
            DravoviaTheme {
                AccountSettingsScreen(
                    presenter.collectState().value,
                    presenter
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        presenter.onViewBecomesVisible()
    }

    private fun subscribeToEvents() {
        presenter.collectAndConsumeEvents(this) { event ->
            when (event) {
                is AccountSettingsEvent.CloseScreen ->
                    finish()
                is AccountSettingsEvent.CloseWithSuccessfulAccountDeletion -> {
                    val intent = Intent()
                    intent.putExtra(RESULT_EXTRA_ACCOUNT_DELETION_SUCCESS, true)
                    setResult(Activity.RESULT_OK, intent)

                    finish()
                }
            }
        }
    }

    private fun inject() {
        AccountSettingsComponent
            .build(MainApplication.getCoreComponentInjector(this))
            .inject(this)
    }
}
