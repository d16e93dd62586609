/*
 * Defines a no-argument callback type whose invoke() may return any value, including null.
 */
package io.norveno

interface Callback : () -> Any?
