/*
 * Shows a titled web page of agreement terms, chosen by an integer code in the launching Intent.
 * The caller supplies INTENT_OPERATOR_TYPE_KEY, which maps to one of three fixed URLs, and
 * INTENT_OPERATOR_PRIVACY_KEY, which becomes the title. The back button finishes the activity. The
 * WebView is configured and given a client that keeps navigation inside it, and only then is the
 * page loaded.
 */
package ej.easyjoy.easymirror.user

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import ej.easyjoy.easymirror.BaseActivity
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.databinding.ActivityPrivacyPolicyBinding

class OperatorPrivacyActivity : BaseActivity() {
    lateinit var binding: ActivityPrivacyPolicyBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titlebar.setTitleLeftBtnListener(R.mipmap.back_icon, View.OnClickListener { finish() })
        // A missing extra defaults to 0, which lands in the else branch like any code other than
        // 1, 2 or 3.
        val operatorType = intent.getIntExtra(INTENT_OPERATOR_TYPE_KEY, 0)
        val operatorPrivacy = intent.getStringExtra(INTENT_OPERATOR_PRIVACY_KEY)
        // The title comes straight from the caller with no fallback.
        binding.titlebar.setTitleText(operatorPrivacy)
        val url = when(operatorType) {
            1 -> {
                "https://wap.cmpassport.com/resources/html/contract.html"
            }
            2 -> {
                "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
            }
            3 -> {
                "https://e.189.cn/sdk/agreement/detail.do"
            }
            else -> {
                ""
            }
        }

        val settings = binding.webView.settings
        // With useWideViewPort, pages lay out at their viewport width and are zoomed out to fit.
        settings.loadWithOverviewMode = true;
        settings.useWideViewPort = true; //设置webview能够根据屏幕适配
        settings.setSupportZoom(true)   //设置webview支持缩放
        // Scripts run and may open windows without a user gesture.
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        // The client is set before loadUrl, so the first page and every later navigation go
        // through it.
        binding.webView.webViewClient = object : WebViewClient(){
            // This only defers to the base class.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            // Loading here and returning true keeps each followed link in this WebView instead of
            // handing it to an outside app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                view.loadUrl(url!!)
                return true
            }
        }
        binding.webView.requestFocus()
        binding.webView.loadUrl(url)
    }

    /**
     * Keys a launching Intent uses for its extras.
     */
    companion object {
        const val INTENT_OPERATOR_TYPE_KEY = "operator_type"
        const val INTENT_OPERATOR_PRIVACY_KEY = "operator_privacy"
    }
}
