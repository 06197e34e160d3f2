/*
 * Hosts the profile screen. It reads a User from the launch intent, builds ProfileComponent with
 * an initial state made from that user, and draws ProfileScreen from the presenter's collected
 * state. The presenter takes the user's interactions and emits ProfileEvents. The activity turns
 * those events into finishing, opening account settings, or returning a deletion result. A
 * deletion reported back by account settings is passed on to the presenter.
 */
package com.dravovia.app.user.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.dravovia.app.core.di.components.CoreComponentApi
import com.dravovia.app.core.di.components.ProfileComponent
import com.dravovia.app.core.main.MainApplication
import com.dravovia.app.core.presentation.collectAndConsumeEvents
import com.dravovia.app.core.presentation.collectState
import com.dravovia.app.core.presentation.theme.DravoviaTheme
import com.dravovia.app.core.presentation.utils.executeOnLifecycleState
import com.dravovia.app.login.domain.model.User
import javax.inject.Inject

class ProfileActivity : ComponentActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy, so the ViewModel is built only after inject has set viewModelFactory; reading it
     * earlier would hit the uninitialized lateinit.
     */
    private val presenter by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[ProfilePresenter::class.java]
    }

    /**
     * Registered as a property initializer because the result API must be registered before the
     * activity starts. A null data intent, or any result code other than RESULT_OK, is ignored.
     */
    private val accountSettingsActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.let { data ->
            if (result.resultCode == RESULT_OK && data.getBooleanExtra(RESULT_EXTRA_ACCOUNT_DELETION_SUCCESS, false)) {
                // Routed through executeOnLifecycleState with RESUMED, since an activity result
                // can arrive before this activity has resumed.
                executeOnLifecycleState(Lifecycle.State.RESUMED) {
                    presenter.onAccountDeletionSuccess()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = intent.extras
        // A missing extras bundle, or a value that is not a User, both end in an
        // IllegalStateException from error.
        val user = extras?.getSerializable(EXTRA_USER) as? User
            ?: error("You must provide a user to open the profile screen.")

        // Must run before presenter is first read, because it fills viewModelFactory.
        inject(ProfileState.initialState(user))

        subscribeToEvents()
        setContent {
            DravoviaTheme {
                ProfileScreen(
                    state = presenter.collectState().value,
                    userInteractions = presenter,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewBecomesVisible()
    }

    private fun subscribeToEvents() {
        presenter.collectAndConsumeEvents(this) {
            when (it) {
                is ProfileEvent.CloseScreen -> finish()

                is ProfileEvent.OpenAccountSettings -> {
                    accountSettingsActivityResultLauncher.launch(
                       AccountSettingsActivity.newIntent(this)
                   )
                }

                is ProfileEvent.CloseWithSuccessfulAccountDeletion -> {
                    // Uses the same RESULT_OK and extra key that the launcher above checks, so a
                    // caller can detect the deletion the same way.
                    val intent = Intent().putExtra(RESULT_EXTRA_ACCOUNT_DELETION_SUCCESS, true)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    private fun inject(initialState: ProfileState) {
        val coreComponentInjector: CoreComponentApi = MainApplication.getCoreComponentInjector(this)
        ProfileComponent.build(coreComponentInjector, initialState)
            .inject(this)
    }

    companion object {
        private const val EXTRA_USER = "extra_user"

        const val RESULT_EXTRA_ACCOUNT_DELETION_SUCCESS = "account_deletion_success"

        fun newIntent(activity: Activity, user: User): Intent =
            Intent(activity, ProfileActivity::class.java)
                .putExtra(EXTRA_USER, user)
    }
}
