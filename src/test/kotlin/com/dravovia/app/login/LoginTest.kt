/*
 * Tests the email, register, forgot-password, Facebook and Google login flows by driving real
 * activities under Robolectric against a fresh FakeBackend in each test. The helpers type into
 * fields, tap views and read the newest snackbar. tapAndExpect waits until a tap produces one
 * exact message. Register and forgot-password screens are built from the intent the login screen
 * starts, and their results are handed back to that login screen by hand. Outcomes are checked
 * through the session use case and the backend's recorded operation names.
 */
package com.dravovia.app.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import com.dravovia.app.R
import com.dravovia.app.backend.FakeBackend
import com.dravovia.app.login.presentation.view.DravoviaLoginActivity
import com.dravovia.app.login.presentation.view.ForgotPasswordActivity
import com.dravovia.app.login.presentation.view.RegisterActivity
import com.dravovia.app.testing.AppTestRunner
import com.dravovia.app.testing.TestApp
import com.dravovia.app.testing.waitUntil
import com.dravovia.app.login.domain.model.LoginStatus
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Date

@RunWith(AppTestRunner::class)
class LoginTest {
    private lateinit var backend: FakeBackend
    /**
     * A getter, not a stored value, so TestApp.core is looked up again on every use instead of
     * being captured when the test class is built.
     */
    private val session get() = TestApp.core.sessionUseCase

    /**
     * TestApp.startBackend selects the new backend as the app's environment and returns only after
     * the app has started an activity in response, so every test begins against an empty backend
     * that tearDown stops.
     */
    @Before fun setUp() { backend = TestApp.startBackend() }
    @After fun tearDown() = backend.stop()

