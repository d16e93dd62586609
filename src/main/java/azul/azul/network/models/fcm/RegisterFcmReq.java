package azul.azul.network.models.fcm;

import androidx.camera.core.impl.Config$_CC;
import androidx.tracing.Trace$$ExternalSyntheticOutline1;

import com.google.gson.annotations.SerializedName;

import io.socket.client.On;

import kotlin.ResultKt;

public final class RegisterFcmReq extends ResultKt {

    @SerializedName("userId")
    private final String userId;

    @SerializedName("fcm")
    private final String fcm;
    public final transient String method;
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
        StringBuilder builder = Trace$$ExternalSyntheticOutline1.m_3("RegisterFcmReq(userId=", userId, ", fcm=", fcm, ", method=");
        builder.append(method);
        builder.append(", languageCode=");
        return Config$_CC.m(builder, languageCode, ")");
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
        return On.areEqual(this.userId, registerFcmReq.userId) && On.areEqual(this.fcm, registerFcmReq.fcm) && On.areEqual(this.method, registerFcmReq.method) && On.areEqual(this.languageCode, registerFcmReq.languageCode);
    }

    @Override
    public final int hashCode() {
        String userId = this.userId;
        int hash = (userId == null ? 0 : userId.hashCode()) * 31;
        String fcm = this.fcm;
        int hash2 = (hash + (fcm == null ? 0 : fcm.hashCode())) * 31;
        String method = this.method;
        int hash3 = (hash2 + (method == null ? 0 : method.hashCode())) * 31;
        String languageCode = this.languageCode;
        return hash3 + (languageCode != null ? languageCode.hashCode() : 0);
    }
}
