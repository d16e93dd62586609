/*
 * Formats millisecond counts as mm:ss and second counts as hh:mm:ss; minutes in mm:ss are not
 * capped at 59, so 3,725,000 ms gives 3725 s and prints "62:05".
 */
package azul.extensions

val Int.currentTimeFormatted: String
    get() {
        val currentTimeSeconds = this / 1000
        val currentTimeMinutes = currentTimeSeconds / 60
        val currentTimeSecondsRemainder = currentTimeSeconds % 60
        return String.format("%02d:%02d", currentTimeMinutes, currentTimeSecondsRemainder)
    }

val Int.totalTimeFormatted: String
    get() {
        val totalTimeSeconds = this / 1000
        val totalTimeMinutes = totalTimeSeconds / 60
        val totalTimeSecondsRemainder = totalTimeSeconds % 60
        return String.format("%02d:%02d", totalTimeMinutes, totalTimeSecondsRemainder)
    }

/**
 * Fractional seconds are dropped by toInt, so 3725.9 gives 1 hour, 2 minutes and 5 seconds:
 * "01:02:05".
 */
fun Float.toHoursMinutesSecondsFormat(): String {
    val hours = this.toInt() / 3600
    val minutes = (this.toInt() % 3600) / 60
    val seconds = this.toInt() % 60

    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}
