/*
 * Subclassing keeps the String element type of HashSet, which erasure would otherwise drop.
 */
package azul.storage.sharedpreferences

import com.google.gson.reflect.TypeToken

import java.util.HashSet

class StringHashSetTypeToken : TypeToken<HashSet<String>>()
