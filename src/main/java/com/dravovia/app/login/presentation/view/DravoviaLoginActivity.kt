/*
 * Runs the login screen, which offers email and password sign-in through a use case and Facebook
 * or Google sign-in through two injected view managers; both external options first pass a privacy
 * policy dialog. onCreate sets the binding, then injects dependencies, then wires the views, and
 * that order matters because the later steps read the earlier results. Email login is an RxJava
 * Completable whose subscription is held in a CompositeDisposable. External logins report back
 * through LoginCallback objects registered with each manager, and onActivityResult forwards raw
 * results to both managers. Any success tracks the provider label and finishes the activity, while
 * a cancel or failure restores the form.
 */
package com.dravovia.app.login.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.dravovia.app.R
import com.dravovia.app.common.domain.usecase.FeatureSwitchUseCase
import com.dravovia.app.common.presentation.view.delegate.DravoviaSnackbarDelegate
import com.dravovia.app.common.presentation.view.delegate.DravoviaToolbarDelegate
import com.dravovia.app.common.presentation.view.delegate.SnackbarDelegate
import com.dravovia.app.common.presentation.view.delegate.ToolBarDelegate
import com.dravovia.app.core.di.annotations.Facebook
import com.dravovia.app.core.di.annotations.Google
import com.dravovia.app.core.di.components.LoginComponent
import com.dravovia.app.core.extensions.hideKeyboard
import com.dravovia.app.core.main.MainApplication
import com.dravovia.app.core.utils.ErrorHelper
import com.dravovia.app.core.utils.HLog
import com.dravovia.app.core.utils.ReactiveTransformer
import com.dravovia.app.databinding.ActivityLoginBinding
import com.dravovia.app.login.data.datasource.LoginCallback
import com.dravovia.app.login.data.repository.ExternalLoginViewManager
import com.dravovia.app.login.domain.exceptions.EmailNotRegisteredException
import com.dravovia.app.login.domain.exceptions.EmailNotVerifiedException
import com.dravovia.app.login.domain.exceptions.EmailOrPasswordIncorrectException
import com.dravovia.app.login.domain.usecase.DravoviaLoginUseCase
import com.dravovia.app.login.domain.usecase.LoginTrackingUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

/**
 * The activity that allows the user to login to the application via an email or any external
 * platform like Facebook o Google.
 *
 */
class DravoviaLoginActivity : AppCompatActivity() {

    companion object {

        /**
         * Retrieves the intent of the DravoviaLoginActivity activity.
         *
         * @param originActivity the activity that is starting the DravoviaLoginActivity activirt.
         * @return the intent of the DravoviaLoginActivity activity.
         */
        fun getIntent(originActivity: Activity): Intent {
            return Intent(originActivity, DravoviaLoginActivity::class.java)
        }
    }

    /**
     * The Facebook and Google managers share one type and are told apart only by their qualifier
     * annotations, so swapping the annotations would swap the providers.
     */
    @Inject
    @Facebook
    lateinit var facebookLoginViewManager: ExternalLoginViewManager

    @Inject
    @Google
    lateinit var googleLoginViewManager: ExternalLoginViewManager

    @Inject
    lateinit var privacyPolicyDialogManager: PrivacyPolicyDialogManager

    @Inject
    lateinit var dravoviaLoginUseCase: DravoviaLoginUseCase

    @Inject
    lateinit var reactiveTransformer: ReactiveTransformer

    @Inject
    lateinit var errorHelper: ErrorHelper

    @Inject
    lateinit var loginTrackingUseCase: LoginTrackingUseCase

    @Inject
    lateinit var featureSwitchUseCase: FeatureSwitchUseCase

    /**
     * These delegates are nullable because they are created during setup and set back to null in
     * onDestroy; every snackbar call goes through ?. and so does nothing once this has been
     * cleared.
     */
    private var snackbarDelegate: SnackbarDelegate? = null
    private var toolbarDelegate: ToolBarDelegate? = null

    private lateinit var binding: ActivityLoginBinding

    private val compositeDisposable = CompositeDisposable()

