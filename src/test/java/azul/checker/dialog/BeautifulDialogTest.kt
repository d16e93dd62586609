/*
 * Checks BeautifulDialog's button wiring on a themed AppCompatActivity under Robolectric. Each
 * test builds a dialog, clicks one button and drains the main looper, then asserts that the
 * button's action ran and whether the dialog still shows.
 */
package azul.checker.dialog

import android.app.Application
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import azul.vpn.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BeautifulDialogTest {
    /**
     * The theme is set on the activity before setup(), because setup() runs onCreate and the
     * dialog's views inflate against the theme in place at that point.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.Theme_Azul) }.setup().get()

    @Test
    fun positiveRunsItsActionAndDismisses() {
        var ran = false
        val dialog = BeautifulDialog.build(activity).apply {
            title("Title")
            description("Text")
            type(Type.INFO)
            position(Position.BOTTOM)
            hideNegativeButton()
            onPositive("Yes", true) { ran = true }
        }
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).visibility)
        assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Dismissal and the action can be posted to the main looper, so it is drained before
        // asserting on their effects.
        ShadowLooper.idleMainLooper()
        assertTrue(ran)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun buttonAskedNotToDismissKeepsTheDialogOpen() {
        var ran = false
        val dialog = BeautifulDialog.build(activity)
        // dismissOnClick = false is the case under test: the action must still run while the
        // dialog stays open.
        dialog.onNegative(buttonText = "Exit", dismissOnClick = false, action = { ran = true })
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(ran)
        assertTrue(dialog.isShowing)
    }
}
