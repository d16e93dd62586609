// Stand-in for the chuck HTTP inspector (io.github.mihodihasan.chuck, not served by any registry):
// the app only puts it in its OkHttp chain, so it passes each request on unchanged.
package io.github.mihodihasan.chuck;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ChuckInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
