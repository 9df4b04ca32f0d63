/*
 * A splash screen that shows a privacy dialog on first launch and a splash ad on later launches,
 * then opens MirrorActivity. A stored "first" flag chooses the branch, and agreeing to the dialog
 * sets that flag, runs the base SDK setup and shows the ad. Ad click, close or error and the skip
 * button all go through goMain, which posts a delayed runnable that calls hide. hide is guarded by
 * isGoMain, so MirrorActivity is started only once and this activity then finishes.
 */
package ej.easyjoy.easymirror

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import ej.easyjoy.common.base.PrivacyDialogFragment
import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.service.LiveService

class LogoActivity : AppCompatActivity() {

    private var adManager: AdManager? = null
    /**
     * Set by hide before it navigates, so later calls from ad callbacks, the skip button or
     * onResume do nothing.
     */
    private var isGoMain = false
    /**
     * When true, onResume goes to the main screen at once instead of waiting for the posted
     * runnable.
     */
    private var isClicked = false
    /**
     * The delay used by goMain's post. Click, close and skip set it to 0 so navigation is
     * immediate, while an ad error keeps the 1000 ms default.
     */
    private var AUTO_HIDE_DELAY_MILLIS = 1000L
    /**
     * A Handler built with no looper binds to the thread creating the activity, so the posted
     * runnables touch views on that thread.
     */
    private var handler = Handler()
    private val runnable = Runnable { hide() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //已有任务时从启动器再次打开则直接结束
        if (!isTaskRoot) {
            val action = intent.action
            // Only a launcher MAIN intent is dropped when the task already exists; other intents
            // still show the splash.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
                return
            }
        }
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        //以下这些代码都是沉浸式状态栏代码
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        setContentView(R.layout.activity_logo)
        adManager = AdManager.instance
        // A stored 0 under "first" means the privacy terms were never accepted; accepting stores 1
        // under the same key.
        if (DataShare.getValue("first") == 0) {
            showSecretDialog()
        } else {
            showLogoAd()
        }
        findViewById<ImageView>(R.id.logo_skip_button).setOnClickListener {
            AUTO_HIDE_DELAY_MILLIS = 0
            goMain()
        }
    }

    private fun checkSomePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val storagePermission = ContextCompat.checkSelfPermission(application, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val phonePermission = ContextCompat.checkSelfPermission(application, Manifest.permission.READ_PHONE_STATE)
            val cameraPermission = ContextCompat.checkSelfPermission(application, Manifest.permission.CAMERA)
            val locationPermission = ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION)
            return storagePermission == PackageManager.PERMISSION_GRANTED && phonePermission == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED && locationPermission == PackageManager.PERMISSION_GRANTED
        }
        return true
    }

    override fun onResume() {
        MirrorApplication.instance!!.isPreViewing = true
        super.onResume()
        if (isClicked) {
            hide()
        }
    }

    /**
     * 进入主页面
     */
    private fun goMain() {
        // This check only blocks posts after navigation has happened. Repeated calls before that
        // post the same runnable again, and hide's removeCallbacks clears every pending copy.
        if (!isGoMain) {
            handler.postDelayed(runnable, AUTO_HIDE_DELAY_MILLIS)
        }
    }

    private fun hide() {
        handler.removeCallbacks(runnable)
        if (!isGoMain) {
            isGoMain = true
            val intent = Intent(this, MirrorActivity::class.java)
            // The BaseActivity static flags are reset and LiveService is started before
            // MirrorActivity opens; finish then takes the splash off the back stack.
            BaseActivity.screenOffShow = false
            BaseActivity.homeClick = false
            intent.putExtra("type", 0)
            LiveService.startLiveService(this)
            startActivity(intent)
            finish()
        }
    }

    private val skipRunnable = Runnable {
        findViewById<ImageView>(R.id.logo_skip_button).visibility = View.VISIBLE
    }

    private fun initAdSdk(){
        MirrorApplication.instance!!.initBaseSdk()
    }

    private fun showLogoAd() {
        // The skip button becomes visible 2000 ms after the ad request starts.
        handler.postDelayed(skipRunnable, 2000)
        adManager!!.showSplashAd(
            this@LogoActivity,
            findViewById<LinearLayout>(R.id.ads_container),
            "YOUR_SPLASH_AD_CODE_ID",
            object : AdListener() {
                override fun adClick() {
                    super.adClick()
                    AUTO_HIDE_DELAY_MILLIS = 0
                    goMain()
                }

                override fun adClose() {
                    super.adClose()
                    AUTO_HIDE_DELAY_MILLIS = 0
                    goMain()
                }

                // An error keeps the current delay, which is 1000 ms unless it was already set to
                // 0, so the splash stays up briefly before moving on.
                override fun adError(msg: String?) {
                    super.adError(msg)
                    goMain()
                }
            })
    }

    private fun showSecretDialog() {
        val privacyDialogFragment = PrivacyDialogFragment()
        privacyDialogFragment.title = resources.getString(R.string.app_name)
        // The dialog cannot be cancelled, so it cannot be dismissed until the user agrees or
        // disagrees.
        privacyDialogFragment.isCancelable = false
        privacyDialogFragment.setOnConfirmListener(object : PrivacyDialogFragment.OnConfirmListener {
            override fun onClick(isAgree: Boolean) {
                if (isAgree) {
                    // Storing 1 first sends the next launch straight to showLogoAd, and
                    // initBaseSdk runs before this launch's ad is requested.
                    DataShare.putValue("first", 1)
                    initAdSdk()
                    privacyDialogFragment.dismiss()
                    showLogoAd()
                } else {
                    finish()
                }
            }
        }, R.drawable.click_button_bg_2, R.drawable.click_button_bg_1)
        privacyDialogFragment.setOnUrlClickListener(object : PrivacyDialogFragment.OnUrlClickListener {
            override fun onClick(urlType: Int) {
                // A urlType of 1 opens the user agreement and 0 opens the privacy page; any other
                // value does nothing, and the dialog stays shown underneath.
                if (urlType == 1) {
                    val intent = Intent(this@LogoActivity, UserAgreementActivity::class.java)
                    startActivity(intent)
                } else if (urlType == 0) {
                    val intent = Intent(this@LogoActivity, PrivacyActivity::class.java)
                    startActivity(intent)
                }
            }
        })
        privacyDialogFragment.show(supportFragmentManager, "")
    }
}
