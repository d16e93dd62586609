/*
 * Subclassing keeps the Int element type of ArrayList, which erasure would otherwise drop.
 */
package azul.storage.sharedpreferences

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class IntArrayListTypeToken : TypeToken<ArrayList<Int>>()
