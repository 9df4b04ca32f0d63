/*
 * Exercises MirrorActivity under Robolectric against a local MirrorServer. It covers the camera
 * preview and its permission overlay, saving and sharing pictures, fill light and distance, frames
 * and the VIP limit, touch gestures, ads, update prompts and account state. PreviewCamera records
 * the camera that last got a preview callback, so tests can push frames into the mirror. Each test
 * prepares permissions, the saved token, shared preferences or local rows before startMirror,
 * because the activity reads them while it starts. The @After step clears the release set by
 * update tests.
 */
package ej.easyjoy.easymirror

import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowLooper
import ej.easyjoy.easymirror.user.UserSignInActivity
import ej.easyjoy.easymirror.user.UserSettingsTipsDialogFragment
import ej.easyjoy.easymirror.user.UserSettingsActivity
import ej.easyjoy.easymirror.user.AccountCompleteDialogFragment
import ej.easyjoy.easymirror.float_.MirrorFloatService
import android.view.MotionEvent
import android.os.SystemClock
import android.Manifest
import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.DialogFragment
import ej.easyjoy.common.newAd.AdManager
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowMediaScannerConnection
import java.io.File

/** Robolectric's camera, keeping the one the mirror last set its preview callback on. */
@Implements(Camera::class)
class PreviewCamera : ShadowCamera() {
    /**
     * Bytes in one YUV 4:2:0 preview frame, 1.5 per pixel; a 640×480 preview gives 460800.
     */
    val frameSize get() = parameters.previewSize.let { it.width * it.height * 3 / 2 }

    /**
     * Records the camera on every callback change, so previewFrame reaches the one the mirror is
     * using.
     */
    @Implementation
    override fun setPreviewCallback(cb: Camera.PreviewCallback?) {
        super.setPreviewCallback(cb)
        last = this
    }

