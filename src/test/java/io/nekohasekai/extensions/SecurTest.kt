package io.nekohasekai.extensions

import android.content.ContextWrapper
import azul.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SecurTest {
    @Test
    fun encryptThenDecryptGivesTheTextBackOnlyWithTheSameKey() {
        val app = RuntimeEnvironment.getApplication()
        TestHost.install(app)
        val text = """{"ip":"198.51.100.7","user":"u","password":"p"}"""
        val enc = app.encrypt(text)
        assertEquals(text, app.decrypt(enc))
        val other = object : ContextWrapper(app) {
            override fun getPackageName() = "other.vpn.app"
        }
        assertNotEquals(text, other.decrypt(enc))
    }
}