    /**
     * Both launchers are created in property initializers, so they are registered before the
     * activity starts, as the Activity Result API requires.
     */
    private val forgotPasswordActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.also { intent ->
                if (result.resultCode == RESULT_OK) {
                    // The email is used only when data is present, the result is RESULT_OK and the
                    // extra exists; it is shown in the confirmation snackbar and copied into the
                    // email field.
                    intent.getStringExtra("RESULT_EXTRA_EMAIL")?.also {
                        snackbarDelegate?.showQuickMessageSnackbar(
                            getString(
                                R.string.message_recovery_email_sent,
                                it
                            )
                        )
                        binding.emailLoginFormActivityLogin.editTextActivityEmailLoginEmail.setText(
                            it
                        )
                    }
                }
            }
        }

    /**
     * Success here comes only from the boolean extra and not from the result code; when data is
     * missing, the ?: false makes it count as a failure and the fields stay unchanged.
     */
    private val registerActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val isRegisterSuccess = result.data?.getBooleanExtra("RESULT_EXTRA_REGISTER_SUCCEEDED", false) ?: false
            if (isRegisterSuccess) {
                // Prefills both credentials from the register screen so the user can press login
                // straight away.
                binding.emailLoginFormActivityLogin.editTextActivityEmailLoginEmail.setText(
                    result.data?.getStringExtra("RESULT_EXTRA_EMAIL")
                )
                binding.emailLoginFormActivityLogin.editTextActivityEmailLoginPassword.setText(
                    result.data?.getStringExtra("RESULT_EXTRA_PASSWORD")
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before inject and initView, because the setup and all result
        // and click handlers reach views through it.
        binding = ActivityLoginBinding.inflate(layoutInflater)
        val rootView = binding.root
        setContentView(rootView)
        // Injection must come before initView, which reads featureSwitchUseCase and the login
        // managers.
        inject()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from the register or forgot-password
        // screens, so each return counts as another page view.
        loginTrackingUseCase.trackLoginPageView()
    }

    private fun initView() {
        // If Google login is activated this view is displayed
        if (featureSwitchUseCase.isGoogleLoginEnabled()) {
            binding.googleLoginButtonActivityLogin.root.visibility = View.VISIBLE
        }

        binding.emailLoginFormActivityLogin.textViewActivityEmailLoginLoginButton.setOnClickListener { onEmailLoginClick() }
        binding.textViewActivityEmailLoginRegisterButton.setOnClickListener { onRegisterClick() }
        binding.emailLoginFormActivityLogin.textViewActivityEmailLoginForgotPassword.setOnClickListener { onForgotPasswordClick() }

        // android.R.id.content is the frame that holds the inflated layout, so snackbars anchor to
        // the whole screen.
        val parentLayout: View = findViewById(android.R.id.content)
        snackbarDelegate = DravoviaSnackbarDelegate(parentLayout)
        configurePasswordEditText()
        configureFbLoginButton()
        configureGoogleLoginButton()
        configureToolbar()
    }

    private fun onEmailLoginClick() {
        hideKeyboard()
        val email = binding.emailLoginFormActivityLogin.editTextActivityEmailLoginEmail.text.toString()
        val password = binding.emailLoginFormActivityLogin.editTextActivityEmailLoginPassword.text.toString()

        // Only emptiness is checked: a blank-but-non-empty value such as a single space still
        // reaches loginWithEmail.
        if (email.isEmpty() || password.isEmpty()) {
            snackbarDelegate?.showQuickMessageSnackbar(R.string.message_login_email_fields_required)
        } else {
            loginWithEmail(email, password)
        }
    }

    private fun onRegisterClick() {
        loginTrackingUseCase.trackRegisterOpened()
        val intent = RegisterActivity.newIntent(this)
        registerActivityResultLauncher.launch(intent)
    }

    private fun onForgotPasswordClick() {
        loginTrackingUseCase.trackOnForgotPasswordClick()
        // Passes whatever is currently typed as the email, which may be empty, to the
        // forgot-password screen.
        forgotPasswordActivityResultLauncher.launch(
            ForgotPasswordActivity.newIntent(
                this,
                binding.emailLoginFormActivityLogin.editTextActivityEmailLoginEmail.text.toString()
            )
        )
    }

    private fun configurePasswordEditText() {
        binding.emailLoginFormActivityLogin.editTextActivityEmailLoginPassword.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                // Only the Done IME action submits; returning false for the other actions leaves
                // them to the default editor handling.
                EditorInfo.IME_ACTION_DONE -> {
                    onEmailLoginClick()
                    true
                }
                else -> false
            }
        }
    }

    private fun configureGoogleLoginButton() {
        googleLoginViewManager.registerCallbackListener(generateGoogleLoginCallback())
        binding.googleLoginButtonActivityLogin.root.setOnClickListener {
            showPoliciesDialogAndContinueLogin(googleLoginViewManager)
        }
        // isVisible writes GONE when the switch is off, so this line both shows the button and
        // hides it.
        binding.googleLoginButtonActivityLogin.root.isVisible = featureSwitchUseCase.isGoogleLoginEnabled()
    }

    private fun configureFbLoginButton() {
        facebookLoginViewManager.registerCallbackListener(generateFacebookLoginCallback())
        binding.fbLoginButtonActivityLogin.root.setOnClickListener {
            showPoliciesDialogAndContinueLogin(facebookLoginViewManager)
        }
    }

    /**
     * The first lambda runs when the policy is accepted and the second when it is declined;
     * loading is shown before login starts and stays until the callback hides it or finishes the
     * activity.
     */
    private fun showPoliciesDialogAndContinueLogin(externalLoginViewManager: ExternalLoginViewManager) {
        privacyPolicyDialogManager.showDialog(
            this,
            "login_page",
            {
                showLoading()
                externalLoginViewManager.login(this)
            },
            {
                loginTrackingUseCase.trackPrivacyPolicyDeclined()
            }
        )
    }

    /**
     * Both callback factories have the same shape and differ only in the tracking label and the
     * log message; onSuccess does not call hideLoading because finish closes the screen.
     */
    private fun generateFacebookLoginCallback(): LoginCallback {
        return object : LoginCallback {
            override fun onSuccess() {
                loginTrackingUseCase.trackLoginSuccess("Facebook")
                finish()
            }

            override fun onCancel() {
                loginTrackingUseCase.trackLoginCancelled("Facebook")
                hideLoading()
            }

            override fun onError(exception: Exception) {
                loginTrackingUseCase.trackLoginError("Facebook", exception)
                hideLoading()
                snackbarDelegate?.showQuickMessageSnackbar(R.string.message_login_error)
                HLog.logException(exception, "Facebook login button error")
            }
        }
    }

    private fun generateGoogleLoginCallback(): LoginCallback {
        return object : LoginCallback {
            override fun onSuccess() {
                loginTrackingUseCase.trackLoginSuccess("Google")
                finish()
            }

            override fun onCancel() {
                loginTrackingUseCase.trackLoginCancelled("Google")
                hideLoading()
            }

            override fun onError(exception: Exception) {
                loginTrackingUseCase.trackLoginError("Google", exception)
                hideLoading()
                snackbarDelegate?.showQuickMessageSnackbar(R.string.message_login_error)
                HLog.logException(exception, "Google login error")
            }
        }
    }

    /**
     * doOnSubscribe shows the spinner, and doAfterTerminate hides it after either handler has run,
     * so a failed login brings the form back with the snackbar showing. Adding the subscription to
     * compositeDisposable lets onDestroy dispose a request that is still running, so neither
     * handler runs after that.
     */
    private fun loginWithEmail(email: String, password: String) {
        dravoviaLoginUseCase.loginWithEmail(email, password)
            .compose(reactiveTransformer.ioCompletableTransformer())
            .doOnSubscribe { showLoading() }
            .doAfterTerminate { hideLoading() }
            .subscribeBy(onError = {
                onEmailLoginError(it)
            }, onComplete = {
                loginTrackingUseCase.trackLoginSuccess("Dravovia")
                finish()
            }).addTo(compositeDisposable)
    }

    /**
     * Maps the error type to a message. EmailNotVerifiedException gets its own text.
     * EmailNotRegisteredException and EmailOrPasswordIncorrectException both show the same
     * credentials message, so an unknown email looks the same as a wrong password. Any other error
     * goes to errorHelper, with message_login_error given as the fallback resource.
     */
    internal fun onEmailLoginError(error: Throwable) {
        loginTrackingUseCase.trackLoginError("Dravovia", error)
        when (error) {
            is EmailNotVerifiedException -> {
                snackbarDelegate?.showQuickMessageSnackbar(R.string.message_login_email_address_not_verified_error)
            }

            is EmailNotRegisteredException,
            is EmailOrPasswordIncorrectException -> {
                snackbarDelegate?.showQuickMessageSnackbar(R.string.message_login_email_credentials_error)
            }

            else -> {
                val errorMessage = errorHelper.getErrorMessage(error, R.string.message_login_error)
                snackbarDelegate?.showQuickMessageSnackbar(errorMessage)
            }
        }
    }

    /**
     * The form container and the progress bar are always switched in opposite directions, so only
     * one of them is visible at a time.
     */
    private fun showLoading() {
        binding.scrollViewActivityLoginFormContainer.visibility = View.GONE
        binding.progressBarActivityLogin.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.scrollViewActivityLoginFormContainer.visibility = View.VISIBLE
        binding.progressBarActivityLogin.visibility = View.GONE
    }

    private fun configureToolbar() {
        // An empty title leaves the toolbar showing only the up button.
        title = ""
        toolbarDelegate = DravoviaToolbarDelegate(this).apply {
            showUpButton()
        }
    }

    /**
     * Every result received here is passed to both managers whatever its request code, and the
     * super call comes last.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        facebookLoginViewManager.onActivityResult(requestCode, resultCode, data)
        googleLoginViewManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun inject() {
        val coreComponentInjector = MainApplication.getCoreComponentInjector(this)
        LoginComponent.build(coreComponentInjector).inject(this)
    }

    override fun onDestroy() {
        // clear disposes a pending email login but keeps the container usable.
        compositeDisposable.clear()
        snackbarDelegate = null
        toolbarDelegate = null
        // Clearing the callbacks stops the managers from holding objects that call finish and
        // touch the views of this destroyed activity.
        facebookLoginViewManager.clearCallbackListener()
        googleLoginViewManager.clearCallbackListener()
        privacyPolicyDialogManager.destroy()
        super.onDestroy()
    }
}
