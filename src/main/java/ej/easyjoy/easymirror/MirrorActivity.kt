package ej.easyjoy.easymirror

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.common.ImageUtils
import ej.easyjoy.easymirror.common.MainButtonAnim
import ej.easyjoy.easymirror.common.Utils
import ej.easyjoy.easymirror.databinding.ActivityMirrorBinding
import ej.easyjoy.easymirror.frame.FrameInterface
import ej.easyjoy.easymirror.service.NotifyService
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
    var userHead: String? = null
    var isShowMainSubscribeTipsView = false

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
            MirrorApplication.instance!!.isFaceCheck = !MirrorApplication.instance!!.isFaceCheck
            updateFaceAgeState()
        }
        binding.ageButton.setOnClickListener {
            MirrorApplication.instance!!.isAgeCheck = !MirrorApplication.instance!!.isAgeCheck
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
    }

    override fun onResume() {
        super.onResume()
        MirrorApplication.instance!!.isPreViewing = true
        startService(Intent(this, NotifyService::class.java).putExtra(NotifyService.NOTIFY_TYPE, NotifyService.IN_MIRROR))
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
        MirrorApplication.instance!!.isPreViewing = false
        startService(Intent(this, NotifyService::class.java).putExtra(NotifyService.NOTIFY_TYPE, NotifyService.OUT_MIRROR))
        mirrorOne!!.releaseCamera()
        frameInterface!!.saveCurFrame()
    }

    private fun startMirror() {
        mirrorOne!!.startPreView()
        binding.previewPauseStart.setImageResource(R.drawable.mirror_pause_icon)
        binding.previewPauseGroup.visibility = View.GONE
    }

    private fun updateFaceAgeState() {
        val faceOn = MirrorApplication.instance!!.isFaceCheck
        val ageOn = MirrorApplication.instance!!.isAgeCheck
        binding.faceView.visibility = if (faceOn || ageOn) View.VISIBLE else View.GONE
        binding.faceButton.setImageResource(if (faceOn) R.drawable.mirror_face_light_icon else R.drawable.mirror_face_icon)
        binding.ageButton.setImageResource(if (ageOn) R.drawable.mirror_age_light_icon else R.drawable.mirror_age_icon)
        binding.ageStateTipsView.visibility = if (ageOn) View.VISIBLE else View.GONE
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
    }
}

