package azul.azul.network.models.addbaseurl;

import androidx.camera.core.impl.Config$_CC;
import androidx.tracing.Trace$$ExternalSyntheticOutline1;

import com.google.gson.annotations.SerializedName;

import io.socket.client.On;

import kotlin.ResultKt;

public final class AddBaseUrlReq extends ResultKt {

    @SerializedName("url")
    private final String url;

    @SerializedName("userId")
    private final String userId;
    public transient String method;
    public String languageCode;

    public AddBaseUrlReq(String url, String userId) {
        this.url = url;
        this.userId = userId;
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
        return On.areEqual(this.url, addBaseUrlReq.url) && On.areEqual(this.userId, addBaseUrlReq.userId) && On.areEqual(this.method, addBaseUrlReq.method) && On.areEqual(this.languageCode, addBaseUrlReq.languageCode);
    }

    @Override
    public final int hashCode() {
        String url = this.url;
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
        StringBuilder builder = Trace$$ExternalSyntheticOutline1.m_3("AddBaseUrlReq(url=", url, ", userId=", userId, ", method=");
        return Config$_CC.m(builder, method, ", languageCode=", languageCode, ")");
    }
}
