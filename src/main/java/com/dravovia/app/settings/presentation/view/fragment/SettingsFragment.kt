/*
 * Shows the settings screen, a Compose list hosted inside an XML layout, and turns its row clicks
 * into presenter calls. The fragment injects its dependencies, then gets a SettingsPresenter from
 * a ViewModelProvider. The presenter's state drives both the Compose content and four AlertDialog
 * selectors, for language, currency, country prices and environment. One-shot events open other
 * activities or show a snackbar. Dialog choices, cancels and the profile screen's account deletion
 * result are all reported back to the presenter, and the dialog and delegate references are kept
 * only while the view exists.
 */
package com.dravovia.app.settings.presentation.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.dravovia.app.R
import com.dravovia.app.common.domain.model.PriceCountryCode
import com.dravovia.app.common.domain.model.toFormattedText
import com.dravovia.app.common.presentation.view.delegate.DravoviaSnackbarDelegate
import com.dravovia.app.common.presentation.view.delegate.DravoviaToolbarDelegate
import com.dravovia.app.common.presentation.view.delegate.SnackbarDelegate
import com.dravovia.app.common.presentation.view.delegate.ToolBarDelegate
import com.dravovia.app.common.presentation.view.fragment.BottomNavigationFragment
import com.dravovia.app.core.di.components.SettingsComponent
import com.dravovia.app.core.extensions.exhaustive
import com.dravovia.app.core.main.MainApplication
import com.dravovia.app.core.presentation.collectAndConsumeEvents
import com.dravovia.app.core.presentation.collectAndRenderState
import com.dravovia.app.core.presentation.collectState
import com.dravovia.app.core.presentation.theme.DravoviaTheme
import com.dravovia.app.core.presentation.utils.executeOnLifecycleState
import com.dravovia.app.login.domain.model.User
import com.dravovia.app.login.presentation.view.DravoviaLoginActivity
import com.dravovia.app.settings.domain.model.Currency
import com.dravovia.app.settings.domain.model.toFormattedText
import com.dravovia.app.settings.presentation.model.EnvironmentViewModel
import com.dravovia.app.settings.presentation.model.LanguageSelected
import com.dravovia.app.settings.presentation.model.SettingRowRendererModel
import com.dravovia.app.settings.presentation.model.SettingsState
import com.dravovia.app.settings.presentation.model.SettingsTag
import com.dravovia.app.settings.presentation.presenter.SettingsEvent
import com.dravovia.app.settings.presentation.presenter.SettingsPresenter
import com.dravovia.app.settings.presentation.view.activity.LegalTermsActivity
import com.dravovia.app.user.presentation.ProfileActivity
import javax.inject.Inject

class SettingsFragment : BottomNavigationFragment() {

