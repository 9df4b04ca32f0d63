/*
 * Runs the mirror screen. A MirrorOne camera view sits at the bottom of mirrorLayout, and
 * FrameInterface draws the chosen frame over it. onResume opens the camera only when CAMERA is
 * granted and tells NotifyService the mirror is showing; onPause releases the camera, saves the
 * frame and tells the service the mirror has gone. Signed-in state comes from the token in
 * DataShare and from UserViewModel's LiveData, and updateUserInfo derives isVip from them. isVip
 * then gates frames above 9 and the VIP badge in the popup, while a coroutine started in onCreate
 * checks the token with the server and fetches the update info.
 */
package ej.easyjoy.easymirror

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.common.newAd.InterstitialAd
import ej.easyjoy.easymirror.adapter.FrameAdapter
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.common.ImageUtils
import ej.easyjoy.easymirror.common.FrameUtils
import ej.easyjoy.easymirror.common.MainButtonAnim
import ej.easyjoy.easymirror.common.MirrorOnGestureListener
import ej.easyjoy.easymirror.common.ScreenListener
import ej.easyjoy.easymirror.common.ToastUtils
import ej.easyjoy.easymirror.common.Utils
import ej.easyjoy.easymirror.databinding.ActivityMirrorBinding
import ej.easyjoy.easymirror.databinding.PopupMainModuleLayoutBinding
import ej.easyjoy.easymirror.frame.FrameInterface
import ej.easyjoy.easymirror.popup.CustomPopupWindow
import ej.easyjoy.easymirror.popup.SharePopup
import ej.easyjoy.easymirror.popup.ShareShowPopup
import ej.easyjoy.easymirror.manager.GlobalInfoManager
import ej.easyjoy.easymirror.net.NetManager
import ej.easyjoy.easymirror.user.AppUpdateDialogFragment
import ej.easyjoy.easymirror.user.UserSettingsActivity
import ej.easyjoy.easymirror.user.UserSettingsTipsDialogFragment
import ej.easyjoy.easymirror.user.checkUserFormWeb
import ej.easyjoy.easymirror.user.checkVip
import ej.easyjoy.easymirror.user.UserSignInActivity
import ej.easyjoy.easymirror.user.UserVipActivity
import ej.easyjoy.easymirror.user.WaitDialogFragment
import ej.easyjoy.easymirror.user.UserViewModel
import ej.easyjoy.easymirror.service.NotifyService
import ej.easyjoy.easymirror.view.MirrorOne
import ej.easyjoy.easymirror.vo.AppUpdateResult
import ej.easyjoy.easymirror.vo.User
import ej.easyjoy.easymirror.vo.UserGoods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 主界面: the front camera mirror with frames, fill light, pause, divider, pictures and the module
 * popup.
 */
class MirrorActivity : BaseActivity() {

    lateinit var binding: ActivityMirrorBinding
    /**
     * Created in onCreate and used with !! from then on, so every other method relies on onCreate
     * having run.
     */
    var mirrorOne: MirrorOne? = null
    var frameInterface: FrameInterface? = null
    /**
     * Id of the frame in use; the adapter's selection and FrameInterface both follow it.
     */
    var DEFAULT_FRAME_SWITCH = 0
    var slideFrameNumber = 0
    var isHideButton = false
    var mainButtonAnim: MainButtonAnim? = null
    var isVip = false
        set(value) {
            field = value
            // Without VIP its benefits go back: ads shown, pictures with the watermark.
            if (!value) {
                DataShare.putBoolean("ad_hide_state", false)
                DataShare.putBoolean("screen_water_state", true)
                MirrorApplication.instance!!.easyJoyWaterMarkOpen = true
            }
        }
    var isShowInterstitialAD = false
    var interstitialAd: InterstitialAd? = null
    /**
     * The most recently opened module popup, kept so that onDestroy can dismiss it.
     */
    var mainMoudlePopup: CustomPopupWindow? = null
    var userHead: String? = null
    var isShowMainSubscribeTipsView = false
    var appUpdateResult: AppUpdateResult? = null
    var isShowAppUpdateTipsView = false
    var userViewModel: UserViewModel? = null
    private var user: User? = null
    /**
     * The current LiveData subscriptions, kept so updateUserInfo can remove them before observing
     * again.
     */
    private var userLiveData: LiveData<User?>? = null
    private var goodsLiveData: LiveData<List<UserGoods>>? = null
    private var screenListener: ScreenListener? = null
    private var shareShowPopup: ShareShowPopup? = null
    private var frameAdapter: FrameAdapter? = null
    /**
     * Non-null while a wait dialog exists; showWaitDialog and dismissWaitDialog use it to avoid
     * stacking dialogs.
     */
    private var waitDialogFragment: WaitDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider keeps the same UserViewModel for this activity across configuration
        // changes.
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        binding = ActivityMirrorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mainButtonAnim = MainButtonAnim()

