package azul.ui.login

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import azul.AzulApplication
import azul.TestHost
import azul.network.models.login.LoginReq
import azul.network.models.login.LoginRes
import azul.storage.sharedpreferences.PreferencesManager
import azul.ui.homei.MainAzulActivity
import azul.ui.login.forgotpass.ForgotPasswordFragment
import azul.ui.login.register.RegisterFragment
import azul.ui.login.updateinfo.UpdatePassFragment
import azul.vpn.android.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

// The login screens as the user runs them: the main activity's nav controller sent to the screen, the fields
// typed, the button clicked, against the backend stand-in.
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    // frames only as the clock is moved (else each vsync moves it 15 ms and the main screen's animations run
    // it seconds ahead, past the register snackbar's timeout)
    init { ShadowChoreographer.setPaused(true) }

    private val app = RuntimeEnvironment.getApplication() as AzulApplication
    private val backend = TestHost.backend(app)
    private val activity = Robolectric.buildActivity(MainAzulActivity::class.java).setup().get()
    private val host = activity.supportFragmentManager.findFragmentById(R.id.navMain) as NavHostFragment
    private val prefs = PreferencesManager.getInstance(app)

    @After
    fun stop() = backend.stop()

    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun until(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) { Thread.sleep(50); idle() }
        return done()
    }

    private fun at(destination: Int) = host.navController.currentDestination?.id == destination

    @Suppress("UNCHECKED_CAST")
    private fun <F> open(destination: Int): F {
        host.navController.navigate(destination)
        idle()
        return host.childFragmentManager.primaryNavigationFragment as F
    }

    // the fields typed, then the pause their 250 ms debounce waits for
    private fun type(vararg fields: Pair<EditText, String>) {
        fields.forEach { (view, text) -> view.setText(text) }
        idle(300)
    }

    private fun dialogShown(text: String) = ShadowDialog.getShownDialogs().any {
        it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == text
    }

    private fun onScreen(text: String, view: View = activity.window.decorView): Boolean =
        view is TextView && view.text.toString() == text ||
            view is ViewGroup && (0 until view.childCount).any { onScreen(text, view.getChildAt(it)) }

    private fun register(email: String, password: String) = open<RegisterFragment>(R.id.fragment_register).binding.run {
        type(etEmail to email, etPass to password, etConfirmPass to password)
        btnSignIn.performClick()
        assertTrue(until { at(R.id.fragment_main) })
        assertTrue(until { onScreen(activity.getString(R.string.registration_successful)) })
        assertEquals(email, prefs.getObject<LoginRes>("login")?.user?.email)
    }

    private fun login(email: String, password: String) = open<LoginFragment>(R.id.fragment_login).apply {
        type(binding.etEmail to email, binding.etPassword to password)
        binding.btnSignIn.performClick()
    }

    @Test
    fun registerThenLoginStoresTheLoginAndReturnsToMain() {
        register("user@azul.test", "secret1")
        prefs.prefs.edit().remove("login").remove("login_request").commit()
        login("user@azul.test", "secret1")
        assertTrue(until { at(R.id.fragment_main) })
        assertEquals("user@azul.test", prefs.getObject<LoginRes>("login")?.user?.email)
        assertEquals(LoginReq("user@azul.test", "secret1", false), prefs.loginReq)
    }

    @Test
    fun wrongPasswordShowsTheErrorDialog() {
        register("user@azul.test", "secret1")
        login("user@azul.test", "wrong")
        assertTrue(until { dialogShown("Wrong email or password") })
        assertTrue(at(R.id.fragment_login))
    }

    // no request: the repository's flow starts with State.Loading, which would set showLoading
    @Test
    fun emptyEmailIsRefusedBeforeAnyCall() {
        val login = login("", "secret1")
        Thread.sleep(300)
        idle(500)
        assertNull(login.mViewModel.showLoading.value)
        assertFalse(dialogShown("Wrong email or password"))
        assertTrue(at(R.id.fragment_login))
        assertNull(prefs.loginReq)
    }

    @Test
    fun forgotAndUpdatePasswordReachTheBackend() {
        register("user@azul.test", "secret1")
        val update = open<UpdatePassFragment>(R.id.fragment_update_password)
        assertEquals("user@azul.test", update.binding.etEmail.text.toString())
        type(update.binding.etPass to "secret2", update.binding.etConfirmPass to "secret2")
        update.binding.btnSignIn.performClick()
        assertTrue(until { update.mViewModel.registerSuccess.value == true })
        login("user@azul.test", "secret2")
        assertTrue(until { at(R.id.fragment_main) })
        val forgot = open<ForgotPasswordFragment>(R.id.fragment_forgot_password)
        forgot.binding.etEmail.setText("user@azul.test")
        forgot.binding.btnReset.performClick()
        assertTrue(until { forgot.mViewModel.passwordSuccess.value == true })
    }
}
