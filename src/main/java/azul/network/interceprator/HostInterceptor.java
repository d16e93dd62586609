/*
 * Routes each OkHttp request by the annotations registered for it, with the branch chosen once per
 * instance by classId. A request's annotations are found by passing it to
 * RequestIdentifier.identify and looking the result up in registration. In mode 0, a CustomUrl
 * request gets extra headers and is moved onto the stored base URL, or onto a fixed host when none
 * is usable, while a PingUrl request is sent to the configured ping domain. In mode 1, a
 * NormalCookie request gains a bearer Authorization header taken from the stored "cookies" set. In
 * the default mode, a SaveCookie response has its token headers written back to that same set.
 */
package azul.network.interceprator;

import android.util.Log;

import azul.azul.network.annotations.PingUrl;
import azul.extensions.ThrowableKt;
import azul.network.RequestIdentifier;
import azul.network.annotations.CustomUrl;
import azul.network.annotations.NormalCookie;
import azul.network.annotations.SaveCookie;
import azul.network.models.config.ConfigRes;
import azul.storage.sharedpreferences.PreferencesManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import io.nekohasekai.extensions.SecurKt;
import io.nekohasekai.sagernet.SagerNet;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.URI;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HostInterceptor implements Interceptor {
    // 0 rewrites the host, 1 adds the bearer cookie, anything else saves the cookie from the response
    public final int classId;
    /**
     * May be null; every read inside intercept falls back to null when it is, but processCookie
     * needs it to be non-null.
     */
    public final PreferencesManager preferenceManager;
    /**
     * A request with no entry here passes through unchanged in every mode.
     */
    public final Map<?, Annotation[]> registration;

    public HostInterceptor(PreferencesManager preferenceManager, Map<?, Annotation[]> registration, int classId) {
        this.classId = classId;
        this.preferenceManager = preferenceManager;
        this.registration = registration;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        switch (classId) {
            case 0: {
                try {
                    String baseUrl = null;
                    boolean customUrl = false;
                    Annotation[] originalAnnotations = registration.get(RequestIdentifier.identify(request));
                    if (originalAnnotations != null) {
                        // Only the first CustomUrl or PingUrl annotation in array order takes
                        // effect: CustomUrl breaks out to the rewrite below, and PingUrl returns
                        // at once.
                        for (Annotation originalAnnotation : originalAnnotations) {
                            if (originalAnnotation instanceof CustomUrl) {
                                baseUrl = preferenceManager != null ? preferenceManager.getBaseUrl() : null;
                                customUrl = true;
                                break;
                            } else if (originalAnnotation instanceof PingUrl) {
                                ConfigRes config = preferenceManager != null ? preferenceManager.getConfig() : null;
                                String pingDomain = config != null ? config.getPingDomain() : null;
                                request = request.newBuilder()
                                        .url(pingDomain != null ? pingDomain : "https://dns.google")
                                        .build();

                                return chain.proceed(request);
                            }
                        }
                    }

                    if (customUrl) {
                        // The fixed host is used when the stored base URL is null, empty, or the
                        // four-character text "null".
                        if (baseUrl == null ||
                                baseUrl.length() == 0 ||
                                Objects.equals(preferenceManager != null ? preferenceManager.getBaseUrl() : null, "null")
                        ) {
                            // addHeader appends rather than replaces, and String.valueOf turns a
                            // missing preference into the text "null" instead of leaving the
                            // header out.
                            Request.Builder builder = request.newBuilder()
                                    .addHeader("type", "official")
                                    .addHeader("deactiveserver", String.valueOf(preferenceManager != null ? preferenceManager.getKahAs() : null))
                                    .addHeader("checkapp", String.valueOf(preferenceManager != null ? preferenceManager.prefs.getString("isInitVpnService", null) : null))
                                    .addHeader("check-time", SecurKt.encrypt(SagerNet.Companion.getApplication(), SecurKt.key(SagerNet.Companion.getApplication(), true)));

                            HttpUrl url = request.url();

                            String path = null;
                            try {
                                path = new URI(url.toString()).getPath();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            request = builder.url("http://203.0.113.10" + path).build();
                        } else {
                            Request.Builder builder = request.newBuilder()
                                    .addHeader("type", "official")
                                    .addHeader("deactiveserver", String.valueOf(preferenceManager != null ? preferenceManager.getKahAs() : null))
                                    .addHeader("checkapp", String.valueOf(preferenceManager != null ? preferenceManager.prefs.getString("isInitVpnService", null) : null))
                                    .addHeader("check-time", SecurKt.encrypt(SagerNet.Companion.getApplication(), SecurKt.key(SagerNet.Companion.getApplication(), true)));
                            HttpUrl url = request.url();
                            String path = null;
                            try {
                                path = new URI(url.toString()).getPath();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            request = builder.url((preferenceManager != null ? preferenceManager.getBaseUrl() : null) + path).build();
                        }

                        return chain.proceed(request);
                    }
                } catch (IllegalArgumentException e) {
                    Log.e("teeesteeestt", e.toString());
                }

                return chain.proceed(request);
            }
            case 1: {
                Annotation[] originalAnnotations = registration.get(RequestIdentifier.identify(request));
                if (originalAnnotations != null) {
                    for (Annotation originalAnnotation : originalAnnotations) {
                        if (originalAnnotation instanceof NormalCookie) {
                            Request.Builder builder = request.newBuilder();
                            HashSet<String> cookies = null;
                            String cookie = null;
                            if (preferenceManager != null) {
                                String cookiesJson = preferenceManager.prefs.getString("cookies", null);
                                Gson gson = new Gson();
                                Type type = new TypeToken<HashSet<String>>() {
                                }.getType();

                                try {
                                    if (cookiesJson != null && !StringsKt.isBlank(cookiesJson)) {
                                        // Absent or blank JSON leaves cookies null; malformed JSON
                                        // is printed and also leaves it null.
                                        cookies = gson.fromJson(cookiesJson, type);
                                    }
                                } catch (JsonParseException e) {
                                    e.printStackTrace();
                                }
                                if (cookies != null) {
                                    // HashSet order is unspecified, so any stored string may be
                                    // picked when there are several; a set written by
                                    // processCookie holds exactly one string, which is then the
                                    // one used.
                                    cookie = CollectionsKt.firstOrNull(cookies);
                                }
                            }
                            // With no stored cookie, the header still goes out as "Bearer null".
                            String jwt = "Bearer " + cookie;
                            builder.addHeader("Authorization", jwt);

                            request = builder.build();
                        }
                    }
                }
                return chain.proceed(request);
            }
            default: {
                Response response;
                try {
                    // The request is sent first because the token only exists on the response;
                    // this mode never alters the request.
                    response = chain.proceed(request);
                    Annotation[] originalAnnotations = registration.get(RequestIdentifier.identify(request));
                    if (originalAnnotations != null) {
                        for (Annotation originalAnnotation : originalAnnotations) {
                            if (originalAnnotation instanceof SaveCookie) {
                                // save cookie
                                List<String> HeaderList = response.headers().values("token");
                                processCookie(HeaderList);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Errors from the call itself and from storing the token both land here and
                    // are recorded.
                    ThrowableKt.recordPrintStackTrace(e);
                    response = chain.proceed(request);
                }
                return response;
            }
        }
    }

    /**
     * Concatenates all header values with no separator into one string and stores it as a
     * one-element set under "cookies", the key mode 1 reads back. For example, ["ab", "cd"] stores
     * {"abcd"}, and an empty list stores {""}, which mode 1 then sends as "Bearer ".
     */
    public final void processCookie(List<String> HeaderList) {
        HashSet<String> cookies = new HashSet<>();
        StringBuilder cookieString = new StringBuilder();

        for (String cookieStringPart : HeaderList) {
            cookieString.append(cookieStringPart);
        }

        cookies.add(cookieString.toString());
        PreferencesManager.write(preferenceManager.prefs, "cookies", cookies);
    }
}
