/*
 * Replace a null number with zero, or a null Boolean with true.
 */
package azul.extensions

fun Double?.orZero(): Double = this ?: 0.0

fun Float?.orZero(): Float = this ?: 0.0f

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0

fun Boolean?.orTrue(): Boolean = this ?: true
