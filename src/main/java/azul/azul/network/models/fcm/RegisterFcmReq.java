/*
 * Gson request body pairing a user id with an FCM value. It provides Kotlin data class style
 * toString, equals and hashCode over four fields.
 */
package azul.azul.network.models.fcm;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterFcmReq {

    @SerializedName("userId")
    private final String userId;

    @SerializedName("fcm")
    private final String fcm;
    /**
     * Both extra fields are final and the only constructor sets them to null, so for instances it
     * builds, equality and hashing depend only on userId and fcm.
     */
    public final transient String method;
    /**
     * Not transient and not renamed, so Gson writes it under the key languageCode; with its
     * default settings a null value is left out.
     */
    public final String languageCode;

    public RegisterFcmReq(String userId, String fcm) {
        this.userId = userId;
        this.fcm = fcm;
        this.method = null;
        this.languageCode = null;
    }

    @Override
    public final String toString() {
        String userId = this.userId;
        String fcm = this.fcm;
        String method = this.method;
        String languageCode = this.languageCode;
        StringBuilder builder = new StringBuilder("RegisterFcmReq(userId=").append(userId).append(", fcm=").append(fcm).append(", method=");
        builder.append(method);
        builder.append(", languageCode=");
        return builder.append(languageCode).append(")").toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterFcmReq)) {
            return false;
        }
        RegisterFcmReq registerFcmReq = (RegisterFcmReq) other;
        // Null-safe comparison: two requests that both have a null fcm are still equal when their
        // userId values match.
        return Intrinsics.areEqual(this.userId, registerFcmReq.userId) && Intrinsics.areEqual(this.fcm, registerFcmReq.fcm) && Intrinsics.areEqual(this.method, registerFcmReq.method) && Intrinsics.areEqual(this.languageCode, registerFcmReq.languageCode);
    }

    @Override
    public final int hashCode() {
        String userId = this.userId;
        // Each field's hash is added and then multiplied by 31, with nulls counting as 0. With
        // userId "a" (97) and the rest null: 97*31=3007, then 93217, then 2889727.
        int hash = (userId == null ? 0 : userId.hashCode()) * 31;
        String fcm = this.fcm;
        int hash2 = (hash + (fcm == null ? 0 : fcm.hashCode())) * 31;
        String method = this.method;
        int hash3 = (hash2 + (method == null ? 0 : method.hashCode())) * 31;
        String languageCode = this.languageCode;
        return hash3 + (languageCode != null ? languageCode.hashCode() : 0);
    }
}