    companion object {
        var last: PreviewCamera? = null
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PreviewCamera::class])
class MainScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: MirrorServer

    @Before
    fun frontCameraAndServer() {
        ownDatabase()
        val info = Camera.CameraInfo()
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT
        info.orientation = 270
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, info)
        server = MirrorServer.startLocal()
    }

    @After
    fun noRelease() {
        // Removes the release set by the update tests, so later tests see no newer version.
        server.appUpdate.latest = null
    }

    /** The main screen as LogoActivity opens it. */
    private fun startMirror(vararg granted: String): ActivityController<MirrorActivity> {
        // Permissions are granted before the activity is built; passing none starts the screen
        // without camera access. The type extra 0 matches how LogoActivity opens it.
        shadowOf(app).grantPermissions(*granted)
        val intent = Intent(app, MirrorActivity::class.java).putExtra("type", 0)
        val controller = Robolectric.buildActivity(MirrorActivity::class.java, intent).setup()
        idle()
        return controller
    }

    /**
     * Runs everything already due on the main looper without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Up to 101 checks, 30 ms apart, then one last check that fails with "timed out".
     */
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
        // Confirms the explanation dialog, grants whatever was passed, then delivers the
        // permission result by calling the XXPermissions fragment directly with request code 1024
        // and empty arrays. Passing nothing leaves the permission denied.
        val tips = activity.supportFragmentManager.findFragmentByTag("sensitive_permission_tips") as SensitivePermissionsTipsDialogFragment
        tips.binding.confirmButton.performClick()
        idle()
        shadowOf(app).grantPermissions(*granted)
        activity.supportFragmentManager.findFragmentByTag("XXPermissions")!!.onRequestPermissionsResult(1024, arrayOf(), intArrayOf())
        idle()
    }

    /** The camera hands one preview frame to the mirror. */
    private fun previewFrame() {
        // A grey frame of the size the current preview parameters call for, pushed through the
        // mirror's preview callback so a picture has data to save.
        val camera = PreviewCamera.last!!
        camera.invokePreviewCallback(ByteArray(camera.frameSize) { 100 })
    }

    /** Signed in earlier with a VIP subscription: token kept, user and VIP row in the local database. */
    private fun signedInVip(phone: String, end: String = "2099-01-01 00:00:00") {
        // Creates an account with a VIP grant whose end time is then overwritten, opens a session
        // and saves its token. It also puts the user and the VIP row into the local database, as a
        // past sign-in would have left them.
        val account = server.store.createAccount(phone, "abc12345")
        server.store.grant(account.userId, CompanyServer.VIP_ID, 30).effictEndTime = end
        val token = server.store.openSession(account, "device", true)!!
        DataShare.putString("mirror_user_token_key", token)
        // signed in earlier: the user and the VIP row are in the local database
        runBlocking {
            UserViewModel().addUser(User(account.userId, token))
            UserViewModel().addUserGoods(listOf(UserGoods(CompanyServer.VIP_ID, null, null, null, null, null, null, 0, 1,
                account.userId, token, null, null, null, null, null, "VIP", null, 1, "2020-01-01 00:00:00", end)))
        }
    }

    @Test
    fun frontCameraMirrorShows() {
        val activity = startMirror(Manifest.permission.CAMERA).get()
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId())
        assertTrue(activity.mirrorOne!!.isPreView())
        assertEquals(View.GONE, activity.binding.tipsView.visibility)
    }

    /**
     * Without camera permission there is no preview and the tips overlay shows. After the
     * overlay's request is granted the overlay hides, but the preview starts only when the screen
     * resumes.
     */
    @Test
    fun cameraPermissionOverlayAsksAndHides() {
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

    /**
     * Denying the request leaves the overlay up and opens this app's system settings page.
     */
    @Test
    fun cameraPermissionDeniedForGoodOpensSettings() {
        val activity = startMirror().get()
        activity.binding.tipsView.performClick()
        idle()
        confirmAndAnswer(activity)
        assertEquals(View.VISIBLE, activity.binding.tipsView.visibility)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    /**
     * With frame 3 and one preview frame, the shutter writes one non-empty file under
     * Pictures/mirror and hands it to the media scanner. It then shows a popup, whose share icon
     * and share button end in a system chooser wrapping ACTION_SEND.
     */
    @Test
    fun shutterSavesFramedPictureAndShowsIt() {
        val activity = startMirror(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).get()
        activity.frameInterface!!.setFrameIndex(3)
        previewFrame()
        activity.binding.takePic.performClick()
        idle()
        val saved = File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "mirror").listFiles()!!
        assertEquals(1, saved.size)
        assertTrue(saved[0].length() > 0)
        // Scanning is reported asynchronously, so it is polled for.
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

    /**
     * With storage denied, no file is written and the settings page is opened.
     */
    @Test
    fun storageDeniedSavesNothing() {
        val activity = startMirror(Manifest.permission.CAMERA).get()
        previewFrame()
        activity.binding.takePic.performClick()
        idle()
        confirmAndAnswer(activity)
        assertNull(File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "mirror").listFiles()?.firstOrNull())
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun fillLightAndDistance() {
        val activity = startMirror(Manifest.permission.CAMERA).get()
        // With fill-light progress 40 the root's foreground becomes argb(90, 105, 95, 30);
        // distance progress 50 sets the mirror's scaleY to 1.5.
        activity.binding.seekbarLight.progress = 40
        assertEquals(android.graphics.Color.argb(90, 105, 95, 30), (activity.binding.rootLayout.foreground as android.graphics.drawable.ColorDrawable).color)
        activity.binding.seekbarDistance.progress = 50
        assertEquals(1.5F, activity.mirrorOne!!.scaleY)
    }

    @Test
    fun pauseAndResumePreview() {
        val activity = startMirror(Manifest.permission.CAMERA).get()
        activity.binding.previewPauseStart.performClick()
        assertFalse(activity.mirrorOne!!.isPreView())
        assertEquals(View.VISIBLE, activity.binding.previewPauseGroup.visibility)
        activity.binding.startButton.performClick()
        assertTrue(activity.mirrorOne!!.isPreView())
        assertEquals(View.GONE, activity.binding.previewPauseGroup.visibility)
    }

    @Test
    fun dividerOverlayToggles() {
        val activity = startMirror(Manifest.permission.CAMERA).get()
        activity.binding.dividerButton.performClick()
        assertEquals(View.VISIBLE, activity.binding.mainDividerView.root.visibility)
        activity.binding.dividerButton.performClick()
        assertEquals(View.GONE, activity.binding.mainDividerView.root.visibility)
    }

    /**
     * A signed-in VIP keeps the saved frame 15, gets the VIP head background and has the
     * subscribe-end badge hidden.
     */
    @Test
    fun signedInVipUserHead() {
        signedInVip("13900000011")
        app.getSharedPreferences("easy_mirror", 0).edit().putInt("mirror_frame", 15).commit()
        val activity = startMirror(Manifest.permission.CAMERA).get()
        waitFor { activity.isVip }
        assertEquals(15, activity.frameInterface!!.getCurFrameId())
        assertEquals(R.drawable.vip_head_backgroud_drawable_1, shadowOf(activity.binding.userHeadView.background).createdFromResId)
        assertEquals(View.GONE, activity.binding.mainUserSubscribeEndTipsView.visibility)
    }

    /**
     * Once the server revokes the saved session, the screen clears the token, drops VIP and shows
     * the subscribe badge.
     */
    @Test
    fun sessionTheServerNoLongerKnowsIsSignedOutAndLosesVip() {
        signedInVip("13900000012")
        server.store.revoke(DataShare.getString("mirror_user_token_key", ""))
        val activity = startMirror(Manifest.permission.CAMERA).get()
        waitFor { DataShare.getString("mirror_user_token_key", "") == "" }
        idle()
        assertFalse(activity.isVip)
        assertEquals(View.VISIBLE, activity.binding.mainUserSubscribeEndTipsView.visibility)
    }

    /**
     * Signed out, the saved frame 12 is not kept and the frame falls back to 0.
     */
    @Test
    fun signedOutUserSeesSubscribeBadgeAndFreeFrame() {
        DataShare.putString("mirror_user_token_key", "")
        app.getSharedPreferences("easy_mirror", 0).edit().putInt("mirror_frame", 12).commit()
        val activity = startMirror(Manifest.permission.CAMERA).get()
        assertFalse(activity.isVip)
        assertEquals(View.VISIBLE, activity.binding.mainUserSubscribeEndTipsView.visibility)
        assertEquals(0, activity.frameInterface!!.getCurFrameId())
    }

    /**
     * A newer release opens the app_update dialog with the release text and shows the update
     * badge.
     */
    @Test
    fun appUpdatePromptAndBadge() {
        server.appUpdate.latest = AppUpdateRoutes.Version("2", "2.0", "2026-12-01", "新的镜框")
        val activity = startMirror(Manifest.permission.CAMERA).get()
        waitFor { activity.supportFragmentManager.findFragmentByTag("app_update") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("app_update") as AppUpdateDialogFragment
        assertEquals("新的镜框", dialog.binding.updateTipsView.text.toString())
        assertEquals(View.VISIBLE, activity.binding.mainAppUpdateTipsView.visibility)
    }

    /**
     * appUpdateResult being set shows that the check has answered; a release older than the app
     * gets neither dialog nor badge.
     */
    @Test
    fun olderReleaseThanTheAppIsNotOffered() {
        server.appUpdate.latest = AppUpdateRoutes.Version("0", "0.9.0", "2020-12-01", "旧版本")
        val activity = startMirror(Manifest.permission.CAMERA).get()
        waitFor { activity.appUpdateResult != null }
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("app_update"))
        assertEquals(View.GONE, activity.binding.mainAppUpdateTipsView.visibility)
    }

    /**
     * A first ad time of now gives no banner. Two days earlier gives one. ad_hide_state set to
     * true suppresses it again.
     */
    @Test
    fun bannerOnlyAfterAuditPeriodAndNotWhenHidden() {
        val activity = startMirror(Manifest.permission.CAMERA).get()
        fun banner() = AdManager.instance.showBannerAd(activity, activity.binding.bannerGroup, "YOUR_BANNER_AD_ID", BannerAdListener())
        val prefs = app.getSharedPreferences("data", 0)
        prefs.edit().putLong("first_ad_time", System.currentTimeMillis()).commit()
        assertNull(banner())
        prefs.edit().putLong("first_ad_time", System.currentTimeMillis() - 2L * 24 * 3600 * 1000).commit()
        assertNotNull(banner())
        prefs.edit().putBoolean("ad_hide_state", true).commit()
        assertNull(banner())
    }

    @Test
    fun screenOffIsNoted() {
        BaseActivity.screenOffShow = false
        startMirror(Manifest.permission.CAMERA)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle()
        assertTrue(BaseActivity.screenOffShow)
    }

    @Test
    fun faceAndAgeButtonsSwitchTheOverlay() {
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

    /**
     * All events of one gesture share downTime and keep y at 400; only x and the event time
     * change.
     */
    private fun touch(view: View, action: Int, x: Float, time: Long) {
        val event = MotionEvent.obtain(downTime, downTime + time, action, x, 400F, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /**
     * Set at the start of each gesture and read by every touch in it.
     */
    private var downTime = 0L

    private fun tap(view: View) {
        downTime = SystemClock.uptimeMillis()
        touch(view, MotionEvent.ACTION_DOWN, 200F, 0)
        touch(view, MotionEvent.ACTION_UP, 200F, 50)
    }

    /** A quick horizontal fling across the mirror; left moves the finger to the left. */
    private fun swipe(activity: MirrorActivity, left: Boolean) {
        // The finger moves 350 px in 20 ms. The 400 ms of looper time afterwards lets any delayed
        // handling and animation run.
        val view = activity.binding.mirrorLayout
        downTime = SystemClock.uptimeMillis()
        val from = if (left) 400F else 50F
        val to = if (left) 50F else 400F
        touch(view, MotionEvent.ACTION_DOWN, from, 0)
        touch(view, MotionEvent.ACTION_MOVE, (from + to) / 2, 10)
        touch(view, MotionEvent.ACTION_UP, to, 20)
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
    }

    /**
     * Idling 400 ms, longer than Android's default 300 ms double-tap timeout, lets a lone tap be
     * handled as a single tap.
     */
    private fun singleTap(activity: MirrorActivity) {
        tap(activity.binding.mirrorLayout)
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
    }

    /**
     * A second tap 150 ms after the first is inside the double-tap timeout, so the pair counts as
     * a double tap.
     */
    private fun doubleTap(activity: MirrorActivity) {
        tap(activity.binding.mirrorLayout)
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS)
        tap(activity.binding.mirrorLayout)
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
    }

    /**
     * Dates the first ad two days back and clears the hide flag, the state in which the banner
     * test got an ad.
     */
    private fun afterAuditPeriod() {
        app.getSharedPreferences("data", 0).edit().putLong("first_ad_time", System.currentTimeMillis() - 2L * 24 * 3600 * 1000)
            .putBoolean("ad_hide_state", false).commit()
    }

    private fun vipTipsShown(activity: MirrorActivity) = activity.supportFragmentManager.findFragmentByTag("vip") is UserSettingsTipsDialogFragment

    /**
     * The first single tap hides the top area and the shutter as INVISIBLE, keeping their space;
     * the second shows the top and bottom areas again.
     */
    @Test
    fun singleTapHidesAndShowsControls() {
        val activity = startMirror(Manifest.permission.CAMERA).get()
        singleTap(activity)
        assertTrue(activity.isHideButton)
        assertEquals(View.INVISIBLE, activity.binding.topArea.visibility)
        assertEquals(View.INVISIBLE, activity.binding.takePic.visibility)
        singleTap(activity)
        assertEquals(View.VISIBLE, activity.binding.topArea.visibility)
        assertEquals(View.VISIBLE, activity.binding.bottomArea.visibility)
    }

    /**
     * A VIP subscription that ended in 2020 clears ad_hide_state and turns the screen watermark
     * and the application's watermark back on.
     */
    @Test
    fun endedSubscriptionGivesBackAdsAndTheWatermark() {
        signedInVip("13955556666", "2020-06-01 00:00:00")
        DataShare.putBoolean("ad_hide_state", true)
        DataShare.putBoolean("screen_water_state", false)
        MirrorApplication.instance!!.easyJoyWaterMarkOpen = false
        startMirror(Manifest.permission.CAMERA)
        waitFor { !DataShare.getBoolean("ad_hide_state") }
        assertTrue(DataShare.getBoolean("screen_water_state", false))
        assertTrue(MirrorApplication.instance!!.easyJoyWaterMarkOpen)
    }

    /**
     * A double tap while the controls are hidden pauses the preview. The screen being paused and
     * resumed must not restart it, and the pause button keeps its start icon.
     */
    @Test
    fun doubleTapPauseStaysPausedAfterAResume() {
        val controller = startMirror(Manifest.permission.CAMERA)
        val activity = controller.get()
        singleTap(activity)
        doubleTap(activity)
        // a permission dialog or a trip to the background pauses the screen
        controller.pause().resume()
        assertFalse(activity.mirrorOne!!.isPreView())
        assertEquals(R.drawable.mirror_start_icon, shadowOf(activity.binding.previewPauseStart.drawable).createdFromResId)
    }

    /**
     * A double tap does nothing while the controls show. Once a single tap hides them, a double
     * tap pauses the preview, and a further double tap on the paused frame saves one picture.
     */
    @Test
    fun doubleTapWithControlsHiddenPausesThenSaves() {
        val activity = startMirror(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).get()
        doubleTap(activity)
        assertTrue("controls shown: double tap does nothing", activity.mirrorOne!!.isPreView())
        singleTap(activity)
        doubleTap(activity)
        assertFalse(activity.mirrorOne!!.isPreView())
        assertEquals(R.drawable.mirror_start_icon, shadowOf(activity.binding.previewPauseStart.drawable).createdFromResId)
        previewFrame()
        doubleTap(activity)
        assertEquals(1, File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "mirror").listFiles()!!.size)
    }

    /**
     * Signed out on frame 8, a left swipe goes to 9. A second one stays at 9 and opens the vip
     * dialog, and a right swipe returns to 8.
     */
    @Test
    fun swipeChangesFrameAndStopsAtFreeFramesForNonVip() {
        DataShare.putString("mirror_user_token_key", "")
        app.getSharedPreferences("easy_mirror", 0).edit().putInt("mirror_frame", 8).commit()
        val activity = startMirror(Manifest.permission.CAMERA).get()
        swipe(activity, left = true)
        assertEquals(9, activity.frameInterface!!.getCurFrameId())
        swipe(activity, left = true)
        assertEquals(9, activity.frameInterface!!.getCurFrameId())
        assertTrue(vipTipsShown(activity))
        swipe(activity, left = false)
        assertEquals(8, activity.frameInterface!!.getCurFrameId())
    }

    /**
     * After the ad start period, the first swipe only counts to 1. The second moves from frame 0
     * to 2, asks for an interstitial and resets the count to 0.
     */
    @Test
    fun everySecondSwipeAsksForAnInterstitial() {
        afterAuditPeriod()
        val activity = startMirror(Manifest.permission.CAMERA).get()
        swipe(activity, left = true)
        assertNull(activity.interstitialAd)
        assertEquals(1, activity.slideFrameNumber)
        swipe(activity, left = true)
        assertEquals(2, activity.frameInterface!!.getCurFrameId())
        assertNotNull(activity.interstitialAd)
        assertEquals(0, activity.slideFrameNumber)
        // the stand-in has no ad and answers with an error, so the next pair may ask again
        assertFalse(activity.isShowInterstitialAD)
    }

    /**
     * The frame list opens from the frame button. Frame 3 can be picked and shows the watermark.
     * Frame 12 is refused while signed out, so the frame stays 3 and the vip dialog opens.
     */
    @Test
    fun framePickerAndVipLimit() {
        DataShare.putString("mirror_user_token_key", "")
        val activity = startMirror(Manifest.permission.CAMERA).get()
        activity.binding.frameButton.performClick()
        idle()
        assertEquals(View.VISIBLE, activity.binding.frameRecyclerView.visibility)
        val list = activity.binding.frameRecyclerView
        // all 17 frames side by side
        fun item(position: Int): View {
            // A 20000 px wide layout gives every adapter position a bound view holder, so any item
            // can be clicked.
            list.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 20000, 200)
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
        item(3).performClick()
        assertEquals(3, activity.frameInterface!!.getCurFrameId())
        assertTrue(activity.binding.mirrorLayout.isWaterMarkShow)
        item(12).performClick()
        idle()
        assertEquals(3, activity.frameInterface!!.getCurFrameId())
        assertTrue(vipTipsShown(activity))
    }

    /**
     * The popup's image menu flips the mirror to scaleX -1 and saves that state. Signed out, the
     * floating-mirror menu offers VIP instead of leaving, and confirming the offer starts sign-in.
     */
    @Test
    fun modulePopupFlipAndFloatingMirrorGate() {
        DataShare.putString("mirror_user_token_key", "")
        DataShare.putBoolean("mirror_image_state_key", false)
        val activity = startMirror(Manifest.permission.CAMERA).get()
        activity.binding.moreButton.performClick()
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<View>(R.id.image_menu).performClick()
        assertEquals(-1F, activity.mirrorOne!!.scaleX)
        assertTrue(DataShare.getBoolean("mirror_image_state_key"))
        popup.contentView.findViewById<View>(R.id.mirror_float_menu).performClick()
        idle()
        assertTrue(vipTipsShown(activity))
        assertFalse(activity.isFinishing)
        // signed out: confirming the offer leads to sign-in
        (activity.supportFragmentManager.findFragmentByTag("vip") as UserSettingsTipsDialogFragment).binding.confirmButton.performClick()
        assertEquals(UserSignInActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun userButtonOpensPersonalCentre() {
        val activity = startMirror(Manifest.permission.CAMERA).get()
        activity.binding.userButton.performClick()
        assertEquals(UserSettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * An account holding only a QQ id signs in through the VIP offer. When the sign-in result
     * comes back, the screen offers account_complete. Submitting a phone and password sets the
     * account's phone, and the saved token is replaced.
     */
    @Test
    fun accountCompletionAfterSignIn() {
        DataShare.putString("mirror_user_token_key", "")
        val account = server.store.createAccount(null, null)
        server.store.bindThird(account, "qq", "qq-completion")
        val activity = startMirror(Manifest.permission.CAMERA).get()
        activity.showNoVipTips()
        idle()
        (activity.supportFragmentManager.findFragmentByTag("vip") as UserSettingsTipsDialogFragment).binding.confirmButton.performClick()
        val signIn = shadowOf(activity).nextStartedActivityForResult
        // signed in with QQ on the sign-in screen
        val token = server.store.openSession(account, "device", true)!!
        DataShare.putString("mirror_user_token_key", token)
        // The session is opened and saved by the test itself, standing for what the sign-in screen
        // would have done before returning.
        shadowOf(activity).receiveResult(signIn.intent, IntentExtras.USER_SIGN_IN_RESULT, null)
        waitFor { activity.supportFragmentManager.findFragmentByTag("account_complete") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("account_complete") as AccountCompleteDialogFragment
        dialog.binding.telView.setText("13900000013")
        dialog.binding.passwordView.setText("abc12345")
        dialog.binding.confirmButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "已完善账号" }
        assertEquals("13900000013", account.account)
        assertTrue(DataShare.getString("mirror_user_token_key", "") != token)
    }

    /**
     * A VIP with storage and overlay permission who picks the floating mirror finishes this screen
     * and starts MirrorFloatService.
     */
    @Test
    fun vipWithPermissionsOpensFloatingMirror() {
        signedInVip("13900000010")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowSettings.setCanDrawOverlays(true)
        val activity = startMirror(Manifest.permission.CAMERA).get()
        waitFor { activity.isVip }
        activity.binding.moreButton.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.mirror_float_menu).performClick()
        assertTrue(activity.isFinishing)
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component!!.className }.toList()
        assertTrue(started.contains(MirrorFloatService::class.java.name))
    }

    /**
     * Without storage permission, denying the request keeps the mirror open and sends the user to
     * the settings page.
     */
    @Test
    fun vipWithoutStorageDeniedStaysOnTheMirror() {
        signedInVip("13900000012")
        ShadowSettings.setCanDrawOverlays(true)
        val activity = startMirror(Manifest.permission.CAMERA).get()
        waitFor { activity.isVip }
        activity.binding.moreButton.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.mirror_float_menu).performClick()
        idle()
        confirmAndAnswer(activity)
        assertFalse(activity.isFinishing)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
