package ej.easyjoy.easymirror

import android.Manifest
import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.DialogFragment
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.permission.SensitivePermissionsTipsDialogFragment
import ej.easyjoy.easymirror.user.AppUpdateDialogFragment
import ej.easyjoy.easymirror.user.UserViewModel
import ej.easyjoy.easymirror.vo.User
import ej.easyjoy.easymirror.vo.UserGoods
import ej.easyjoy.server.AppUpdateRoutes
import ej.easyjoy.server.MirrorServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowMediaScannerConnection
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: MirrorServer

    @Before
    fun frontCameraAndServer() {
        val info = Camera.CameraInfo()
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT
        info.orientation = 270
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, info)
        server = MirrorServer.startLocal()
    }

    @After
    fun noRelease() {
        server.appUpdate.latest = null
    }

    /** The main screen as LogoActivity opens it. */
    private fun startMirror(vararg granted: String): ActivityController<MirrorActivity> {
        shadowOf(app).grantPermissions(*granted)
        val intent = Intent(app, MirrorActivity::class.java).putExtra("type", 0)
        val controller = Robolectric.buildActivity(MirrorActivity::class.java, intent).setup()
        idle()
        return controller
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0..100) {
            idle()
            if (condition()) return
            Thread.sleep(30)
        }
        assertTrue("timed out", condition())
    }

    /** The explanation dialog's confirm, then the user's choice and Android's answer. */
    private fun confirmAndAnswer(activity: MirrorActivity, vararg granted: String) {
        val tips = activity.supportFragmentManager.findFragmentByTag("sensitive_permission_tips") as SensitivePermissionsTipsDialogFragment
        tips.binding.confirmButton.performClick()
        idle()
        shadowOf(app).grantPermissions(*granted)
        activity.supportFragmentManager.findFragmentByTag("XXPermissions")!!.onRequestPermissionsResult(1024, arrayOf(), intArrayOf())
        idle()
    }

    /** The camera hands one preview frame to the mirror. */
    private fun previewFrame(activity: MirrorActivity) {
        val camera = activity.mirrorOne!!.camera!!
        val size = camera.parameters.previewSize
        shadowOf(camera).invokePreviewCallback(ByteArray(size.width * size.height * 3 / 2) { 100 })
    }

    /** Signed in earlier with a VIP subscription: token kept, user and VIP row in the local database. */
    private fun signedInVip(phone: String) {
        val account = server.store.createAccount(phone, "abc12345")
        server.store.grant(account.userId, CompanyServer.VIP_ID, 30)
        val token = server.store.openSession(account, "device", true)!!
        DataShare.putString("mirror_user_token_key", token)
        // signed in earlier: the user and the VIP row are in the local database
        runBlocking {
            UserViewModel().addUser(User(account.userId, token))
            UserViewModel().addUserGoods(listOf(UserGoods(CompanyServer.VIP_ID, null, null, null, null, null, null, 0, 1,
                account.userId, token, null, null, null, null, null, "VIP", null, 1, "2020-01-01 00:00:00", "2099-01-01 00:00:00")))
        }
    }

    @Test
    fun a4_frontCameraMirrorShows() {
        val activity = startMirror(Manifest.permission.CAMERA).get()
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId())
        assertTrue(activity.mirrorOne!!.isPreView())
        assertEquals(View.GONE, activity.binding.tipsView.visibility)
    }

    @Test
    fun b5_cameraPermissionOverlayAsksAndHides() {
        val controller = startMirror()
        val activity = controller.get()
        assertFalse(activity.mirrorOne!!.isPreView())
        assertEquals(View.VISIBLE, activity.binding.tipsView.visibility)
        activity.binding.tipsView.performClick()
        idle()
        confirmAndAnswer(activity, Manifest.permission.CAMERA)
        assertEquals(View.GONE, activity.binding.tipsView.visibility)
        // the system dialog paused the screen; back in front the mirror starts
        controller.pause().resume()
        assertTrue(activity.mirrorOne!!.isPreView())
    }

    @Test
    fun b5_cameraPermissionDeniedForGoodOpensSettings() {
        val activity = startMirror().get()
        activity.binding.tipsView.performClick()
        idle()
        confirmAndAnswer(activity)
        assertEquals(View.VISIBLE, activity.binding.tipsView.visibility)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun b6_shutterSavesFramedPictureAndShowsIt() {
        val activity = startMirror(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).get()
        activity.frameInterface!!.setFrameIndex(3)
        previewFrame(activity)
        activity.binding.takePic.performClick()
        idle()
        val saved = File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "mirror").listFiles()!!
        assertEquals(1, saved.size)
        assertTrue(saved[0].length() > 0)
        waitFor { ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].absolutePath) }
        val showPopup = shadowOf(app).latestPopupWindow
        assertTrue(showPopup.isShowing)
        // share icon -> share popup -> share button -> system share sheet with the picture
        showPopup.contentView.findViewById<View>(R.id.share_click_icon).performClick()
        val sharePopup = shadowOf(app).latestPopupWindow
        assertTrue(sharePopup.isShowing)
        sharePopup.contentView.findViewById<View>(R.id.share_button).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_SEND, (chooser.getParcelableExtra(Intent.EXTRA_INTENT) as Intent?)!!.action)
    }

    @Test
    fun b6_storageDeniedSavesNothing() {
        val activity = startMirror(Manifest.permission.CAMERA).get()
        previewFrame(activity)
        activity.binding.takePic.performClick()
        idle()
        confirmAndAnswer(activity)
        assertNull(File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "mirror").listFiles()?.firstOrNull())
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun b7_fillLightAndDistance() {
        val activity = startMirror(Manifest.permission.CAMERA).get()
        activity.binding.seekbarLight.progress = 40
        assertEquals(android.graphics.Color.argb(90, 105, 95, 30), (activity.binding.rootLayout.foreground as android.graphics.drawable.ColorDrawable).color)
        activity.binding.seekbarDistance.progress = 50
        assertEquals(1.5F, activity.mirrorOne!!.scaleY)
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

    @Test
    fun b9_dividerOverlayToggles() {
        val activity = startMirror(Manifest.permission.CAMERA).get()
        activity.binding.dividerButton.performClick()
        assertEquals(View.VISIBLE, activity.binding.mainDividerView.root.visibility)
        activity.binding.dividerButton.performClick()
        assertEquals(View.GONE, activity.binding.mainDividerView.root.visibility)
    }

    @Test
    fun b11_signedInVipUserHead() {
        signedInVip("13900000011")
        val activity = startMirror(Manifest.permission.CAMERA).get()
        waitFor { activity.isVip }
        assertEquals(R.drawable.vip_head_backgroud_drawable_1, shadowOf(activity.binding.userHeadView.background).createdFromResId)
        assertEquals(View.GONE, activity.binding.mainUserSubscribeEndTipsView.visibility)
    }

    @Test
    fun b11_signedOutUserSeesSubscribeBadgeAndFreeFrame() {
        DataShare.putString("mirror_user_token_key", "")
        app.getSharedPreferences("easy_mirror", 0).edit().putInt("mirror_frame", 12).commit()
        val activity = startMirror(Manifest.permission.CAMERA).get()
        assertFalse(activity.isVip)
        assertEquals(View.VISIBLE, activity.binding.mainUserSubscribeEndTipsView.visibility)
        assertEquals(0, activity.frameInterface!!.getCurFrameId())
    }

    @Test
    fun b12_appUpdatePromptAndBadge() {
        server.appUpdate.latest = AppUpdateRoutes.Version("2", "2.0", "2026-12-01", "新的镜框")
        val activity = startMirror(Manifest.permission.CAMERA).get()
        waitFor { activity.supportFragmentManager.findFragmentByTag("app_update") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("app_update") as AppUpdateDialogFragment
        assertEquals("新的镜框", dialog.binding.updateTipsView.text.toString())
        assertEquals(View.VISIBLE, activity.binding.mainAppUpdateTipsView.visibility)
    }

    @Test
    fun b12_noReleaseNoPrompt() {
        val activity = startMirror(Manifest.permission.CAMERA).get()
        Thread.sleep(300)
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("app_update"))
        assertEquals(View.GONE, activity.binding.mainAppUpdateTipsView.visibility)
    }

    @Test
    fun b14_bannerOnlyAfterAuditPeriodAndNotWhenHidden() {
        val prefs = app.getSharedPreferences("data", 0)
        prefs.edit().putLong("first_ad_time", System.currentTimeMillis()).commit()
        assertNull(startMirror(Manifest.permission.CAMERA).get().bannerAd)
        prefs.edit().putLong("first_ad_time", System.currentTimeMillis() - 2L * 24 * 3600 * 1000).commit()
        assertNotNull(startMirror(Manifest.permission.CAMERA).get().bannerAd)
        prefs.edit().putBoolean("ad_hide_state", true).commit()
        assertNull(startMirror(Manifest.permission.CAMERA).get().bannerAd)
    }

    @Test
    fun b15_screenOffIsNoted() {
        BaseActivity.screenOffShow = false
        startMirror(Manifest.permission.CAMERA)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle()
        assertTrue(BaseActivity.screenOffShow)
    }

    @Test
    fun b16_faceAndAgeButtonsSwitchTheOverlay() {
        MirrorApplication.instance!!.isFaceCheck = false
        MirrorApplication.instance!!.isAgeCheck = false
        val activity = startMirror(Manifest.permission.CAMERA).get()
        activity.binding.faceButton.performClick()
        assertTrue(MirrorApplication.instance!!.isFaceCheck)
        assertEquals(View.VISIBLE, activity.binding.faceView.visibility)
        activity.binding.ageButton.performClick()
        assertEquals(View.VISIBLE, activity.binding.ageStateTipsView.visibility)
        activity.binding.faceButton.performClick()
        activity.binding.ageButton.performClick()
        assertEquals(View.GONE, activity.binding.faceView.visibility)
        assertEquals(View.GONE, activity.binding.ageStateTipsView.visibility)
    }
}
