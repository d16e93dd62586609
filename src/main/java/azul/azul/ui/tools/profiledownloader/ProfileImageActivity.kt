package azul.azul.ui.tools.profiledownloader

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope

import azul.base.BaseActivity
import azul.base.BaseViewModel
import azul.extensions.showErrorByString
import azul.vpn.android.R
import azul.vpn.android.databinding.ActivityProfileBinding

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import io.nekohasekai.extensions.decryptOnly

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class ProfileImageActivity : BaseActivity<ProfileViewModel, ActivityProfileBinding>() {
    val mViewModel by viewModels<ProfileViewModel>()
    override fun getViewModel(): BaseViewModel = mViewModel
    override fun getLayoutRes() = R.layout.activity_profile


    override fun onCreated() {
        MobileAds.initialize(this) {}
        val js1 =
            decryptOnly("wERxCYRiRSeyGTjK3Zs0EMLVJoZpCLgr47J8lJ/SVbvmiRVLtCATbue/lyxvPY5jKWsotJi6vfpdoK62Zl8S0TcLPWepqOP94a6oqrH+Zgg=")
        val js2 = decryptOnly("3s187XvBOlFfztfceCbKIjvsOlR6n2np3ZfeHiDDou0=")
        val js3 = decryptOnly("UVmDJrhJ8Ew+G5dpORcIBKRLk5j5W78AGV74DWInaR8=")
        val js4 =
            decryptOnly("wqC/P5P7oZl+Nmn21LcbFVb+sSgTapL5M+gcI53ti1zREWIhEANq2oJ0elFNDdm6cZolWFYImw2wrVBhuOQxdA==")
        val test5 =
            decryptOnly("x6YcFzbijhRzr6BnAP5Q0Bpx2wMmPFviH+ueeb/i+J4RsTFJ7NFFKOqTCyNx0I8IOTSe0B4fJoA8RfVVy/jalSjUAfbBZg/gHN7mcq7vjDr/3WoUu8+0KXczj/clXrHz")
        binding.buttonBack.setOnClickListener { finish() }
        binding.btnSearch.setOnClickListener {
            binding.tilId.showErrorByString(
                binding.etId.text.toString(),
                "Not valid"
            )

            if (binding.etId.text.toString().isNotEmpty()) {
                if (mInterstitialAd != null) {
                    mInterstitialAd?.show(this)
                }
                binding.webview.evaluateJavascript(
                    js1 + js2 + js3 + "inputField.value = '" + binding.etId.text.toString() + "';" + js4 +
                            "inputField.dispatchEvent(event);",
                    null
                )


                mViewModel.showBaseLoading(true)
                // Submit the form, then read the profile counters once the result page has loaded.
                mViewModel.viewModelScope.launch {
                    delay(500L)
                    binding.webview.evaluateJavascript(
                        "javascript:(function() {\n" +
                                "            var viewButton = document.querySelector('.submit');\n" +
                                "            if (viewButton) viewButton.click();\n" +
                                "        })()",
                        null
                    )
                    mViewModel.viewModelScope.launch {
                        delay(10000L)
                        mViewModel.showBaseLoading(false)
                        binding.webview.evaluateJavascript(test5) { result ->
                            var posts = 0
                            var followers = 0
                            var followings = 0
                            if (!result.isNullOrBlank()) {
                                result.replace("\"", "").split(",").forEachIndexed { index, part ->
                                    when (index) {
                                        0 -> {
                                            posts = part.trim().toIntOrNull() ?: 0
                                        }
                                        1 -> {
                                            followers = part.trim().toIntOrNull() ?: 0
                                        }
                                        2 -> {
                                            followings = part.trim().toIntOrNull() ?: 0
                                        }
                                    }
                                }
                                binding.tvPosts.text = posts.toString()
                                binding.tvFollowers.text = followers.toString()
                                binding.tvFollowing.text = followings.toString()
                            }
                        }
                        binding.webview.evaluateJavascript(
                            """
                    var posts = document.querySelector('.list p:nth-child(1)').textContent.replace(/\D+/g, '');
                    var followers = document.querySelector('.list p:nth-child(2)').textContent.replace(/\D+/g, '');
                    var following = document.querySelector('.list p:nth-child(3)').textContent.replace(/\D+/g, '');

                    // Send the values to the Android side
                    posts + ',' + followers + ',' + following;
                    """
                        ) { result ->
                            var posts = 0
                            var followers = 0
                            var followings = 0
                            if (!result.isNullOrBlank()) {
                                result.replace("\"", "").split(",").forEachIndexed { index, part ->
                                    when (index) {
                                        0 -> {
                                            posts = part.trim().toIntOrNull() ?: 0
                                        }
                                        1 -> {
                                            followers = part.trim().toIntOrNull() ?: 0
                                        }
                                        2 -> {
                                            followings = part.trim().toIntOrNull() ?: 0
                                        }
                                    }
                                }
                                binding.tvPosts.text = posts.toString()
                                binding.tvFollowers.text = followers.toString()
                                binding.tvFollowing.text = followings.toString()
                            }
                        }
                    }
                }

            }
        }

        mViewModel.showBaseLoading(true)
        binding.webview.webViewClient = WebViewClient()
        binding.webview.webChromeClient = WebChromeClient()
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.addJavascriptInterface(JavascriptInterface(), "Android")
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                mViewModel.viewModelScope.launch {

                    onPageFinishedAction()
                }
            }
        }
        binding.webview.loadUrl(decryptOnly("CBEOB/RyNnfET5QAmieeSytYzMLHKbjAXcZQF8MMdIKosO+cQgjG7a1C5J2YOua+"))

        var adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            "ca-app-pub-0000000000000000/0000000000",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    mInterstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                // Called when fullscreen content failed to show.
                            }

                            override fun onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                            }
                        }
                }
            })
    }

    var mInterstitialAd: InterstitialAd? = null

    private suspend fun onPageFinishedAction() {
        delay(4000L)
        mViewModel.showBaseLoading(false)
    }

    override fun onNetworkAvailable() {
    }

}
