package ej.easyjoy.easymirror

import android.Manifest
import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowCamera

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Before
    fun frontCamera() {
        val info = Camera.CameraInfo()
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT
        info.orientation = 270
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, info)
    }

    /** The main screen as LogoActivity opens it. */
    private fun startMirror(vararg granted: String): ActivityController<MirrorActivity> {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*granted)
        val intent = Intent(RuntimeEnvironment.getApplication(), MirrorActivity::class.java).putExtra("type", 0)
        val controller = Robolectric.buildActivity(MirrorActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    @Test
    fun a4_frontCameraMirrorShows() {
        val activity = startMirror(Manifest.permission.CAMERA).get()
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId())
        assertTrue(activity.mirrorOne!!.isPreView())
        assertEquals(View.GONE, activity.binding.tipsView.visibility)
    }

    @Test
    fun a4_noCameraPermissionShowsTipsOverlay() {
        val activity = startMirror().get()
        assertFalse(activity.mirrorOne!!.isPreView())
        assertEquals(View.VISIBLE, activity.binding.tipsView.visibility)
    }

    @Test
    fun b8_pauseAndResumePreview() {
        val activity = startMirror(Manifest.permission.CAMERA).get()
        activity.binding.previewPauseStart.performClick()
        assertFalse(activity.mirrorOne!!.isPreView())
        assertEquals(View.VISIBLE, activity.binding.previewPauseGroup.visibility)
        activity.binding.startButton.performClick()
        assertTrue(activity.mirrorOne!!.isPreView())
        assertEquals(View.GONE, activity.binding.previewPauseGroup.visibility)
    }
}
