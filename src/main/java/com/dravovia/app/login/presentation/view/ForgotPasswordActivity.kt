/*
 * Lets the user request a password recovery email. Tapping send rejects an empty field, then calls
 * the recovery use case through the IO transformer while a loading mask covers the screen.
 * Failures are shown in a snackbar. On success it returns the email to the caller under
 * RESULT_EXTRA_EMAIL with RESULT_OK and closes. The field can be prefilled from the launching
 * intent, and subscriptions are collected in a composite that is cleared in onDestroy.
 */
package com.dravovia.app.login.presentation.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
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
import com.dravovia.app.login.domain.exceptions.EmailNotFoundException
import com.dravovia.app.login.domain.usecase.LoginTrackingUseCase
import com.dravovia.app.login.domain.usecase.SendPasswordRecoveryEmailUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

class ForgotPasswordActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_EMAIL = "EXTRA_EMAIL"
        const val RESULT_EXTRA_EMAIL = "RESULT_EXTRA_EMAIL"

        /**
         * The extra is added only when an email is given, so a null email leaves the field empty.
         */
        fun newIntent(context: Context, email: String? = null): Intent =
            Intent(context, ForgotPasswordActivity::class.java).apply {
                email?.let {
                    putExtra(EXTRA_EMAIL, it)
                }
            }
    }

    @Inject
    lateinit var sendPasswordRecoveryEmailUseCase: SendPasswordRecoveryEmailUseCase

    @Inject
    lateinit var loginTrackingUseCase: LoginTrackingUseCase

    @Inject
    lateinit var reactiveTransformer: ReactiveTransformer

    private var snackbarDelegate: SnackbarDelegate? = null
    private var toolbarDelegate: ToolBarDelegate? = null

    /**
     * These lookups resolve on first access, which must come after setContentView in onCreate.
     */
    private val emailEditText by lazy {
        findViewById<EditText>(R.id.editText_activityForgotPassword_email)
    }
    private val progressBarMask by lazy {
        findViewById<FrameLayout>(R.id.frameLayout_activityForgotPassword_progressBarContainer)
    }

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)

        // The listener is attached before inject() runs. It reads the injected fields only when
        // tapped, and taps arrive after onCreate has finished.
        findViewById<TextView>(R.id.textView_activityForgotPassword_send).setOnClickListener {
            onSendEmailClicked()
        }
        inject()
        initView()
    }

    private fun initView() {
        val rootView = findViewById<View>(android.R.id.content)
        snackbarDelegate = DravoviaSnackbarDelegate(rootView)
        configureToolbar()

        setEmailIfProvided()
    }

    private fun onSendEmailClicked() {
        hideKeyboard()
        val email = emailEditText.text.toString()

        // Only an empty field is rejected here; any other text is passed to the use case
        // unchanged.
        if (email.isEmpty()) {
            snackbarDelegate?.showQuickMessageSnackbar(R.string.message_register_fields_required)
        } else {
            sendPasswordRecoveryEmailUseCase
                .sendRecoveryEmail(email)
                .compose(reactiveTransformer.ioCompletableTransformer())
                .doOnSubscribe { showLoading() }
                .doAfterTerminate {
                    hideLoading()
                }
                .subscribeBy(
                    onError = {
                        when (it) {
                            is EmailNotFoundException -> {
                                snackbarDelegate
                                    ?.showQuickMessageSnackbar(R.string.message_email_not_registered)
                            }
                            else -> {
                                HLog.logException(it)
                                snackbarDelegate?.showQuickMessageSnackbar(it.message ?: "Error")
                            }
                        }
                    },
                    onComplete = {
                        val data = Intent()
                        data.putExtra(RESULT_EXTRA_EMAIL, emailEditText.text.toString())
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    }
                )
                .addTo(compositeDisposable)
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracking here counts every time the screen returns to the foreground, not just its first
        // creation.
        loginTrackingUseCase.trackForgotPasswordPageView()
    }

    private fun showLoading() {
        progressBarMask.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        progressBarMask.visibility = View.GONE
    }

    private fun configureToolbar() {
        setTitle(R.string.button_forgot_password)
        toolbarDelegate = DravoviaToolbarDelegate(this).apply { showUpButton() }
    }

    private fun setEmailIfProvided() {
        intent.getStringExtra(EXTRA_EMAIL)?.let {
            emailEditText.setText(it)
        }
    }

    private fun inject() {
        LoginComponent
            .build(MainApplication.getCoreComponentInjector(this))
            .inject(this)
    }

    override fun onDestroy() {
        // Clearing disposes a pending request, so its callbacks do not touch the activity after it
        // is destroyed. The delegates are then released.
        compositeDisposable.clear()
        snackbarDelegate = null
        toolbarDelegate = null
        super.onDestroy()
    }
}
