/*
 * Runs the sign-up screen, checks its form on the device, and returns the new account's
 * credentials to the screen that started it. A tap on the register button reads the four text
 * fields and the privacy checkbox, then stops at the first failed rule with a snackbar message. If
 * the form passes, RegisterUseCase is subscribed with a loading mask shown over the screen, and
 * its errors are mapped to messages. On success the result is sent back with RESULT_OK and the
 * activity finishes. Subscriptions are collected in one CompositeDisposable and cleared in
 * onDestroy.
 */
package com.dravovia.app.login.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dravovia.app.R
import com.dravovia.app.common.presentation.view.delegate.DravoviaSnackbarDelegate
import com.dravovia.app.common.presentation.view.delegate.DravoviaToolbarDelegate
import com.dravovia.app.common.presentation.view.delegate.SnackbarDelegate
import com.dravovia.app.common.presentation.view.delegate.ToolBarDelegate
import com.dravovia.app.core.di.components.LoginComponent
import com.dravovia.app.core.extensions.hideKeyboard
import com.dravovia.app.core.main.MainApplication
import com.dravovia.app.core.utils.HLog
import com.dravovia.app.core.utils.ReactiveTransformer
import com.dravovia.app.login.domain.exceptions.EmailAlreadyRegisteredException
import com.dravovia.app.login.domain.exceptions.EmailNotValidException
import com.dravovia.app.login.domain.exceptions.PasswordTooShortException
import com.dravovia.app.login.domain.usecase.LoginTrackingUseCase
import com.dravovia.app.login.domain.usecase.RegisterUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

class RegisterActivity : AppCompatActivity() {

    companion object {
        /**
         * These are the result-intent keys the caller reads after registration succeeds; the email
         * and password let it go on without asking the user to type them again.
         */
        const val RESULT_EXTRA_REGISTER_SUCCEEDED = "RESULT_EXTRA_REGISTER_SUCCEEDED"
        const val RESULT_EXTRA_EMAIL = "RESULT_EXTRA_EMAIL"
        const val RESULT_EXTRA_PASSWORD = "RESULT_EXTRA_PASSWORD"

        fun newIntent(activity: Activity): Intent {
            return Intent(activity, RegisterActivity::class.java)
        }
    }

    @Inject
    lateinit var registerUseCase: RegisterUseCase

    @Inject
    lateinit var loginTrackingUseCase: LoginTrackingUseCase

    @Inject
    lateinit var privacyPolicyCheckboxHelper: ConfirmPrivacyPolicyCheckboxHelper

    @Inject
    lateinit var reactiveTransformer: ReactiveTransformer

