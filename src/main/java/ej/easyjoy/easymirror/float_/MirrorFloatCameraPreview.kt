/*
 * Shows a floating camera preview with a control bar and keeps the bar's icons in step with what
 * it shows. The host supplies the camera's SurfaceTextureListener through addCallback and removes
 * it with destroy. Pause taps are reported through OnPreviewModeListener, and touches on the scale
 * button through OnCustomTouchListener. A shutter tap grabs the current TextureView frame, flips
 * it if the preview is mirrored, and saves it with a timestamp watermark. It then reads the saved
 * file back to show it in an in-overlay viewer.
 */
package ej.easyjoy.easymirror.float_

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout

import ej.easyjoy.easymirror.MirrorActivity
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.common.ImageUtils
import ej.easyjoy.easymirror.common.Utils
import ej.easyjoy.easymirror.common.ViewUtils
import ej.easyjoy.easymirror.databinding.RecordingCameraPreviewLayoutBinding

import java.text.SimpleDateFormat
import java.util.Date

class MirrorFloatCameraPreview(context: Context) : FrameLayout(context) {

    /**
     * True after the pause button has sent PAUSE and until it sends START; it is reset to false
     * during construction.
     */
    internal var isPause: Boolean = false

    interface OnPreviewModeListener {
        fun onChange(mode: PreviewMode)
    }

    /**
     * The time is formatted to the minute, so shots taken within the same minute get the same
     * watermark text; the path from Utils is returned whether or not the bitmap was null.
     */
    internal fun createPicture(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val filePath = Utils.getMirrorFilePath()
        val time = sdf.format(Date())
        // The watermark is made visible before saving so saveMirrorPic can draw it into the
        // picture, and hidden again afterwards.
        binding.ourWaterView.visibility = View.VISIBLE
        binding.timeView.text = time
        ImageUtils.saveMirrorPic(context, filePath, getCustomBitmap(), binding.ourWaterView)
        binding.ourWaterView.visibility = View.INVISIBLE
        return filePath
    }

    /**
     * Only START and PAUSE are sent from this class, both from the pause button.
     */
    enum class PreviewMode {
        TAKE_PICTURE, START, PAUSE
    }

    interface OnCustomTouchListener {
        fun onTouch(view: View, event: MotionEvent)
    }

    /**
     * A scaleX of exactly 1 is taken as unmirrored; any other value, such as -1, gets a horizontal
     * flip, so a pixel at x = 0 ends up at x = width - 1.
     */
    private fun getCustomBitmap(): Bitmap? {
        return if (binding.surfaceView.scaleX == 1F) {
            binding.surfaceView.bitmap
        } else {
            // The preview is shown mirrored, so flip the captured frame horizontally
            var bitmap = binding.surfaceView.bitmap
            if (bitmap != null) {
                val matrix = Matrix().apply {
                    postScale(-1F, 1F)
                }
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            } else {
                null
            }
        }
    }

    /**
     * Assigned in initView during construction, so every later member can use it.
     */
    lateinit var binding: RecordingCameraPreviewLayoutBinding

    private var mSurfaceCallback: TextureView.SurfaceTextureListener? = null
    private var onCustomTouchListener: OnCustomTouchListener? = null
    private var onPreviewModeListener: OnPreviewModeListener? = null

    init {
        initView(context)
    }

    private var smallIconSize: Int? = null
    private var normalIconSize: Int? = null
    private var bigIconSize: Int? = null

