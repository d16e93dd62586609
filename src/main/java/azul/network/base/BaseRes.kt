/*
 * Gson-mapped generic wrapper with a nullable error object and a nullable typed result.
 */
package azul.network.base

import azul.network.models.error.ErrorResponse

import com.google.gson.annotations.SerializedName

data class BaseRes<T>(
    @SerializedName("error")
    val errorObj: ErrorResponse?,
    @SerializedName("result")
    val result: T?
)
