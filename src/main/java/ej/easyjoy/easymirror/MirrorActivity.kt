package ej.easyjoy.easymirror

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.common.newAd.InterstitialAd
import ej.easyjoy.easymirror.adapter.FrameAdapter
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.common.FrameUtils
import ej.easyjoy.easymirror.common.ImageUtils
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
import ej.easyjoy.easymirror.user.UserSettingsTipsDialogFragment
import ej.easyjoy.easymirror.view.MirrorOne
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 主界面: the front camera mirror with frames, fill light, pause, divider, pictures and the module
 * popup.
 */
class MirrorActivity : BaseActivity() {

    lateinit var binding: ActivityMirrorBinding
    var mirrorOne: MirrorOne? = null
    var frameInterface: FrameInterface? = null
    var DEFAULT_FRAME_SWITCH = 0
    var slideFrameNumber = 0
    var isHideButton = false
    var mainButtonAnim: MainButtonAnim? = null
    var isVip = false
    var isShowInterstitialAD = false
    var interstitialAd: InterstitialAd? = null
    var mainMoudlePopup: CustomPopupWindow? = null
    var userHead: String? = null
    var isShowMainSubscribeTipsView = false
    private var frameAdapter: FrameAdapter? = null
    private var shareShowPopup: ShareShowPopup? = null
    private var screenListener: ScreenListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMirrorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mainButtonAnim = MainButtonAnim()

        mirrorOne = MirrorOne(this)
        binding.mirrorLayout.addView(mirrorOne, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (DataShare.getBoolean("mirror_image_state_key")) {
            mirrorOne!!.scaleX = -1F
        }

        frameInterface = FrameInterface(this, binding.mirrorLayout)
        DEFAULT_FRAME_SWITCH = frameInterface!!.getCurFrameId()
        if (!isVip && DEFAULT_FRAME_SWITCH > 9) {
            DEFAULT_FRAME_SWITCH = 0
        }
        frameInterface!!.setFrameIndex(DEFAULT_FRAME_SWITCH)
        frameInterface!!.setFrameListener(object : FrameInterface.FrameListener {
            override fun frameChange(curId: Int, previousId: Int) {
                frameAdapter?.setSelectIndex(curId)
            }
        })

        val gestureDetector = GestureDetector(this, MirrorOnGestureListener(MirrorTouchCallback(this)))
        binding.mirrorLayout.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }

