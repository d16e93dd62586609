/*
 * Carries the GetPlanRes type to Gson, read back from this subclass's generic superclass.
 */
package azul.storage.sharedpreferences

import azul.network.models.config.GetPlanRes

import com.google.gson.reflect.TypeToken

class GetPlanResTypeToken : TypeToken<GetPlanRes>()