    /**
     * setup() takes the activity through create, start and resume, so its views exist and their
     * click listeners are attached before any tap.
     */
    private fun openLogin() = Robolectric.buildActivity(DravoviaLoginActivity::class.java).setup().get()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.text(id: Int) = findViewById<EditText>(id).text.toString()
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    /** The newest snackbar's text on this activity. */
    private fun Activity.snackbar(): String? {
        // Walks the whole view tree depth-first from the decor view and keeps the last snackbar
        // text found as the newest; returns null when no snackbar is showing.
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            // Matches on the Material snackbar_text id alone, so any TextView carrying that id
            // counts.
            if (view.id == com.google.android.material.R.id.snackbar_text) texts += (view as TextView).text.toString()
            if (view is ViewGroup) view.children.forEach(::walk)
        }
        walk(window.decorView)
        return texts.lastOrNull()
    }

    /**
     * Formats the string resource with args and waits until the newest snackbar equals it exactly;
     * waitUntil fails the test after its 15-second default if that message never appears.
     */
    private fun Activity.tapAndExpect(id: Int, message: Int, vararg args: String) {
        tap(id)
        waitUntil { snackbar() == getString(message, *args) }
    }

    /**
     * Only fills both fields, overwriting what they held; the caller still has to tap the login
     * button.
     */
    private fun Activity.login(email: String, password: String) {
        type(R.id.editText_activityEmailLogin_email, email)
        type(R.id.editText_activityEmailLogin_password, password)
    }

    @Test
    fun emailLoginGivesEachFailureItsMessageAndStoresUserAndTokenOnSuccess() {
        // Bob is added with verified = false, so his correct password is expected to reach the
        // not-verified message rather than a credentials error.
        backend.addUser("ann@example.com", "secret1", "Ann")
        backend.addUser("bob@example.com", "secret2", "Bob", verified = false)
        val login = openLogin()
        val button = R.id.textView_activityEmailLogin_loginButton
        // First tap with both fields still empty.
        login.tapAndExpect(button, R.string.message_login_email_fields_required)
        login.login("nobody@example.com", "secret1")
        // An unknown email here and a wrong password for Ann below both expect the same
        // credentials message.
        login.tapAndExpect(button, R.string.message_login_email_credentials_error)
        login.login("bob@example.com", "secret2")
        login.tapAndExpect(button, R.string.message_login_email_address_not_verified_error)
        login.login("ann@example.com", "wrong!")
        login.tapAndExpect(button, R.string.message_login_email_credentials_error)
        // None of the four failed attempts may leave a session behind.
        assertTrue(!session.isLoggedIn())

        login.login("ann@example.com", "secret1")
        login.tap(button)
        // Success is seen as the activity finishing rather than as a snackbar. The session must
        // then hold the name given to addUser and some token.
        waitUntil { login.isFinishing }
        assertEquals("Ann", session.getUserIfLoggedIn()?.name)
        assertTrue(session.getTokenIfLoggedIn() != null)
    }

    @Test
    fun registerChecksItsFieldsShowsServerErrorsAndReturnsToLoginPrefilled() {
        backend.addUser("ann@example.com", "secret1", "Ann")
        val login = openLogin()
        login.tap(R.id.textView_activityEmailLogin_registerButton)
        // The request intent is kept so that it both builds RegisterActivity and later identifies
        // which request receiveResult answers.
        val request = shadowOf(login).nextStartedActivityForResult.intent
        val register = Robolectric.buildActivity(RegisterActivity::class.java, request).setup().get()
        val button = R.id.textView_activityRegister_register
        // The taps trace the order of checks: empty fields, then the three-letter password "abc",
        // then "secret3" against the repeat "abc", then the unticked policy box, then the server's
        // reply for Ann's address, then a malformed address.
        register.tapAndExpect(button, R.string.message_register_fields_required)
        register.type(R.id.editText_activityRegister_name, "Cid")
        register.type(R.id.editText_activityRegister_email, "ann@example.com")
        register.type(R.id.editText_activityRegister_password, "abc")
        register.type(R.id.editText_activityRegister_repeatPassword, "abc")
        register.tapAndExpect(button, R.string.message_register_password_minimum_length)
        register.type(R.id.editText_activityRegister_password, "secret3")
        register.tapAndExpect(button, R.string.message_register_password_same_repeat_password)
        register.type(R.id.editText_activityRegister_repeatPassword, "secret3")
        register.tapAndExpect(button, R.string.message_register_accept_policies_required)
        register.findViewById<CheckBox>(R.id.checkbox_privacyPolicyCheckbox).isChecked = true
        // Ann's address passes every field check, so the reply comes from the backend, which
        // already holds her.
        register.tapAndExpect(button, R.string.message_register_email_already_registered)
        register.type(R.id.editText_activityRegister_email, "cid@example")
        register.tapAndExpect(button, R.string.message_register_invalid_email)
        register.type(R.id.editText_activityRegister_email, "cid@example.com")
        register.tap(button)
        waitUntil { register.isFinishing }

        // Robolectric does not pass results between activities built separately, so the register
        // result code and intent are delivered to login here; login must then prefill both email
        // and password from them.
        shadowOf(login).receiveResult(request, shadowOf(register).resultCode, shadowOf(register).resultIntent)
        assertEquals("cid@example.com", login.text(R.id.editText_activityEmailLogin_email))
        assertEquals("secret3", login.text(R.id.editText_activityEmailLogin_password))
    }

    @Test
    fun forgotPasswordSendsTheEmailAndReportsTheAddressBackOnLogin() {
        backend.addUser("ann@example.com", "secret1", "Ann")
        val login = openLogin()
        // The test expects this address to reach the forgot-password screen, because that screen's
        // first send is made without typing and is answered with the not-registered message.
        login.type(R.id.editText_activityEmailLogin_email, "nobody@example.com")
        login.tap(R.id.textView_activityEmailLogin_forgotPassword)
        val request = shadowOf(login).nextStartedActivityForResult.intent
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, request).setup().get()
        forgot.tapAndExpect(R.id.textView_activityForgotPassword_send, R.string.message_email_not_registered)
        forgot.type(R.id.editText_activityForgotPassword_email, "ann@example.com")
        forgot.tap(R.id.textView_activityForgotPassword_send)
        waitUntil { forgot.isFinishing }

        shadowOf(login).receiveResult(request, shadowOf(forgot).resultCode, shadowOf(forgot).resultIntent)
        // Once login receives the result, it must show the sent message naming the address and put
        // that address into its email field.
        waitUntil { login.snackbar() == login.getString(R.string.message_recovery_email_sent, "ann@example.com") }
        assertEquals("ann@example.com", login.text(R.id.editText_activityEmailLogin_email))
        // Shows that the recovery request actually reached the backend.
        assertTrue("SendRecoveryEmail" in backend.operations)
    }

    @Test
    fun facebookTokenLogsInOnTheServer() {
        val login = openLogin()
        // The tap opens an AlertDialog, and only after its positive button is pressed must the
        // Facebook SDK activity start.
        login.tap(R.id.fbLoginButton_activityLogin)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        // peekNextStartedActivity in the wait leaves the intent queued; nextStartedActivity
        // consumes it here.
        assertEquals("com.facebook.FacebookActivity", shadowOf(login).nextStartedActivity.component?.className)

        // The SDK's sign-in screen can't run here; its outcome is a current access token, which the app tracks.
        AccessToken.setCurrentAccessToken(
            AccessToken("fb-token-1", "app", "fb-user-1", listOf("email"), null, null, null, Date(System.currentTimeMillis() + 3_600_000), null, null)
        )
        // The token expires 3_600_000 ms, one hour, from now. The app must pick it up by itself
        // and complete a server login, seen as a session plus a recorded FacebookLogin operation.
        waitUntil { session.isLoggedIn() }
        assertTrue("FacebookLogin" in backend.operations)
    }

    @Test
    fun googleButtonIsOffByDefaultAndTheServerStepRefusesItsToken() {
        val login = openLogin()
        // With default settings the Google button must not be shown at all.
        assertEquals(View.GONE, login.findViewById<View>(R.id.googleLoginButton_activityLogin).visibility)
        // A thread-safe list, because statuses may be added from the stream's thread while
        // waitUntil reads them on the test thread.
        val statuses = java.util.concurrent.CopyOnWriteArrayList<LoginStatus>()
        TestApp.core.loginStatusUseCase.loginStatusStream().subscribe { statuses += it }

        // The result the SDK's sign-in screen hands back, with a server auth code.
        val account = GoogleSignInAccount.zab("""{"id":"g1","obfuscatedIdentifier":"g1","expirationTime":${System.currentTimeMillis() / 1000 + 3600},"grantedScopes":[],"serverAuthCode":"code-1"}""")
        // The account expires 3600 seconds ahead and carries server auth code "code-1", so the
        // server step is reached.
        val data = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        // The result goes straight to the view manager, with no activity involved.
        TestApp.core.googleExternalLoginViewManager.onActivityResult(152, Activity.RESULT_OK, data)
        // Passes only for an Error status whose throwable message is exactly "Google login not
        // supported", and no session may follow.
        waitUntil { statuses.any { (it as? LoginStatus.Error)?.throwable?.message == "Google login not supported" } }
        assertTrue(!session.isLoggedIn())
    }
}