        binding.tipsView.setOnClickListener(CameraPermissionClickListener(this))
        binding.takePic.setOnClickListener { savePicture() }
        binding.previewPauseStart.setOnClickListener {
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
            if (binding.mainDividerView.root.visibility == View.VISIBLE) {
                binding.mainDividerView.root.visibility = View.GONE
                binding.dividerButton.setImageResource(R.drawable.mirror_divider_icon)
            } else {
                binding.mainDividerView.root.visibility = View.VISIBLE
                binding.dividerButton.setImageResource(R.drawable.mirror_divider_light_icon)
            }
        }
        binding.faceButton.setOnClickListener {
            val on = "on" != Utils.get(this, "face_check_open_state", "off")
            Utils.put(this, "face_check_open_state", if (on) "on" else "off")
            updateFaceAgeState()
        }
        binding.ageButton.setOnClickListener {
            val on = !Utils.isFaceAgeCheckOpenON(this)
            Utils.put(this, "face_age_check_open_state", if (on) "on" else "off")
            updateFaceAgeState()
        }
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
                mirrorOne!!.scaleX = if (mirrorOne!!.scaleX < 0) -scale else scale
                mirrorOne!!.scaleY = scale
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        frameAdapter = FrameAdapter(this, FrameUtils.getFrameIcons())
        frameAdapter!!.setSelectIndex(DEFAULT_FRAME_SWITCH)
        frameAdapter!!.setClickListener(object : FrameAdapter.ClickListener {
            override fun onClick(position: Int, id: Int) {
                if (!isVip && id > 9) {
                    showNoVipTips()
                    return
                }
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

        AdManager.getInstance().showBannerAd(this, binding.bannerGroup, "YOUR_BANNER_AD_ID", BannerAdListener())

        screenListener = ScreenListener(this)
        screenListener!!.begin(MirrorScreenStateListener())
    }

    override fun onResume() {
        super.onResume()
        MirrorApplication.instance!!.preViewing = true
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            binding.tipsView.visibility = View.GONE
            mirrorOne!!.openCamera()
            if (binding.previewPauseGroup.visibility == View.VISIBLE) {
                mirrorOne!!.stopPreView()
            }
        } else {
            binding.tipsView.visibility = View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        MirrorApplication.instance!!.preViewing = false
        mirrorOne!!.releaseCamera()
        frameInterface!!.saveCurFrame()
    }

    override fun onDestroy() {
        shareShowPopup?.removeHideRunnable()
        shareShowPopup?.dismissDialog()
        mainMoudlePopup?.dismiss()
        screenListener?.unregisterListener()
        super.onDestroy()
    }

    private fun startMirror() {
        mirrorOne!!.startPreView()
        binding.previewPauseStart.setImageResource(R.drawable.mirror_pause_icon)
        binding.previewPauseGroup.visibility = View.GONE
    }

    private fun updateFaceAgeState() {
        val faceOn = "on" == Utils.get(this, "face_check_open_state", "off")
        val ageOn = Utils.isFaceAgeCheckOpenON(this)
        binding.faceView.visibility = if (faceOn || ageOn) View.VISIBLE else View.GONE
        binding.faceButton.setImageResource(if (faceOn) R.drawable.mirror_face_light_icon else R.drawable.mirror_face_icon)
        binding.ageButton.setImageResource(if (ageOn) R.drawable.mirror_age_light_icon else R.drawable.mirror_age_icon)
        binding.ageStateTipsView.visibility = if (ageOn) View.VISIBLE else View.GONE
    }

    private fun showModulePopup() {
        val popupBinding = PopupMainModuleLayoutBinding.inflate(layoutInflater)
        popupBinding.mirrorFloatVipView.visibility = if (isVip) View.GONE else View.VISIBLE
        popupBinding.mirrorFloatMenu.setOnClickListener(ModulePopupClickListener(this))
        popupBinding.imageSwitch.isChecked = DataShare.getBoolean("mirror_image_state_key")
        popupBinding.imageSwitch.setOnCheckedChangeListener { _, isChecked ->
            DataShare.putBoolean("mirror_image_state_key", isChecked)
            val scaleX = Math.abs(mirrorOne!!.scaleX)
            mirrorOne!!.scaleX = if (isChecked) -scaleX else scaleX
        }
        popupBinding.imageMenu.setOnClickListener {
            popupBinding.imageSwitch.isChecked = !popupBinding.imageSwitch.isChecked
        }
        mainMoudlePopup = CustomPopupWindow(this, popupBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mainMoudlePopup!!.showAsDropDown(binding.moreButton)
    }

    fun showNoVipTips() {
        val dialogFragment = UserSettingsTipsDialogFragment()
        dialogFragment.setSeverModel(CompanyServer.VIP_ID)
        dialogFragment.setOnConfirmListener(object : UserSettingsTipsDialogFragment.OnConfirmListener {
            override fun onConfirm() {
            }
        })
        dialogFragment.show(supportFragmentManager, "vip")
    }

    /**
     * 拍照: asks for storage first (explanation dialog), then saves.
     */
    fun savePicture() {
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
        val mirrorPic = mirrorOne!!.getMirrorBitmap() ?: return
        val filePath = Utils.getMirrorFilePath()
        binding.timeView.text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())
        binding.ourWaterView.visibility = View.VISIBLE
        ImageUtils.saveMirrorPic(this, filePath, mirrorPic, frameInterface, binding.mirrorLayout, binding.faceView, binding.ourWaterView)
        binding.ourWaterView.visibility = View.INVISIBLE
        if (!File(filePath).exists()) {
            return
        }
        showSavedPicture(filePath)
    }

    private fun showSavedPicture(filePath: String) {
        shareShowPopup?.removeHideRunnable()
        shareShowPopup?.dismissDialog()
        val popup = ShareShowPopup(this)
        shareShowPopup = popup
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
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(intent, null))
            }
            sharePopup.showDialog(filePath)
        }
        popup.showDialog(filePath)
    }
}
