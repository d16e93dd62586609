/*
 * Gson request body carrying a URL and a user id. Value equality, hashing and toString cover all
 * four fields.
 */
package azul.azul.network.models.addbaseurl;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AddBaseUrlReq {

    @SerializedName("url")
    private final String url;

    @SerializedName("userId")
    private final String userId;
    public transient String method;
    public String languageCode;

    public AddBaseUrlReq(String url, String userId) {
        this.url = url;
        this.userId = userId;
        // The constructor leaves both extra fields null; they are public and mutable, so equals
        // and hashCode change if they are assigned later.
        this.method = null;
        this.languageCode = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddBaseUrlReq)) {
            return false;
        }
        AddBaseUrlReq addBaseUrlReq = (AddBaseUrlReq) other;
        return Intrinsics.areEqual(this.url, addBaseUrlReq.url) && Intrinsics.areEqual(this.userId, addBaseUrlReq.userId) && Intrinsics.areEqual(this.method, addBaseUrlReq.method) && Intrinsics.areEqual(this.languageCode, addBaseUrlReq.languageCode);
    }

    @Override
    public final int hashCode() {
        String url = this.url;
        // Null fields add 0 before each multiply by 31. With url "a" (hash 97) and the rest null:
        // 97*31=3007, 3007*31=93217, 93217*31=2889727, giving 2889727.
        int hash = (url == null ? 0 : url.hashCode()) * 31;
        String userId = this.userId;
        int hash2 = (hash + (userId == null ? 0 : userId.hashCode())) * 31;
        String method = this.method;
        int hash3 = (hash2 + (method == null ? 0 : method.hashCode())) * 31;
        String languageCode = this.languageCode;
        return hash3 + (languageCode != null ? languageCode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String url = this.url;
        String userId = this.userId;
        String method = this.method;
        String languageCode = this.languageCode;
        StringBuilder builder = new StringBuilder("AddBaseUrlReq(url=").append(url).append(", userId=").append(userId).append(", method=");
        return builder.append(method).append(", languageCode=").append(languageCode).append(")").toString();
    }
}