        mirrorOne = MirrorOne(this)
        // Index 0 puts the camera view below every other child of mirrorLayout, so frames and
        // overlays draw on top of it.
        binding.mirrorLayout.addView(mirrorOne, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (DataShare.getBoolean("mirror_image_state_key")) {
            // A negative scaleX flips the picture horizontally; the distance bar and the 镜像 switch
            // keep this sign and change only the size.
            mirrorOne!!.scaleX = -1F
        }

        frameInterface = FrameInterface(this, binding.mirrorLayout)
        // The user's VIP state (read in onResume) decides whether a frame after the ninth may stay.
        DEFAULT_FRAME_SWITCH = frameInterface!!.getCurFrameId()
        // Applies the starting frame. frameChange then keeps the adapter's selection in step
        // whenever FrameInterface changes the frame itself.
        frameInterface!!.setFrameIndex(DEFAULT_FRAME_SWITCH)
        frameInterface!!.setFrameListener(object : FrameInterface.FrameListener {
            override fun frameChange(curId: Int, previousId: Int) {
                frameAdapter?.setSelectIndex(curId)
            }
        })

        val gestureDetector = GestureDetector(this, MirrorOnGestureListener(MirrorTouchCallback(this)))
        // The gesture detector consumes touches on the mirror and passes them to
        // MirrorTouchCallback through MirrorOnGestureListener.
        binding.mirrorLayout.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }

        binding.tipsView.setOnClickListener(CameraPermissionClickListener(this))
        // Taps on the control bars stay there instead of reaching the mirror below.
        binding.topArea.setOnClickListener(EmptyOnClickListener)
        binding.bottomArea.setOnClickListener(EmptyOnClickListener)
        binding.takePic.setOnClickListener { savePicture() }
        binding.previewPauseStart.setOnClickListener {
            // Toggles between paused (start icon, pause group visible) and running, which goes
            // through startMirror.
            if (mirrorOne!!.isPreView()) {
                mirrorOne!!.stopPreView()
                binding.previewPauseStart.setImageResource(R.drawable.mirror_start_icon)
                binding.previewPauseGroup.visibility = View.VISIBLE
            } else {
                startMirror()
            }
        }
        binding.startButton.setOnClickListener { startMirror() }
        binding.dividerButton.setOnClickListener {
            // The light icon marks the divider as shown.
            if (binding.mainDividerView.root.visibility == View.VISIBLE) {
                binding.mainDividerView.root.visibility = View.GONE
                binding.dividerButton.setImageResource(R.drawable.mirror_divider_icon)
            } else {
                binding.mainDividerView.root.visibility = View.VISIBLE
                binding.dividerButton.setImageResource(R.drawable.mirror_divider_light_icon)
            }
        }
        binding.faceButton.setOnClickListener {
            // The face and age switches are stored on the application object, so they outlast this
            // activity; updateFaceAgeState redraws both.
            MirrorApplication.instance!!.isFaceCheck = !MirrorApplication.instance!!.isFaceCheck
            updateFaceAgeState()
        }
        binding.ageButton.setOnClickListener {
            MirrorApplication.instance!!.isAgeCheck = !MirrorApplication.instance!!.isAgeCheck
            updateFaceAgeState()
        }
        // Runs once at start so the buttons and views match the flags kept from earlier.
        updateFaceAgeState()

