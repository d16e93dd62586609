/*
 * Gson request body for fetching servers, sent with an ISP string, a fixed type and an optional
 * current version. Equality, hashing and toString follow Kotlin data class style across all five
 * fields, including the transient one.
 */
package azul.azul.network.models.config;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GetServerReq {

    @SerializedName("isp")
    private final String isp;

    @SerializedName("type")
    private final String type;

    /**
     * Nullable and mutable; Gson by default omits null fields, so a null version leaves
     * current_version out of the JSON.
     */
    @SerializedName("current_version")
    private Integer currentVersion;
    /**
     * Transient, so Gson neither writes nor reads it, yet equals and hashCode still include it.
     */
    public transient String method;
    public String languageCode;

    public GetServerReq(String isp, Integer currentVersion) {
        this.isp = isp;
        // Every instance gets the same type, so in practice two requests differ only by isp,
        // version and the two extra fields.
        this.type = "official";
        this.currentVersion = currentVersion;
        this.method = null;
        this.languageCode = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetServerReq)) {
            return false;
        }
        GetServerReq getServerReq = (GetServerReq) other;
        return Intrinsics.areEqual(this.isp, getServerReq.isp) && Intrinsics.areEqual(this.type, getServerReq.type) && Intrinsics.areEqual(this.currentVersion, getServerReq.currentVersion) && Intrinsics.areEqual(this.method, getServerReq.method) && Intrinsics.areEqual(this.languageCode, getServerReq.languageCode);
    }

    @Override
    public final int hashCode() {
        String isp = this.isp;
        int hash = (isp == null ? 0 : isp.hashCode()) * 31;
        String type = this.type;
        int hash2 = (hash + (type == null ? 0 : type.hashCode())) * 31;
        Integer currentVersion = this.currentVersion;
        // Integer.hashCode is the int value itself, so version 5 adds 5 here before the multiply
        // by 31.
        int hash3 = (hash2 + (currentVersion == null ? 0 : currentVersion.hashCode())) * 31;
        String method = this.method;
        int hash4 = (hash3 + (method == null ? 0 : method.hashCode())) * 31;
        String languageCode = this.languageCode;
        return hash4 + (languageCode != null ? languageCode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String isp = this.isp;
        String type = this.type;
        Integer currentVersion = this.currentVersion;
        String method = this.method;
        String languageCode = this.languageCode;
        StringBuilder builder = new StringBuilder("GetServerReq(isp=").append(isp).append(", type=").append(type).append(", currentVersion=");
        builder.append(currentVersion);
        builder.append(", method=");
        builder.append(method);
        builder.append(", languageCode=");
        // Null fields print as "null", for example GetServerReq(isp=x, type=official,
        // currentVersion=null, method=null, languageCode=null).
        return builder.append(languageCode).append(")").toString();
    }
}
