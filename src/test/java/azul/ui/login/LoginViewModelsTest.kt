package azul.ui.login

import android.os.Looper
import androidx.lifecycle.LiveData
import azul.TestHost
import azul.network.TacoServiceManager
import azul.network.models.login.LoginReq
import azul.network.models.login.LoginRes
import azul.network.repositories.AuthRepository
import azul.storage.sharedpreferences.PreferencesManager
import azul.ui.login.forgotpass.ForgotPasswordViewModel
import azul.ui.login.register.RegisterViewModel
import azul.ui.login.register.register
import azul.ui.login.updateinfo.UpdatePassViewModel
import backend.AzulBackend
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The login view models against the backend stand-in, the fields typed through their flows.
@RunWith(RobolectricTestRunner::class)
class LoginViewModelsTest {
    private val app = RuntimeEnvironment.getApplication().also { TestHost.install(it) }
    private val backend = AzulBackend.start(0, Path.of("stubs/backend/backend/azul-backend.json"))
    private val prefs = PreferencesManager(app).apply { baseUrl = backend.url() }
    private val auth = AuthRepository.AuthRepositoryImpl(TacoServiceManager(app).appService, app, prefs)

    @After
    fun stop() = backend.stop()

    private fun <T> await(data: LiveData<T>): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
            data.value?.let { return it }
            Thread.sleep(25)
        }
        return data.value
    }

    private fun login(email: String, password: String) = LoginViewModel(app, prefs, auth).apply {
        emailFlowItems.tryEmit(email)
        pinFlowItems.tryEmit(password)
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
        login()
    }

    private fun registerAndLogin() {
        RegisterViewModel(app, prefs, auth).apply {
            emailFlowItems.tryEmit("user@azul.test")
            passFlowItems.tryEmit("secret1")
            confirmPassFlowItems.tryEmit("secret1")
            shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
            register()
            assertEquals(true, await(registerSuccess))
        }
        assertEquals(true, await(login("user@azul.test", "secret1").loginSuccess))
    }

    @Test
    fun registerThenLoginStoresTheLogin() {
        registerAndLogin()
        assertEquals("user@azul.test", prefs.getObject<LoginRes>("login")?.user?.email)
        assertEquals(LoginReq("user@azul.test", "secret1", false), prefs.loginReq)
    }

    @Test
    fun wrongPasswordShowsTheErrorDialog() {
        registerAndLogin()
        val vm = login("user@azul.test", "wrong")
        assertNotNull(await(vm.baseErrorDialog))
        assertNull(vm.loginSuccess.value)
    }

    @Test
    fun emptyEmailIsRefusedBeforeAnyCall() {
        val vm = login("", "secret1")
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertNull(vm.showLoading.value)
        assertNull(vm.loginSuccess.value)
    }

    @Test
    fun forgotAndUpdatePasswordReachTheBackend() {
        registerAndLogin()
        val update = UpdatePassViewModel(app, auth).apply {
            emailFlowItems.tryEmit("user@azul.test")
            passFlowItems.tryEmit("secret2")
            confirmPassFlowItems.tryEmit("secret2")
            shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
            updatePassword()
        }
        assertEquals(true, await(update.registerSuccess))
        assertEquals(true, await(login("user@azul.test", "secret2").loginSuccess))
        val forgot = ForgotPasswordViewModel(auth).apply {
            mAzulUtils.mEmail = "user@azul.test"
            forgetPassword()
        }
        assertEquals(true, await(forgot.passwordSuccess))
    }
}
