/*
 * With Any as the target, Gson chooses the result type itself, such as maps, lists, strings or
 * numbers.
 */
package azul.storage.sharedpreferences

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
