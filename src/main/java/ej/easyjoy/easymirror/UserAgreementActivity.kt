/*
 * Inflates its layout through view binding, wires the title bar's back button to finish(), sets a
 * fixed title string and loads USER_AGREEMENT_URL. Unlike PrivacyActivity it reads no intent
 * extras, so callers cannot change the page shown.
 */
package ej.easyjoy.easymirror

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import ej.easyjoy.easymirror.databinding.ActivityUserAgreementBinding

/**
 * The user agreement page: title bar with back button over a web page.
 */
class UserAgreementActivity : BaseActivity() {
    lateinit var binding: ActivityUserAgreementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titlebar.setTitleLeftBtnListener(R.mipmap.back_icon, View.OnClickListener { finish() })
        binding.titlebar.setTitleText(getString(R.string.user_agreement_title))
        // A plain WebViewClient keeps followed links inside this WebView.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(USER_AGREEMENT_URL)
    }

    companion object {
        const val USER_AGREEMENT_URL = "https://www.app-vendor.example/user-agreement/"
    }
}