        binding.seekbarLight.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // No light at 0; otherwise the fill light colour of ImageUtils over the mirror.
                binding.rootLayout.foreground = if (progress == 0) null else ColorDrawable(ImageUtils.getColor(progress))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.seekbarDistance.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Brings the face closer: up to twice the size at the end of the bar.
                val scale = 1F + progress / 100F
                // For example, progress 50 gives a scale of 1.5, and scaleX becomes -1.5 while the
                // picture is mirrored.
                mirrorOne!!.scaleX = if (mirrorOne!!.scaleX < 0) -scale else scale
                mirrorOne!!.scaleY = scale
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        frameAdapter = FrameAdapter(this, FrameUtils.getFrameIcons())
        // The adapter starts with the same frame that FrameInterface applied.
        frameAdapter!!.setSelectIndex(DEFAULT_FRAME_SWITCH)
        frameAdapter!!.setClickListener(object : FrameAdapter.ClickListener {
            override fun onClick(position: Int, id: Int) {
                // Frames after the first nine are for VIP users only.
                if (!isVip && id > 9) {
                    showNoVipTips()
                    return
                }
                // The frame is applied and remembered only after the VIP check; for example, id 12
                // without VIP shows the offer and leaves the frame unchanged.
                frameInterface!!.setFrameIndex(id)
                DEFAULT_FRAME_SWITCH = id
            }
        })
        binding.frameRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.frameRecyclerView.adapter = frameAdapter
        binding.frameButton.setOnClickListener {
            binding.frameRecyclerView.visibility = if (binding.frameRecyclerView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.moreButton.setOnClickListener { showModulePopup() }
        binding.userButton.setOnClickListener {
            // Marks the subscribe tip as seen and hides it before opening the personal centre.
            isShowMainSubscribeTipsView = true
            binding.mainUserSubscribeEndTipsView.visibility = View.GONE
            startActivity(Intent(this, UserSettingsActivity::class.java))
        }

        AdManager.instance.showBannerAd(this, binding.bannerGroup, "YOUR_BANNER_AD_ID", BannerAdListener())

        // ScreenListener reports screen on and off to MirrorScreenStateListener until onDestroy
        // unregisters it.
        screenListener = ScreenListener(this)
        screenListener!!.begin(MirrorScreenStateListener())

        // Network calls run on the IO dispatcher, and only UI updates switch back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val token = DataShare.getString("mirror_user_token_key", "")
            // A session the server no longer knows is signed out here too, like the personal centre does.
            if (!TextUtils.isEmpty(token) && checkUserFormWeb(token) == "") {
                DataShare.putString("mirror_user_token_key", "")
                // updateUserInfo observes LiveData with this activity as owner, so it has to run
                // on the main thread.
                withContext(Dispatchers.Main) { updateUserInfo() }
            }
            // Any exception, or a response with no body, leaves appUpdateResult null.
            appUpdateResult = try {
                NetManager.userHttpService.checkAppUpdate(GlobalInfoManager.getInstance().getGlobalParams(this@MirrorActivity)).execute().body()
            } catch (e: Exception) {
                null
            }
            showAppUpdateTipsView()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from signing in: a third-party account may still need a phone and password.
        if (requestCode == IntentExtras.USER_SIGN_IN_REQUEST && resultCode == IntentExtras.USER_SIGN_IN_RESULT) {
            lifecycleScope.launch(Dispatchers.IO) {
                // checkAccountCompleteDialog is given this activity and runs on the IO dispatcher.
                checkAccountCompleteDialog(this@MirrorActivity)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set here and cleared in onPause, so it is true only while this screen is resumed.
        MirrorApplication.instance!!.isPreViewing = true
        // NotifyService receives IN_MIRROR on every resume and OUT_MIRROR on every pause.
        startService(Intent(this, NotifyService::class.java).putExtra(NotifyService.NOTIFY_TYPE, NotifyService.IN_MIRROR))
        // Without CAMERA the tips view stays visible with its permission click listener, and the
        // camera opens only on a later resume once the permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            binding.tipsView.visibility = View.GONE
            mirrorOne!!.openCamera()
        } else {
            binding.tipsView.visibility = View.VISIBLE
        }
        // Refreshed on every resume, so changes made in the sign-in, VIP or settings screens show
        // on return.
        updateUserInfo()
    }

    override fun onDestroy() {
        // Pending hide callbacks are removed before the popup is dismissed, so none of them runs
        // after the activity is gone.
        shareShowPopup?.removeHideRunnable()
        shareShowPopup?.dismissDialog()
        mainMoudlePopup?.dismiss()
        screenListener?.unregisterListener()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        MirrorApplication.instance!!.isPreViewing = false
        startService(Intent(this, NotifyService::class.java).putExtra(NotifyService.NOTIFY_TYPE, NotifyService.OUT_MIRROR))
        // The camera is released on every pause and opened again in onResume.
        mirrorOne!!.releaseCamera()
        frameInterface!!.saveCurFrame()
    }

    /**
     * Shows the signed-in user (head, VIP state) from the local database, or the signed-out state.
     */
    fun updateUserInfo() {
        val token = DataShare.getString("mirror_user_token_key", "")
        // Old observers are removed first, so a change of token never leaves two sources writing
        // user and isVip.
        userLiveData?.removeObservers(this)
        goodsLiveData?.removeObservers(this)
        // No token means signed out: isVip is set to false, which through its setter brings back
        // ads and the watermark, and the head is cleared.
        if (TextUtils.isEmpty(token)) {
            user = null
            isVip = false
            updateUserHead(null, null)
            return
        }
        // The head and VIP state are shown once both the user row and the goods rows are read.
        var userLoaded = false
        var goodsLoaded = false
        userLiveData = userViewModel!!.observeUserByToken(token).also {
            it.observe(this) { u ->
                user = u
                userLoaded = true
                // The flags are local to this call. Whichever LiveData delivers second draws the
                // head, and later emissions from either source redraw it.
                if (goodsLoaded) updateUserHead(u, u?.headImg)
            }
        }
        goodsLiveData = userViewModel!!.observeUserGoodsByToken(token).also {
            it.observe(this) { goods ->
                isVip = checkVip(goods.firstOrNull { g -> g.goodsTypeId == CompanyServer.VIP_ID })
                goodsLoaded = true
                if (userLoaded) updateUserHead(user, user?.headImg)
            }
        }
    }

    /**
     * Passes this activity and its view model to the top-level checkUserFormWeb; onCreate treats
     * an empty-string result as a session to sign out.
     */
    suspend fun checkUserFormWeb(token: String): String? = checkUserFormWeb(this, userViewModel!!, token)

    fun showWaitDialog() {
        // Only one wait dialog exists at a time, so a second call while one exists does nothing.
        if (waitDialogFragment == null) {
            waitDialogFragment = WaitDialogFragment()
            // It cannot be cancelled, so only dismissWaitDialog closes it.
            waitDialogFragment!!.isCancelable = false
            waitDialogFragment!!.show(supportFragmentManager, "wait_dialog")
        }
    }

    fun dismissWaitDialog() {
        // dismiss is skipped when the dialog was never attached or is no longer showing. The field
        // is cleared either way, so the next showWaitDialog makes a new dialog.
        if (waitDialogFragment != null && waitDialogFragment!!.dialog != null && waitDialogFragment!!.dialog!!.isShowing) {
            waitDialogFragment!!.dismiss()
        }
        waitDialogFragment = null
    }

    fun showAppUpdateDialog(result: AppUpdateResult) {
        val dialogFragment = AppUpdateDialogFragment()
        dialogFragment.setAppUpdateResult(result)
        // isUpdate() equal to 1 makes the update mandatory in the dialog.
        dialogFragment.setMustAppUpdate(result.isUpdate() == 1)
        dialogFragment.setOnConfirmListener(object : AppUpdateDialogFragment.OnConfirmListener {
            override fun onConfirm() {
                try {
                    // market: opens the store page for this app's own package, and when no store
                    // handles it the exception is swallowed.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                } catch (e: Exception) {
                }
            }
        })
        dialogFragment.show(supportFragmentManager, "app_update")
    }

    private fun startMirror() {
        mirrorOne!!.startPreView()
        binding.previewPauseStart.setImageResource(R.drawable.mirror_pause_icon)
        binding.previewPauseGroup.visibility = View.GONE
    }

    private fun updateFaceAgeState() {
        val faceOn = MirrorApplication.instance!!.isFaceCheck
        val ageOn = MirrorApplication.instance!!.isAgeCheck
        // The face view is needed when either check is on, while the age tip is needed only for
        // age.
        binding.faceView.visibility = if (faceOn || ageOn) View.VISIBLE else View.GONE
        binding.faceButton.setImageResource(if (faceOn) R.drawable.mirror_face_light_icon else R.drawable.mirror_face_icon)
        binding.ageButton.setImageResource(if (ageOn) R.drawable.mirror_age_light_icon else R.drawable.mirror_age_icon)
        binding.ageStateTipsView.visibility = if (ageOn) View.VISIBLE else View.GONE
    }

    private fun showModulePopup() {
        val popupBinding = PopupMainModuleLayoutBinding.inflate(layoutInflater)
        // The VIP badge is shown only to users without VIP.
        popupBinding.mirrorFloatVipView.visibility = if (isVip) View.GONE else View.VISIBLE
        popupBinding.mirrorFloatMenu.setOnClickListener(ModulePopupClickListener(this))
        // 镜像: the switch flips the mirror and is kept for the next start.
        popupBinding.imageSwitch.isChecked = DataShare.getBoolean("mirror_image_state_key")
        popupBinding.imageSwitch.setOnCheckedChangeListener { _, isChecked ->
            DataShare.putBoolean("mirror_image_state_key", isChecked)
            // abs keeps the current distance scale while the switch sets only the sign; for
            // example, -1.5 becomes 1.5 when the switch is unchecked.
            val scaleX = Math.abs(mirrorOne!!.scaleX)
            mirrorOne!!.scaleX = if (isChecked) -scaleX else scaleX
        }
        popupBinding.imageMenu.setOnClickListener {
            // Tapping the row flips the switch, which runs the listener above.
            popupBinding.imageSwitch.isChecked = !popupBinding.imageSwitch.isChecked
        }
        mainMoudlePopup = CustomPopupWindow(this, popupBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Each tap builds a new popup and overwrites the field, so onDestroy dismisses only the
        // latest one.
        mainMoudlePopup!!.showAsDropDown(binding.moreButton)
    }

    /**
     * The VIP offer: sign in first when signed out, else the VIP page.
     */
    fun showNoVipTips() {
        val dialogFragment = UserSettingsTipsDialogFragment()
        // Tells the tips dialog that it is about the VIP service id.
        dialogFragment.setSeverModel(CompanyServer.VIP_ID)
        dialogFragment.setOnConfirmListener(object : UserSettingsTipsDialogFragment.OnConfirmListener {
            override fun onConfirm() {
                if (TextUtils.isEmpty(DataShare.getString("mirror_user_token_key", ""))) {
                    // Sign-in starts for a result, so onActivityResult can check the account
                    // afterwards.
                    startActivityForResult(Intent(this@MirrorActivity, UserSignInActivity::class.java), IntentExtras.USER_SIGN_IN_REQUEST)
                } else {
                    startActivity(Intent(this@MirrorActivity, UserVipActivity::class.java))
                }
            }
        })
        dialogFragment.show(supportFragmentManager, "vip")
    }

    /**
     * 拍照: asks for storage first (explanation dialog), then saves.
     */
    fun savePicture() {
        // When WRITE_EXTERNAL_STORAGE is granted the picture is saved at once; otherwise the tips
        // dialog is shown and SavePicturePermissionRequest is handed the follow-up.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            saveData()
        } else {
            ToastUtils.showPermissionTipsDialog(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, null, SavePicturePermissionRequest(this))
        }
    }

    /**
     * Writes the mirror picture with frame, time and watermark, then shows it.
     */
    fun saveData() {
        // If the camera view gives no bitmap, nothing is saved and nothing is shown.
        val mirrorPic = mirrorOne!!.getMirrorBitmap() ?: return
        val filePath = Utils.getMirrorFilePath()
        // The time and watermark views are set up just before ImageUtils.saveMirrorPic, which
        // receives them along with the layout. The watermark is hidden again afterwards, so on
        // screen it shows only during the save.
        binding.timeView.text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())
        binding.ourWaterView.visibility = View.VISIBLE
        ImageUtils.saveMirrorPic(this, filePath, mirrorPic, frameInterface, binding.mirrorLayout, binding.faceView, binding.ourWaterView)
        binding.ourWaterView.visibility = View.INVISIBLE
        // If no file exists after the call, the save did not produce a picture, so no preview
        // popup is shown.
        if (!File(filePath).exists()) {
            return
        }
        showSavedPicture(filePath)
    }

    private fun showSavedPicture(filePath: String) {
        // Any earlier preview popup is closed first, so only one is ever shown.
        shareShowPopup?.removeHideRunnable()
        shareShowPopup?.dismissDialog()
        val popup = ShareShowPopup(this)
        shareShowPopup = popup
        // Dismissing the popup removes its pending hide callback.
        popup.setDismissListener { popup.removeHideRunnable() }
        popup.setShareClickListener {
            popup.dismissDialog()
            val sharePopup = SharePopup(this)
            sharePopup.setShowCallback(ShareShowCallback())
            sharePopup.setPicClickListener(SharePicClickListener)
            sharePopup.sharePicTo {
                val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(this, "ej.easyjoy.easymirror.fileProvider", File(filePath))
                } else {
                    Uri.fromFile(File(filePath))
                }
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                // The read grant lets the receiving app open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // A chooser with a null title lets the user pick the target app.
                startActivity(Intent.createChooser(intent, null))
            }
            sharePopup.showDialog(filePath)
        }
        popup.showDialog(filePath)
    }
}

