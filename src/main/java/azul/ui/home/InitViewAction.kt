/*
 * Turns a classId into a no-argument action on MainAzulActivity, so Result dialogs can take one as
 * a button callback. Some actions build further dialogs whose buttons are new InitViewAction
 * instances: support leads to the contact link, and logout leads to exit. Store links are built
 * from the activity's package name. App and support links are read from the config that getData
 * saved to preferences.
 */
package azul.ui.home

import android.content.Intent
import android.net.Uri
import azul.extensions.shareText
import azul.vpn.android.R

// Dialog, store link and exit actions, selected by classId.
class InitViewAction(
    private val activity: MainAzulActivity,
    private val classId: Int
) : () -> Unit {

    override fun invoke() {
        when (classId) {
            0 -> {
                // Support dialog with only a positive button, which runs case 4.
                Result.Companion.build(activity)
                    .title("Support", color = R.color.black)
                    .description("Contact support team", color = R.color.black)
                    .type(2)
                    .hideNegativeButton()
                    .position()
                    .onPositive("Contact", true, InitViewAction(activity, 4))

            }

            1 -> {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
                    )
                )
            }

            // Opens the app_url from the saved config.
            2 -> {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(activity.preferenceManager.getConfig()?.app_url)
                    )
                )
            }

            3 -> {

                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
                    )
                )
            }

            4 -> {
                // Any failure to open the support link is swallowed, so the button simply does
                // nothing.
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(activity.preferenceManager.getConfig()?.support_link)
                        )
                    )
                } catch (_: Exception) {
                }
            }

            // Shares the store link as plain text through the shareText extension.
            5 -> {
                val text: String? = "https://play.google.com/store/apps/details?id=${activity.packageName}"
                text?.let {
                    it.shareText(activity)
                }
            }

            // Case 6 and any unlisted classId, such as the 8 used by the loading-timeout dialog,
            // finish the activity.
            6 -> activity.finish()
            // Logout confirmation in which Yes runs case 6 to finish the activity.
            7 -> {
                Result.Companion.build(activity)
                    .title(activity.getString(R.string.logout), color = R.color.black)
                    .description(activity.getString(R.string.are_you_sure_you_want_to_log_out_and_exit_from_azul_vpn), color = R.color.black)
                    .type(3)
                    .position()
                    .onPositive(
                        "Yes",
                        true,
                        InitViewAction(activity, 6)
                    )
                    .onNegative("No", dismissNegative)
            }

            else -> activity.finish()
        }
    }
}
