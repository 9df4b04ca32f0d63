/*
 * Shows the front camera's live picture in a floating overlay window that the user can drag or
 * resize, and manages the camera's lifecycle around that window. showCameraPreview builds the
 * window parameters and the view on first use, adds the view to the WindowManager and registers
 * the surface listener; once the view's SurfaceTexture becomes available, the camera is opened,
 * given a 16:9 preview size and orientation, and started. Touches on the view either move the
 * window or resize it, depending on the isScaleMode flag that a separate listener on the view
 * turns on. hideCameraPreview releases the camera and removes the window. initPreviewParams must
 * run before the surface callback fires, because the orientation calculation reads mWindManager.
 */
package ej.easyjoy.easymirror.float_

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import ej.easyjoy.easymirror.common.ViewUtils

/**
 * One shared instance is normally obtained through getInstance, which keeps the first context it
 * is given.
 */
class MirrorFloatController(context: Context) {

    private var mContext: Context? = null
    private var mMirrorFloatCameraPreview: MirrorFloatCameraPreview? = null
    private var mLayoutParams: WindowManager.LayoutParams? = null
    private var mWindManager: WindowManager? = null
    private var mCamera: Camera? = null
    /**
     * Raw screen coordinates of the last touch point; mStartX and mStartY are moved forward after
     * each move event, so every move is applied as a delta from the previous event.
     */
    private var mStartX: Float? = null
    private var mStartY: Float? = null
    private var mMoveX: Float? = null
    private var mMoveY: Float? = null
    /**
     * Preview bounds in pixels, all null until initPreviewParams sets them; the min and max pairs
     * keep a 16:9 ratio.
     */
    private var mMaxPreviewHeight: Int? = null
    private var mMaxPreviewWidth: Int? = null
    private var mMinPreviewHeight: Int? = null
    private var mMinPreviewWidth: Int? = null
    private var mPreviewWidth: Int? = null
    private var mPreviewHeight: Int? = null
    /**
     * True from the custom listener's ACTION_DOWN until ACTION_UP or ACTION_CANCEL; while true,
     * move events resize the window instead of dragging it.
     */
    private var isScaleMode = false
    /**
     * Drives the camera from the TextureView's surface: opened when the texture appears, released
     * when it goes away.
     */
    private val mSurfaceCallback = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(
            surface: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            try {
                mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT)

                val parameters = mCamera!!.parameters
                val sizeList = parameters.supportedPreviewSizes
                val newParameters = mCamera!!.parameters
                var squareSize: Camera.Size? = null
                var mSize: Camera.Size? = null
                // Keeps the first square size and the first exact 16:9 size in the supported list;
                // for example 1920x1080 matches because 1920*9 and 1080*16 both equal 17280.
                for (size in sizeList) {
                    if (size.width == size.height && squareSize == null) {
                        squareSize = size
                    }
                    if (size.width * 9 == size.height * 16 && mSize == null) {
                        mSize = size
                    }
                }

                // With no 16:9 size available, the camera keeps its default preview size.
                if (mSize != null) {
                    newParameters.setPreviewSize(mSize.width, mSize.height)
                }

                mCamera!!.parameters = newParameters

                val appliedParameters = mCamera!!.parameters

                val previewSize = appliedParameters.previewSize

                // Orientation and texture are set before startPreview; getCameraDisplayOrientation
                // dereferences mWindManager, so this depends on initPreviewParams having run
                // first.
                mCamera!!.setDisplayOrientation(getCameraDisplayOrientation())
                mCamera!!.setPreviewTexture(surface)
                mCamera!!.startPreview()
            } catch (e: Exception) {
                // Any failure while opening or configuring tears down both the camera and the
                // overlay rather than leaving an empty window.
                hideCameraPreview()
                Log.e("MirrorFloatController", "surfaceCreated e=" + e.message)
            }
        }

        // Returning true lets the TextureView release the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            try {
                if (mCamera != null) {
                    // Detaches the callback and texture, stops, releases, then clears mCamera so
                    // startPreView and stopPreView become no-ops.
                    mCamera!!.setPreviewCallback(null)
                    mCamera!!.setPreviewTexture(null)
                    mCamera!!.stopPreview()
                    mCamera!!.release()
                    mCamera = null
                }
            } catch (e: Exception) {

            }
            return true
        }

        override fun onSurfaceTextureSizeChanged(
            surface: SurfaceTexture,
            width: Int,
            height: Int
        ) {
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    }

    init {
        mContext = context
    }

    /**
     * Converts the display rotation into degrees and combines it with the sensor's mounted
     * orientation; for a front camera the result is mirrored. Example: sensor 270 and ROTATION_0
     * give (270+0)%360 = 270, then (360-270)%360 = 90.
     */
    private fun getCameraDisplayOrientation(): Int {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, info)
        val rotation = mWindManager!!.defaultDisplay.rotation
        var degrees = 0
        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }
        var result: Int
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360
            result = (360 - result) % 360
        } else {
            result = (info.orientation - degrees + 360) % 360
        }
        return result
    }

    /**
     * Sizes are based on the shorter screen side, with the other side derived at 16:9. Example
     * with a landscape height of 1080: minimum 432x768, maximum 972x1728, starting 540x960 (height
     * x width); in portrait, a width of 1080 gives the same numbers with width and height swapped.
     */
    private fun initPreviewParams() {
        if (ViewUtils.getMaxHeight(mContext!!) < ViewUtils.getMaxWidth(mContext!!)) {
            mMinPreviewHeight = (ViewUtils.getMaxHeight(mContext!!) * 0.4).toInt()
            mMinPreviewWidth = (mMinPreviewHeight!! * 16.0 / 9.0).toInt()
            mMaxPreviewHeight = (ViewUtils.getMaxHeight(mContext!!) * 0.9).toInt()
            mMaxPreviewWidth = (mMaxPreviewHeight!! * 16.0 / 9.0).toInt()
            mPreviewHeight = (ViewUtils.getMaxHeight(mContext!!) * 0.5).toInt()
            mPreviewWidth = (mPreviewHeight!! * 16.0 / 9.0).toInt()
        } else {
            mMinPreviewWidth = (ViewUtils.getMaxWidth(mContext!!) * 0.4).toInt()
            mMinPreviewHeight = (mMinPreviewWidth!! * 16.0 / 9.0).toInt()
            mMaxPreviewWidth = (ViewUtils.getMaxWidth(mContext!!) * 0.9).toInt()
            mMaxPreviewHeight = (mMaxPreviewWidth!! * 16.0 / 9.0).toInt()
            mPreviewWidth = (ViewUtils.getMaxWidth(mContext!!) * 0.5).toInt()
            mPreviewHeight = (mPreviewWidth!! * 16.0 / 9.0).toInt()
        }
        // Creates the view and gets the WindowManager here, so both exist before showCameraPreview
        // adds the view.
        mMirrorFloatCameraPreview = MirrorFloatCameraPreview(mContext!!)
        mWindManager =
            mContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val WMParams = WindowManager.LayoutParams()
        mLayoutParams = WMParams
        //设置window type

        mLayoutParams!!.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            WindowManager.LayoutParams.TYPE_PHONE;
        }
        //设置图片格式，效果为背景透明
        WMParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        WMParams.format = PixelFormat.RGBA_8888;

        //设置悬浮窗口长宽数据
        WMParams.gravity = Gravity.LEFT or Gravity.TOP
        WMParams.width = mPreviewWidth!!
        WMParams.height = mPreviewHeight!!
        WMParams.x = 0
        WMParams.y =
            ViewUtils.getRealMaxHeight(mContext!!) / 2 - mPreviewHeight!! / 2
        // The scale passed is the current width divided by the minimum width, e.g. 960/768 = 1.25.
        mMirrorFloatCameraPreview!!.resizeButtonView(
            mPreviewWidth!!.toDouble() / mMinPreviewWidth!!,
            mPreviewWidth!!
        )

        // Always returns false, so the event also continues to the view's own handling.
        mMirrorFloatCameraPreview!!.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                val mode: Int? = event?.action
                if (mode != null) {
                    when (mode) {
                        MotionEvent.ACTION_DOWN -> {
                            //The coordinates of the touch position on the screen
                            mStartX = event!!.rawX
                            mStartY = event!!.rawY
                        }
                        MotionEvent.ACTION_MOVE -> {
                            mMoveX = event!!.rawX
                            mMoveY = event!!.rawY
                            val params = mMirrorFloatCameraPreview!!.layoutParams as WindowManager.LayoutParams
                            if (isScaleMode) {
                                // The zoom is the larger of the horizontal and vertical deltas,
                                // signed, so dragging right or down grows the window.
                                val zoom: Float =
                                    if (Math.abs(mMoveX!! - mStartX!!) < Math.abs(mMoveY!! - mStartY!!))
                                        mMoveY!! - mStartY!!
                                    else mMoveX!! - mStartX!!
                                // The shorter side grows by zoom and the longer side by zoom*16/9;
                                // for example, zoom 9 on a 960x540 window gives 976x549.
                                if (mPreviewWidth!! > mPreviewHeight!!) {
                                    mPreviewHeight = params.height + zoom.toInt()
                                    mPreviewWidth = params.width + (zoom * 16.0 / 9.0).toInt()
                                } else {
                                    mPreviewWidth = params.width + zoom.toInt()
                                    mPreviewHeight = params.height + (zoom * 16.0 / 9.0).toInt()
                                }
                                // Only the width is checked against the limits, and when it is out
                                // of range both sides snap to the stored pair, which restores the
                                // exact 16:9 ratio.
                                if (mPreviewWidth!! < mMinPreviewWidth!!) {
                                    mPreviewWidth = mMinPreviewWidth
                                    mPreviewHeight = mMinPreviewHeight
                                } else if (mPreviewWidth!! > mMaxPreviewWidth!!) {
                                    mPreviewWidth = mMaxPreviewWidth
                                    mPreviewHeight = mMaxPreviewHeight
                                }
                                mMirrorFloatCameraPreview!!.resizeButtonView(mPreviewWidth!!.toDouble() / mMinPreviewWidth!!,
                                    mPreviewWidth!!)
                                params.width = mPreviewWidth!!
                                params.height = mPreviewHeight!!
                            } else {
                                // Dragging adds the finger's delta to the window position, and at
                                // most half of the window may leave any edge: with a width of 960,
                                // x stays between -480 and the screen width minus 480.
                                var x = params.x + (mMoveX!! - mStartX!!).toInt()
                                var y = params.y + (mMoveY!! - mStartY!!).toInt()

                                //Update the position of the view
                                if (x < -mPreviewWidth!! / 2.0) {
                                    x = (-mPreviewWidth!! / 2.0).toInt()
                                } else if (x > ViewUtils.getMaxWidth(mContext!!) - mPreviewWidth!! / 2.0) {
                                    x = (ViewUtils.getMaxWidth(mContext!!) - mPreviewWidth!! / 2.0).toInt()
                                }
                                if (y < -mPreviewHeight!! / 2.0) {
                                    y = (-mPreviewHeight!! / 2.0).toInt()
                                } else if (y > ViewUtils.getMaxHeight(mContext!!) - mPreviewHeight!! / 2.0) {
                                    y = (ViewUtils.getMaxHeight(mContext!!) - mPreviewHeight!! / 2.0).toInt()
                                }

                                params.x = x
                                params.y = y
                            }
                            // Applies either the new size or the new position, then moves the
                            // start point forward so the next event is measured from here.
                            mWindManager!!.updateViewLayout(
                                mMirrorFloatCameraPreview, params
                            )
                            mStartX = mMoveX
                            mStartY = mMoveY

                        } else -> if (mode == MotionEvent.ACTION_UP) {
                            isScaleMode = false
                        } else if (mode == MotionEvent.ACTION_CANCEL) {
                            isScaleMode = false
                        }
                    }
                }
                return false
            }
        })
        // A down event reported through the view's custom listener switches the next moves into
        // resize mode.
        mMirrorFloatCameraPreview!!.setOnCustomTouchListener(object : MirrorFloatCameraPreview.OnCustomTouchListener{
            override fun onTouch(view: View, event: MotionEvent) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isScaleMode = true
                    }
                }
            }
        })
        // Pause and resume stop and restart the preview but keep the camera open.
        mMirrorFloatCameraPreview!!.setOnPreviewModeListener(object : MirrorFloatCameraPreview.OnPreviewModeListener{
            override fun onChange(mode: MirrorFloatCameraPreview.PreviewMode) {
                when (mode) {
                    MirrorFloatCameraPreview.PreviewMode.START->{
                        startPreView()
                    }
                    MirrorFloatCameraPreview.PreviewMode.PAUSE->{
                        stopPreView()
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Picks the supported size whose height is closest to the shorter screen side, preferring the
     * larger width on a tie; with a shorter side of 1080, 1920x1080 beats 1440x1080. mCamera must
     * already be open.
     */
    fun getPreviewHeight(context: Context): Camera.Size? {
        var width = ViewUtils.getMaxWidth(context)
        var height = ViewUtils.getMaxHeight(context)
        if (width > height) width = height
        val parameters = mCamera!!.parameters
        val sizeList = parameters.supportedPreviewSizes
        var temp: Int
        var diff = -1
        var result: Camera.Size? = null
        for (size in sizeList) {
            Log.e("MirrorFloatController", "size=${size.height}x${size.width}")
            if (diff == -1) {
                diff = Math.abs(size.height - width)
                result = size
            }
            temp = Math.abs(size.height - width)
            if (temp <= diff) {
                if (temp == diff) {
                    if (size.width > result!!.width) {
                        result = size
                    }
                } else {
                    diff = temp
                    result = size
                }
            }
        }
        return result
    }

    /**
     * Two separate try blocks, so a camera failure still lets the view be destroyed and removed.
     * Clearing both references makes the next showCameraPreview build everything again.
     */
    fun hideCameraPreview() {
        try {
            if (mCamera != null) {
                mCamera!!.setPreviewCallback(null)
                mCamera!!.setPreviewTexture(null)
                mCamera!!.stopPreview()
                mCamera!!.release()
                mCamera = null
            }
        } catch (e: Exception) {

        }
        try {
            if (mMirrorFloatCameraPreview != null) {
                mMirrorFloatCameraPreview!!.destroy()
                mWindManager!!.removeViewImmediate(mMirrorFloatCameraPreview)
                mMirrorFloatCameraPreview = null
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Builds the parameters and the view only when they are missing, and adds the view only if it
     * is not already attached, so repeated calls do not add it twice.
     */
    fun showCameraPreview() {
        if (mLayoutParams == null || mMirrorFloatCameraPreview == null) {
            initPreviewParams()
        }
        if (mMirrorFloatCameraPreview!=null) {
            if (!mMirrorFloatCameraPreview!!.isAttachedToWindow) {
                mWindManager!!.addView(mMirrorFloatCameraPreview, mLayoutParams)
                // Registered after addView; the camera opens only once the texture becomes
                // available.
                mMirrorFloatCameraPreview!!.addCallback(mSurfaceCallback)
            }
        }
    }

    /**
     * Restarts frames on the camera that is already open; does nothing if the camera has been
     * released.
     */
    fun startPreView() {
        if (mCamera != null) {
            try {
                mCamera!!.startPreview()
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stops frames without releasing the camera, so startPreView can resume them.
     */
    fun stopPreView() {
        if (mCamera != null) {
            try {
                mCamera!!.stopPreview()
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only acts while the overlay is visible: it tears everything down and rebuilds it, so sizes
     * are recomputed from the current screen and the camera is reopened.
     */
    fun updateCameraPreview() {
        if (mMirrorFloatCameraPreview!=null) {
            if (mMirrorFloatCameraPreview!!.isAttachedToWindow) {
                hideCameraPreview()
                showCameraPreview()
            }
        }
    }

    companion object {
        private var mirrorFloatController: MirrorFloatController? = null

        /**
         * Double-checked locking creates the instance once; a context passed on later calls is
         * ignored.
         */
        fun getInstance(context: Context): MirrorFloatController {
            if (mirrorFloatController == null)
                synchronized(MirrorFloatController::class.java) {
                    if (mirrorFloatController == null) {
                        mirrorFloatController =
                            MirrorFloatController(context)
                    }
                }
            return mirrorFloatController!!
        }
    }
}
