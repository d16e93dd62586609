/*
 * Runs one of several activity actions chosen by an integer code, packaged as a no-argument
 * function so it can be handed to dialog buttons or other callbacks and run later through invoke.
 * The code is fixed at construction and nothing happens until invoke is called. Codes 0 and 8 show
 * dialogs whose buttons hold new instances of this class with other codes (5 and 7), so one action
 * can lead to another. Other codes finish the activity, open external screens, share text, reload
 * data or record policy acceptance, and any code not listed finishes the activity.
 */
package azul.ui.homei

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.net.toUri
import azul.checker.dialog.BeautifulDialog
import azul.checker.dialog.Position
import azul.checker.dialog.Type
import azul.checker.dialog.description
import azul.checker.dialog.hideNegativeButton
import azul.checker.dialog.onNegative
import azul.checker.dialog.onPositive
import azul.checker.dialog.position
import azul.checker.dialog.title
import azul.checker.dialog.type
import azul.vpn.android.R

class InitViewAction(
    private val activity: MainAzulActivity,
    private val classId: Int
) :
    Function0<Unit> {

    override fun invoke() {
        handle()
    }

    private fun handle() {
        when (classId) {
            0 -> {
                BeautifulDialog.build(activity).apply {
                    title("Support")
                    description("Contact support team")
                    type(Type.INFO)
                    hideNegativeButton()
                    position(Position.BOTTOM)
                    // The Contact button carries code 5, so tapping it opens the support link from
                    // the stored config.
                    onPositive("Contact", true, InitViewAction(activity, 5))
                }
            }

            1 -> activity.finish()
            // Codes 2 and 4 do the same thing: they open this app's Google Play listing, built
            // from the package name.
            2 -> activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://play.google.com/store/apps/details?id=${activity.packageName}".toUri()
                )
            )

            // The config is read through a safe call, so a missing config gives Uri.parse a null
            // app_url.
            3 -> activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(activity.preferenceManager.config?.app_url)
                )
            )

            4 -> activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://play.google.com/store/apps/details?id=${activity.packageName}".toUri()
                )
            )

            5 -> {
                // Any exception from launching the support link is swallowed, so the tap does
                // nothing instead of crashing.
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(activity.preferenceManager.config?.support_link)
                        )
                    )
                } catch (_: Exception) { /* do nothing */
                }
            }

            6 -> {
                "https://play.google.com/store/apps/details?id=".plus(activity.packageName)
                    .let { link ->
                        val sendIntent = Intent(Intent.ACTION_SEND)
                        sendIntent.type = "text/plain"
                        sendIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            "Azul VPN \nSuper Fast, secure VPN for privacy & content access!\n" +
                            "Download directly!\n$link"
                        )
                        // The chooser is given an empty title, and the shared text ends with the
                        // Play listing link for this package.
                        activity.startActivity(Intent.createChooser(sendIntent, ""))
                    }
            }

            7 -> activity.finish()
            8 -> {
                BeautifulDialog.build(activity).apply {
                    title(activity.getString(R.string.logout))
                    description(activity.getString(R.string.are_you_sure_you_want_to_log_out_and_exit_from_azul_vpn))
                    type(Type.WARNING)
                    position(Position.BOTTOM)
                    // Yes maps to code 7, which finishes the activity. No uses a shared no-op
                    // action that only closes the dialog.
                    onPositive("Yes", true, InitViewAction(activity, 7))
                    onNegative("No", true, MainFragmentInitViewNoOp.instance0)
                }
            }

            9 -> activity.getData()
            // Stores the user's acceptance of the policy in preferences and does nothing else.
            10 -> activity.preferenceManager.acceptPolicy = true
            11 -> activity.finish()
            12 -> {
                try {
                    // The "package:" URI opens the overlay-permission screen for this app only.
                    // Launch failures are ignored, as with code 5.
                    activity.startActivity(
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            "package:".plus(activity.packageName).toUri()
                        )
                    )
                } catch (_: Exception) { /* do nothing */
                }
            }

            // Codes 9 and 13 both reload data. StartupCheck uses 13 for Try again, while its Try
            // later code 14 falls through to else and finishes the activity.
            13 -> activity.getData()
            else -> activity.finish()

        }
    }
}
