/*
 * Request model holding an optional language code; method is transient, so serializers skip it.
 */
package azul.network.models.referral

data class ReferralReq (
    @Transient
    var method: String? = null,
    var languageCode:String? = null
)