    /**
     * The views are looked up lazily, so they resolve only after setContentView has run in
     * onCreate.
     */
    private val nameEditText by lazy { findViewById<EditText>(R.id.editText_activityRegister_name) }
    private val emailEditText by lazy { findViewById<EditText>(R.id.editText_activityRegister_email) }
    private val passwordEditText by lazy { findViewById<EditText>(R.id.editText_activityRegister_password) }
    private val repeatPasswordEditText by lazy {
        findViewById<EditText>(
            R.id.editText_activityRegister_repeatPassword
        )
    }
    private val privacyPolicyTextView by lazy { findViewById<TextView>(R.id.textView_privacyPolicyCheckbox_text) }
    private val privacyPolicyCheckBox by lazy { findViewById<CheckBox>(R.id.checkbox_privacyPolicyCheckbox) }
    private val progressBarMask by lazy { findViewById<FrameLayout>(R.id.frameLayout_activityRegister_progressBarContainer) }
    /**
     * The delegates are created in initView and set to null in onDestroy, which is why every use
     * goes through a safe call.
     */
    private var snackbarDelegate: SnackbarDelegate? = null
    private var toolbarDelegate: ToolBarDelegate? = null
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        findViewById<TextView>(R.id.textView_activityRegister_register).setOnClickListener {
            onRegisterClicked()
        }
        // Injection must come before initView, because configurePrivacyPolicyCheckbox uses the
        // lateinit helper, and touching it earlier would throw.
        inject()
        initView()
    }

    private fun initView() {
        snackbarDelegate = DravoviaSnackbarDelegate(findViewById(android.R.id.content))
        configureToolbar()
        configurePrivacyPolicyCheckbox()
    }

    private fun configureToolbar() {
        setTitle(R.string.title_register)
        toolbarDelegate = DravoviaToolbarDelegate(this).apply {
            showUpButton()
        }
    }

    fun onRegisterClicked() {
        hideKeyboard()
        val name = nameEditText.text.toString()
        val email = emailEditText.text.toString()
        val password = passwordEditText.text.toString()
        val repeatPassword = repeatPasswordEditText.text.toString()
        // The checks run in order and only the first failure is shown; for example, an empty name
        // reports missing fields even if the passwords also differ.
        when {
            email.isEmpty() || password.isEmpty() || name.isEmpty() || repeatPassword.isEmpty() -> {
                snackbarDelegate?.showQuickMessageSnackbar(R.string.message_register_fields_required)
            }
            // A password of 5 characters such as "abc12" is rejected here, while one of 6 passes
            // on to the match check.
            password.length < 6 -> {
                snackbarDelegate?.showQuickMessageSnackbar(R.string.message_register_password_minimum_length)
            }
            password != repeatPassword -> {
                snackbarDelegate?.showQuickMessageSnackbar(R.string.message_register_password_same_repeat_password)
            }
            // The user must tick the checkbox before any network call is made.
            !privacyPolicyCheckBox.isChecked -> {
                snackbarDelegate?.showQuickMessageSnackbar(R.string.message_register_accept_policies_required)
            }
            else -> {
                // doOnSubscribe shows the mask as soon as the request starts, and doAfterTerminate
                // hides it after either an error or completion, so it is hidden on both paths.
                registerUseCase.register(name, email, password)
                    .compose(reactiveTransformer.ioCompletableTransformer())
                    .doOnSubscribe { showLoading() }
                    .doAfterTerminate { hideLoading() }
                    .subscribeBy(
                        onError = {
                            HLog.logException(it)
                            loginTrackingUseCase.trackRegisterError(it)
                            when (it) {
                                is EmailNotValidException -> snackbarDelegate?.showQuickMessageSnackbar(
                                    R.string.message_register_invalid_email
                                )
                                is EmailAlreadyRegisteredException -> snackbarDelegate?.showQuickMessageSnackbar(
                                    R.string.message_register_email_already_registered
                                )
                                is PasswordTooShortException -> snackbarDelegate?.showQuickMessageSnackbar(
                                    R.string.message_register_password_minimum_length
                                )
                                else -> snackbarDelegate?.showQuickMessageSnackbar(it.message ?: "Error")
                            }
                        },
                        onComplete = {
                            loginTrackingUseCase.trackRegisterSuccess()
                            val intent = Intent().apply {
                                // The values are captured from the fields at the moment the user
                                // tapped, not read again after the request finishes.
                                putExtra(RESULT_EXTRA_REGISTER_SUCCEEDED, true)
                                putExtra(RESULT_EXTRA_EMAIL, email)
                                putExtra(RESULT_EXTRA_PASSWORD, password)
                            }
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    ).addTo(compositeDisposable)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from another screen also counts as a page view.
        loginTrackingUseCase.trackRegisterPageView()
    }

    private fun configurePrivacyPolicyCheckbox() {
        privacyPolicyCheckboxHelper.configurePrivacyPolicyCheckbox(
            this,
            privacyPolicyTextView,
            "register_page"
        )
    }

    private fun showLoading() {
        progressBarMask.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        progressBarMask.visibility = View.GONE
    }

    private fun inject() {
        LoginComponent.build(MainApplication.getCoreComponentInjector(this))
            .inject(this)
    }

    override fun onDestroy() {
        // clear() disposes a registration still in flight, so its callbacks cannot touch the views
        // or call finish after the activity is destroyed.
        compositeDisposable.clear()
        snackbarDelegate = null
        toolbarDelegate = null
        super.onDestroy()
    }
}