    private fun initView(context: Context) {
        // Inflated with attachToRoot false and then added explicitly, so the root is a child of
        // this FrameLayout.
        binding = RecordingCameraPreviewLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        smallIconSize = ViewUtils.dp2px(context, 10F)
        normalIconSize = ViewUtils.dp2px(context, 15F)
        bigIconSize = ViewUtils.dp2px(context, 30F)

        // Returning false leaves the event unconsumed, so the button keeps its own touch handling
        // while the listener sees every event.
        binding.scaleButton.setOnTouchListener { view, event ->
            onCustomTouchListener?.onTouch(view, event)
            false
        }

        binding.closeButton.setOnClickListener {
            MirrorFloatService.closeMirrorFloatView(context)
        }

        // Closes the overlay before opening the full activity; FLAG_ACTIVITY_NEW_TASK is needed
        // because the context here may not be an Activity.
        binding.mainButton.setOnClickListener {
            MirrorFloatService.closeMirrorFloatView(context)
            context.startActivity(Intent(context, MirrorActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        // The icon follows the divider: the light icon while it is visible, the plain icon while
        // it is gone.
        binding.dividerButton.setOnClickListener {
            if (binding.mainDividerView.visibility == View.VISIBLE) {
                binding.mainDividerView.visibility = View.GONE
                binding.dividerButton.setImageResource(R.drawable.mirror_divider_icon)
            } else {
                binding.mainDividerView.visibility = View.VISIBLE
                binding.dividerButton.setImageResource(R.drawable.mirror_divider_light_icon)
            }
        }
        // Matches the divider icon to the divider's visibility as inflated, before any tap.
        if (binding.mainDividerView.visibility == View.VISIBLE) {
            binding.dividerButton.setImageResource(R.drawable.mirror_divider_light_icon)
        } else {
            binding.dividerButton.setImageResource(R.drawable.mirror_divider_icon)
        }

        // The listener hears the new mode before the flag flips; the icon then shows the action
        // the next tap will take, so it shows "start" while paused.
        binding.pauseButton.setOnClickListener {
            if (isPause) {
                onPreviewModeListener?.onChange(PreviewMode.START)
                binding.pauseButton.setImageResource(R.drawable.mirror_pause_icon)
                isPause = false
            } else {
                onPreviewModeListener?.onChange(PreviewMode.PAUSE)
                binding.pauseButton.setImageResource(R.drawable.mirror_start_icon)
                isPause = true
            }
        }

        // faceButton's visibility stands for the whole group, so the three extra buttons are
        // always shown or hidden together.
        binding.moreButton.setOnClickListener {
            if (binding.faceButton.visibility == View.VISIBLE) {
                binding.faceButton.visibility = View.INVISIBLE
                binding.ageButton.visibility = View.INVISIBLE
                binding.dividerButton.visibility = View.INVISIBLE
                binding.moreButton.setImageResource(R.drawable.mirror_function_icon)
            } else {
                binding.faceButton.visibility = View.VISIBLE
                binding.ageButton.visibility = View.VISIBLE
                binding.dividerButton.visibility = View.VISIBLE
                binding.moreButton.setImageResource(R.drawable.mirror_function_light_icon)
            }
        }

        // Matches the more icon to the group's inflated visibility, as is done for the divider.
        if (binding.faceButton.visibility == View.VISIBLE) {
            binding.moreButton.setImageResource(R.drawable.mirror_function_light_icon)
        } else {
            binding.moreButton.setImageResource(R.drawable.mirror_function_icon)
        }

        isPause = false
        binding.pauseButton.setImageResource(R.drawable.mirror_pause_icon)

        // The picture is read back from disk rather than reused from memory; if decoding throws or
        // returns null, the viewer stays hidden.
        binding.takePictureButton.setOnClickListener {
            val filePath = createPicture()
            var bitmap: Bitmap? = null
            try {
                bitmap = BitmapFactory.decodeFile(filePath)
            } catch (e: Exception) {
            }
            if (bitmap != null) {
                binding.pictureShowGroup.visibility = View.VISIBLE
                binding.pictureShowView.setImageBitmap(bitmap)
            }
        }

        binding.closePictureShowButton.setOnClickListener {
            binding.pictureShowGroup.visibility = View.GONE
        }

    }

    fun setOnCustomTouchListener(onCustomTouchListener: OnCustomTouchListener) {
        this.onCustomTouchListener = onCustomTouchListener
    }

    fun setOnPreviewModeListener(onPreviewModeListener: OnPreviewModeListener) {
        this.onPreviewModeListener = onPreviewModeListener
    }

    /**
     * Besides installing the listener, this clips the TextureView to the outline that
     * RectViewOutlineProvider gives it.
     */
    fun addCallback(callback: TextureView.SurfaceTextureListener) {
        mSurfaceCallback = callback
        binding.surfaceView.surfaceTextureListener = mSurfaceCallback
        binding.surfaceView.outlineProvider = RectViewOutlineProvider()
        binding.surfaceView.clipToOutline = true
    }

    /**
     * Only the TextureView's listener is detached; mSurfaceCallback keeps its reference.
     */
    fun destroy() {
        binding.surfaceView.surfaceTextureListener = null
    }

    /**
     * Each button size is a base size times scale, truncated, plus a fixed dp2px margin: 16 for
     * small buttons, 10 for normal ones, and none for the shutter. For example, a small base of 20
     * at scale 1.5 gives 30 plus dp2px(16F).
     */
    fun resizeButtonView(scale: Double, screenWidth: Int) {
        val smallSize = (smallIconSize!! * scale).toInt() + ViewUtils.dp2px(context, 16F)
        val normalSize = (normalIconSize!! * scale).toInt() + ViewUtils.dp2px(context, 10F)
        val bigSize = (bigIconSize!! * scale).toInt()
        var layoutParams = binding.mainButton.layoutParams
        layoutParams.width = smallSize
        layoutParams.height = smallSize
        binding.mainButton.layoutParams = layoutParams
        layoutParams = binding.faceButton.layoutParams
        layoutParams.width = smallSize
        layoutParams.height = smallSize
        binding.faceButton.layoutParams = layoutParams
        layoutParams = binding.ageButton.layoutParams
        layoutParams.width = smallSize
        layoutParams.height = smallSize
        binding.ageButton.layoutParams = layoutParams
        layoutParams = binding.dividerButton.layoutParams
        layoutParams.width = smallSize
        layoutParams.height = smallSize
        binding.dividerButton.layoutParams = layoutParams
        layoutParams = binding.closeButton.layoutParams
        layoutParams.width = smallSize
        layoutParams.height = smallSize
        binding.closeButton.layoutParams = layoutParams

        // The more and pause buttons use the normal size.
        layoutParams = binding.moreButton.layoutParams
        layoutParams.width = normalSize
        layoutParams.height = normalSize
        binding.moreButton.layoutParams = layoutParams
        layoutParams = binding.pauseButton.layoutParams
        layoutParams.width = normalSize
        layoutParams.height = normalSize
        binding.pauseButton.layoutParams = layoutParams

        // The shutter uses the big size, which is scaled with no added margin.
        layoutParams = binding.takePictureButton.layoutParams
        layoutParams.width = bigSize
        layoutParams.height = bigSize
        binding.takePictureButton.layoutParams = layoutParams

        // Width leaves a dp2px(40F) gutter, but height is 16:9 of the full screen width, so a 1080
        // screen gives a height of 1920 whatever the width.
        layoutParams = binding.pictureShowView.layoutParams
        layoutParams.width = screenWidth - ViewUtils.dp2px(context, 40F)
        layoutParams.height = (screenWidth * 16.0 / 9.0).toInt()
        binding.pictureShowView.layoutParams = layoutParams
    }
}