    /**
     * Resolved on first access and scoped to this fragment, so it needs viewModelFactory to be
     * injected before anything touches it.
     */
    internal val presenter: SettingsPresenter by lazy {
        ViewModelProvider(this, viewModelFactory).get(SettingsPresenter::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * These references are tied to the current view: they are set while it exists and nulled in
     * onDestroyView.
     */
    private var snackbarDelegate: SnackbarDelegate? = null
    private var toolbarDelegate: ToolBarDelegate? = null
    private var languageAlertDialog: AlertDialog? = null
    private var currencyAlertDialog: AlertDialog? = null
    private var countryPricesAlertDialog: AlertDialog? = null
    private var environmentAlertDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before presenter.initialize(), because the lazy presenter reads the lateinit
        // viewModelFactory and would throw if it were not yet injected.
        inject()
        presenter.initialize()
        val view = inflater.inflate(R.layout.fragment_settings, container, false)

        val composeView = view.findViewById<ComposeView>(R.id.composeView_settings)

        // The Compose content reads the presenter's current state through collectState(). Row
        // clicks go through onSettingRowClicked, and profile clicks go straight to the presenter.
        composeView.setContent {
            DravoviaTheme {
                SettingsScreen(
                    presenter.collectState().value,
                    this@SettingsFragment::onSettingRowClicked,
                    presenter::onProfileClicked
                )
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delegates are created before subscribing, so an early ShowMessage event finds
        // snackbarDelegate set instead of being skipped by the null-safe call.
        initAndroidClassicView()
        subscribeToStateAndEvents()
    }

    override fun onViewBecomesVisible() {
        presenter.onViewBecomesVisible()
        toolbarDelegate?.reattachToActivity()
    }

    /**
     * Drops the delegates and dialogs bound to the old view so they are not held after it is gone;
     * onViewCreated builds new delegates for the next view.
     */
    override fun onDestroyView() {
        toolbarDelegate = null
        snackbarDelegate = null
        languageAlertDialog = null
        currencyAlertDialog = null
        countryPricesAlertDialog = null
        environmentAlertDialog = null
        super.onDestroyView()
    }

    private fun initAndroidClassicView() {
        view?.let {
            // The cast requires the host to be an AppCompatActivity; any other host throws
            // ClassCastException here.
            toolbarDelegate = DravoviaToolbarDelegate(activity as AppCompatActivity, it).apply {
                setTitle(R.string.settings_title)
            }
            val coordinatorLayout = it.findViewById<View>(R.id.coordinatorLayout_settings)
            snackbarDelegate = DravoviaSnackbarDelegate(coordinatorLayout)
        }
    }

    private fun subscribeToStateAndEvents() {
        presenter.collectAndConsumeEvents(this, this::consumeEvent)
        presenter.collectAndRenderState(this, this::renderState)
    }

    /**
     * Each show flag is checked on every render. When a flag is true, a new dialog is built and
     * shown; when it is false, a dialog still showing from before is dismissed, which is how
     * picking a single-choice item closes its dialog.
     */
    internal fun renderState(state: SettingsState) {
        Log.i("SettingsState", "$state")
        when (state) {
            is SettingsState.SettingsSkeleton -> {
            }
            is SettingsState.SettingsListState -> {
                if (state.showLanguageSelector) {
                    openLanguageConfigurationDialog(state.languageSelected, state.availableLanguagesResourceIds)
                } else if (languageAlertDialog?.isShowing == true) {
                    languageAlertDialog?.dismiss()
                }
                if (state.showCurrencySelector) {
                    openCurrencyConfigurationDialog(state.currencySelected)
                } else if (currencyAlertDialog?.isShowing == true) {
                    currencyAlertDialog?.dismiss()
                }
                if (state.showCountryPricesSelector) {
                    openCountryPricesSelectionDialog(state.availableCountryPrices, state.countryPricesSelected)
                } else if (countryPricesAlertDialog?.isShowing == true) {
                    countryPricesAlertDialog?.dismiss()
                }
                if (state.showEnvironmentSelector) {
                    openEnvironmentSelectionDialog(state.availableEnvironments)
                } else if (environmentAlertDialog?.isShowing == true) {
                    environmentAlertDialog?.dismiss()
                }
            }
        }
    }

    internal fun onSettingRowClicked(settingRowRendererModel: SettingRowRendererModel) {
        // The tag is cast, so a non-SettingsTag tag throws. Because the when is used as an
        // expression through exhaustive, adding a SettingsTag constant without a branch fails to
        // compile.
        when (settingRowRendererModel.tag as SettingsTag) {
            SettingsTag.LEGAL_TERMS -> presenter.onTermsAndConditionsClicked()
            SettingsTag.LANGUAGE_SELECTION -> presenter.onChangeLanguageClicked()
            SettingsTag.CURRENCY_SELECTION -> presenter.onChangeCurrencyClicked()
            SettingsTag.COUNTRY_PRICES_SELECTION -> presenter.onChangeCountryPricesClicked()
            SettingsTag.ENVIRONMENT_SELECTION -> presenter.onChangeEnvironmentClicked()
            SettingsTag.LOGIN -> presenter.onLoginClicked()
        }.exhaustive
    }

    internal fun consumeEvent(event: SettingsEvent) {
        when (event) {
            is SettingsEvent.OpenLegalTerms -> openLegalTerms()
            is SettingsEvent.OpenProfileScreen -> openProfileScreen(event.user)
            is SettingsEvent.ShowMessage -> snackbarDelegate?.showQuickMessageSnackbar(event.messageResourceId)
            is SettingsEvent.OpenLoginScreen -> openLoginActivity()
        }
    }

    private fun openLoginActivity() {
        startActivity(DravoviaLoginActivity.getIntent(requireActivity()))
    }

    private fun openLegalTerms() {
        startActivity(LegalTermsActivity.newIntent(requireActivity()))
    }

    private fun openProfileScreen(user: User) {
        // Launched through the result launcher so that the profile screen can report an account
        // deletion back to this fragment.
        profileActivityResultLauncher.launch(ProfileActivity.newIntent(requireActivity(), user))
    }

    /**
     * The labels come from the resource ids in list order, and the preselected row is
     * languageSelected.indexInAvailableLanguages. A tap reports the row index to
     * onCountrySelected, and back or outside touch reports onSearchCountrySelectionCanceled.
     */
    private fun openLanguageConfigurationDialog(languageSelected: LanguageSelected, availableCountriesResourceIds: List<Int>) {
        AlertDialog.Builder(requireActivity(), R.style.AppTheme_Dialog).apply {
            setTitle(getString(R.string.choose_language_title))
            setSingleChoiceItems(
                    availableCountriesResourceIds.map { getString(it) }.toTypedArray(), languageSelected.indexInAvailableLanguages) { _, which ->
                presenter.onCountrySelected(which)
            }
            setOnCancelListener { presenter.onSearchCountrySelectionCanceled() }
            languageAlertDialog = show()
        }
    }

    private fun openCurrencyConfigurationDialog(currencySelected: Currency) {
        AlertDialog.Builder(requireActivity(), R.style.AppTheme_Dialog).apply {
            setTitle(getString(R.string.choose_currency_title))
            // The same Currency.values() order builds the labels, gives the preselected ordinal
            // and maps the tap back. For example, tapping the third row gives which = 2, which is
            // passed on as Currency.values()[2].
            setSingleChoiceItems(Currency.values().map { it.toFormattedText() }.toTypedArray(), currencySelected.ordinal) { _, which ->
                presenter.onCurrencySelected(Currency.values()[which])
            }
            setOnCancelListener { presenter.onCurrencySelectionCanceled() }
            currencyAlertDialog = show()
        }
    }

    private fun openCountryPricesSelectionDialog(availableCountryPrices: List<PriceCountryCode>, selectedCountryPrices: List<PriceCountryCode>) {
        // The ticks edit a local copy that reaches the presenter only when OK is pressed.
        // Cancelling discards it, and OK dismisses without firing the cancel listener. For
        // example, with available [A, B, C] and selected [B], the initial checks are [false, true,
        // false]; ticking C and unticking B sends [C].
        val countryPricesSelected = selectedCountryPrices.toMutableList()
        AlertDialog.Builder(requireActivity(), R.style.AppTheme_Dialog).apply {
            setTitle(R.string.select_country_prices_title)
            setMultiChoiceItems(
                    availableCountryPrices.map {
                        it.toFormattedText(requireContext())
                    }.toTypedArray(),
                    availableCountryPrices.map {
                        // Matching uses equals, so the selected entries must equal items in the
                        // available list to appear ticked.
                        selectedCountryPrices.contains(it)
                    }.toBooleanArray(),
            ) { _, which, isChecked ->
                if (isChecked) {
                    countryPricesSelected.add(availableCountryPrices[which])
                } else {
                    countryPricesSelected.remove(availableCountryPrices[which])
                }
            }
            setOnCancelListener {
                presenter.onCountryPricesSelectionCanceled()
            }
            setPositiveButton(android.R.string.ok) { _, _ ->
                presenter.onCountryPricesChanged(countryPricesSelected)
            }
            countryPricesAlertDialog = show()
        }
    }

    private fun openEnvironmentSelectionDialog(availableEnvironments: List<EnvironmentViewModel>) {
        AlertDialog.Builder(requireActivity(), R.style.AppTheme_Dialog).apply {
            setTitle("Choose the environment")
            setSingleChoiceItems(
                    availableEnvironments.map { it.name }.toTypedArray(),
                    availableEnvironments.indexOfFirst { it.isSelected }.coerceAtLeast(0)
            ) { _, which ->
                presenter.onEnvironmentSelected(which)
            }
            setOnCancelListener { presenter.onEnvironmentSelectionCanceled() }
            environmentAlertDialog = show()
        }
    }

    /**
     * Closes any open selector when the fragment stops, so no dialog window is left showing for a
     * stopped screen.
     */
    override fun onStop() {
        if (languageAlertDialog?.isShowing == true) {
            languageAlertDialog?.dismiss()
        }
        if (currencyAlertDialog?.isShowing == true) {
            currencyAlertDialog?.dismiss()
        }
        if (countryPricesAlertDialog?.isShowing == true) {
            countryPricesAlertDialog?.dismiss()
        }
        if (environmentAlertDialog?.isShowing == true) {
            environmentAlertDialog?.dismiss()
        }
        super.onStop()
    }

    /**
     * Registered as a property initializer, during construction, which satisfies the rule that
     * registerForActivityResult be called before the fragment is created.
     */
    private val profileActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data
        // All three conditions must hold: result data present, RESULT_OK, and the
        // account_deletion_success extra true. A missing extra defaults to false and is ignored.
        if (data != null && result.resultCode == Activity.RESULT_OK && data.getBooleanExtra("account_deletion_success", false)) {
            // The presenter call is handed to executeOnLifecycleState with RESUMED instead of
            // being made directly from the result callback.
            executeOnLifecycleState(Lifecycle.State.RESUMED) {
                presenter.onAccountDeletionSuccessful()
            }
        }
    }

    private fun inject() {
        // Builds the settings component from the application's core injector and fills this
        // fragment's @Inject fields, including viewModelFactory.
        SettingsComponent.build(MainApplication.getCoreComponentInjector(requireContext())).inject(this)
    }
}
