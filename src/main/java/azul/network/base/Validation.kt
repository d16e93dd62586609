/*
 * Holds the strings Gson reads from the JSON "password" array.
 */
package azul.network.base

import com.google.gson.annotations.SerializedName

data class Validation(

    @field:SerializedName("password")
    val password: List<String>
)
