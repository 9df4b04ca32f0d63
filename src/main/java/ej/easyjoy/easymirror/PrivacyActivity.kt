/*
 * Inflates its layout through view binding and wires the title bar's back button to finish(). The
 * "title" and "url" extras are read independently, so a caller may pass only one of them and the
 * missing one falls back on its own.
 */
package ej.easyjoy.easymirror

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import ej.easyjoy.easymirror.databinding.ActivityPrivacyPolicyBinding

/**
 * The privacy policy page, or another page given by the extras "title" and "url".
 */
class PrivacyActivity : BaseActivity() {
    lateinit var binding: ActivityPrivacyPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titlebar.setTitleLeftBtnListener(R.mipmap.back_icon, View.OnClickListener { finish() })
        binding.titlebar.setTitleText(intent.getStringExtra("title") ?: getString(R.string.privacy_policy_title))
        // Set before loadUrl so that links followed inside the page load in this WebView instead
        // of being handed to another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(intent.getStringExtra("url") ?: PRIVACY_URL)
    }

    companion object {
        const val PRIVACY_URL = "https://www.app-vendor.example/privacy-policy/"
    }
}
