/*
 * Passes the given value to the callback once, synchronously.
 */
package azul.checker

fun observeItemsLastChange(onLastChange: (items: Any) -> Unit, atom: Any) {
    onLastChange(atom)
}
