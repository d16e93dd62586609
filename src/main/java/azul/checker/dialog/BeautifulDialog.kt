/*
 * Builds an AlertDialog and restyles it. build() shows a dialog with placeholder title and message
 * and default OK and Cancel buttons. The extensions then set its text, button colour, gravity and
 * click actions, and they work on the shown dialog because getButton reads buttons from it.
 */
package azul.checker.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import azul.vpn.android.R

/**
 * color holds a colour resource id, which type() resolves through ContextCompat against the
 * dialog's context.
 */
enum class Type(val color: Int) {
    SUCCESS(R.color.material_light_green_accent_700),
    INFO(R.color.app_color),
    WARNING(R.color.orange_1),
    ERROR(R.color.material_red_accent_700)
}

enum class Position { BOTTOM, POPUP }

/** Shows a dialog with an OK and a Cancel button that both dismiss it; the extensions below change it. */
object BeautifulDialog {
    fun build(activity: Activity): AlertDialog =
        AlertDialog.Builder(activity)
            .setTitle(" ")
            .setMessage(" ")
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
}

fun AlertDialog.title(title: String) = setTitle(title)

fun AlertDialog.description(description: String) = setMessage(description)

fun AlertDialog.type(type: Type) =
    getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, type.color))

fun AlertDialog.position(position: Position) =
    window?.setGravity(if (position == Position.BOTTOM) Gravity.BOTTOM else Gravity.CENTER)

fun AlertDialog.hideNegativeButton() {
    getButton(AlertDialog.BUTTON_NEGATIVE).visibility = View.GONE
}

fun AlertDialog.onPositive(buttonText: String, dismissOnClick: Boolean, action: () -> Unit = {}) =
    setButtonAction(AlertDialog.BUTTON_POSITIVE, buttonText, dismissOnClick, action)

fun AlertDialog.onNegative(buttonText: String, dismissOnClick: Boolean, action: () -> Unit = {}) =
    setButtonAction(AlertDialog.BUTTON_NEGATIVE, buttonText, dismissOnClick, action)

private fun AlertDialog.setButtonAction(which: Int, text: String, dismissOnClick: Boolean, action: () -> Unit) =
    getButton(which).run {
        this.text = text
        setOnClickListener {
            action()
            // The action runs before dismissal; when dismissOnClick is false, the dialog stays
            // open after the click.
            if (dismissOnClick) dismiss()
        }
    }
