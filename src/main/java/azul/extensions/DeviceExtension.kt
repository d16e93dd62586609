/*
 * Reads device facts: whether the default Bluetooth adapter is enabled, and a display name for the
 * device.
 */
package azul.extensions

import android.bluetooth.BluetoothAdapter
import android.os.Build

import java.util.Locale

fun enableBT(): Boolean {
    return BluetoothAdapter.getDefaultAdapter().isEnabled
}

fun getDeviceName(): String {
    try {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL

        // The manufacturer is added only when the model does not already start with it, ignoring
        // case. "Acme X1" stays as it is, while "X1" becomes "Acme X1".
        return if (model.lowercase(Locale.getDefault())
                .startsWith(manufacturer.lowercase(Locale.getDefault()))
        ) {
            model
        } else {
            "$manufacturer $model"
        }
    } catch (e: Exception) {
        return ""
    }
}
