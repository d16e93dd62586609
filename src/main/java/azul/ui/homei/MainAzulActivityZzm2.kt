package azul.ui.homei

import android.webkit.WebView
import android.webkit.WebViewClient

// WebViewClient of the base-URL page: once loaded, its text goes to WebViewValueCallback (id 0)
class MainAzulActivityZzm2(@Suppress("UNUSED_PARAMETER") classId: Int, private val activity: MainAzulActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // The result arrives JSON-encoded, and redirects can call this more than once.
        view.evaluateJavascript("document.body.innerText", WebViewValueCallback(activity, 0))
    }
}
