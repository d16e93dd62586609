/*
 * Int helpers: grouping by default locale, e.g. 1234567 → "1,234,567", and percentage of a
 * maximum, e.g. 30 of 120 → 25.0.
 */
package azul.extensions

fun Int.toFormattedPrice(): String {
    return String.format("%,d", this)
}

fun Int.calculateProgressPercentage(maxPoint: Int): Float {
    return (this.toFloat() / maxPoint) * 100
}
