/*
 * Runs the front camera's preview into this TextureView and keeps the newest NV21 frame for still
 * pictures. openCamera picks a 16:9 preview size, sets the display orientation and frame callback,
 * and attaches the texture if it already exists; otherwise the texture listener attaches it when
 * it appears. Only stopPreView marks the mirror paused, and openCamera honours that mark.
 * getMirrorBitmap turns the stored frame into a bitmap with the preview's orientation, mirroring
 * and size.
 */
package ej.easyjoy.easymirror.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.WindowManager

/**
 * Front camera (Camera1) preview of the main mirror on a TextureView. The camera is opened and
 * released with the activity; the texture is handed to it once the view has one.
 */
class MirrorOne(context: Context) : TextureView(context) {

    private var mCamera: Camera? = null
    private var isPreviewing = false
    // A pause (button or double tap) outlives releasing the camera: a reopened camera stays paused.
    private var isPaused = false
    private var mDisplayOrientation = 0
    /**
     * Replaced on every preview frame by the callback set in openCamera; releaseCamera does not
     * clear it, so the last frame stays readable.
     */
    private var mLastFrame: ByteArray? = null
    private var mFrameWidth = 0
    private var mFrameHeight = 0
    private val mSurfaceCallback = object : SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            try {
                // Covers a camera opened before the view had a texture; when the texture already
                // exists, openCamera attaches it itself.
                mCamera?.setPreviewTexture(surface)
            } catch (e: Exception) {
                Log.e("MirrorOne", "setPreviewTexture e=" + e.message)
            }
        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            try {
                mCamera?.setPreviewTexture(null)
            } catch (e: Exception) {
            }
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    }

    init {
        surfaceTextureListener = mSurfaceCallback
    }

    fun openCamera() {
        // A second call while a camera is held does nothing, so settings are applied once per
        // open.
        if (mCamera != null) {
            return
        }
        try {
            mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT)
            val parameters = mCamera!!.parameters
            // Keeps the first exact 16:9 size in the supported list; otherwise the current one.
            var mSize: Camera.Size? = null
            for (size in parameters.supportedPreviewSizes ?: emptyList()) {
                // For example 1920x1080 gives 17280 on both sides and is taken, while 640x480
                // gives 5760 against 7680 and is skipped.
                if (size.width * 9 == size.height * 16 && mSize == null) {
                    mSize = size
                }
            }
            if (mSize != null) {
                parameters.setPreviewSize(mSize.width, mSize.height)
            }
            mCamera!!.parameters = parameters
            // Read back after applying, so the frame size is also right when no 16:9 size was
            // found and the current size stays.
            val previewSize = mCamera!!.parameters.previewSize
            mFrameWidth = previewSize.width
            mFrameHeight = previewSize.height
            mDisplayOrientation = getCameraDisplayOrientation()
            mCamera!!.setDisplayOrientation(mDisplayOrientation)
            // Keeps the newest frame for taking a picture.
            mCamera!!.setPreviewCallback { data, _ -> mLastFrame = data }
            if (isAvailable) {
                mCamera!!.setPreviewTexture(surfaceTexture)
            }
            if (!isPaused) {
                startPreView()
            }
        } catch (e: Exception) {
            // Any failure frees a half-opened camera so a later openCamera can retry.
            releaseCamera()
            Log.e("MirrorOne", "openCamera e=" + e.message)
        }
    }

    fun releaseCamera() {
        try {
            if (mCamera != null) {
                mCamera!!.setPreviewCallback(null)
                mCamera!!.stopPreview()
                mCamera!!.release()
            }
        } catch (e: Exception) {
        }
        mCamera = null
        isPreviewing = false
    }

    fun isPreView(): Boolean {
        return mCamera != null && isPreviewing
    }

    fun startPreView() {
        if (mCamera != null) {
            try {
                mCamera!!.startPreview()
                isPreviewing = true
                isPaused = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun stopPreView() {
        if (mCamera != null) {
            try {
                mCamera!!.stopPreview()
                isPreviewing = false
                isPaused = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The newest preview frame as the mirror shows it (upright, mirrored, flipped again when the
     * view is flipped, at the view's size); null before the first frame.
     */
    fun getMirrorBitmap(): Bitmap? {
        val data = mLastFrame ?: return null
        val w = mFrameWidth
        val h = mFrameHeight
        // NV21 needs w*h luma bytes plus w*h/2 chroma bytes; a 1920x1080 frame needs 3110400
        // bytes, and anything shorter is refused.
        if (w <= 0 || h <= 0 || data.size < w * h * 3 / 2) return null
        // NV21 to ARGB
        val pixels = IntArray(w * h)
        for (j in 0 until h) {
            for (i in 0 until w) {
                val y = (data[j * w + i].toInt() and 0xff) - 16
                // Each 2x2 block shares one V,U pair stored after the luma; with w=4, h=2 the
                // pixel i=3, j=1 reads V at 10 and U at 11.
                val uvIndex = w * h + (j shr 1) * w + (i and 1.inv())
                val v = (data[uvIndex].toInt() and 0xff) - 128
                val u = (data[uvIndex + 1].toInt() and 0xff) - 128
                // Fixed-point math whose products are divided by 1024 through shr 10; Y 16 with U
                // and V 128 gives 0 in every channel, black.
                val y1192 = 1192 * Math.max(y, 0)
                val r = ((y1192 + 1634 * v) shr 10).coerceIn(0, 255)
                val g = ((y1192 - 833 * v - 400 * u) shr 10).coerceIn(0, 255)
                val b = ((y1192 + 2066 * u) shr 10).coerceIn(0, 255)
                pixels[j * w + i] = Color.rgb(r, g, b)
            }
        }
        val frame = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
        val matrix = Matrix()
        // The front camera image is turned like the display and mirrored like the preview.
        matrix.postRotate((360 - mDisplayOrientation).toFloat() % 360)
        // When the view's scaleX is negative the frame is not mirrored horizontally; otherwise it
        // is.
        matrix.postScale(if (scaleX < 0) 1F else -1F, 1F)
        val turned = Bitmap.createBitmap(frame, 0, 0, w, h, matrix, false)
        // createBitmap may return the source itself for an identity matrix (rotation 0, scale 1),
        // so the source is only recycled when a new bitmap was made.
        if (turned != frame) frame.recycle()
        // At the size the preview fills on screen, where the frame and watermark are placed.
        if (width <= 0 || height <= 0) return turned
        // Stretches to the view's width and height without keeping the frame's aspect ratio.
        val bitmap = Bitmap.createScaledBitmap(turned, width, height, true)
        if (bitmap != turned) turned.recycle()
        return bitmap
    }

    /**
     * Same rule as MirrorFloatController: the front camera result is mirrored.
     */
    private fun getCameraDisplayOrientation(): Int {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, info)
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val degrees = when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        // For example, sensor orientation 270 with display rotation 0 gives 270, then 90; with
        // rotation 90 it gives 0, then 0.
        var result = (info.orientation + degrees) % 360
        result = (360 - result) % 360
        return result
    }
}
