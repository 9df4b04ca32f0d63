/*
 * Drives the app's background pieces under Robolectric: the floating mirror overlay service, the
 * long-running service with its foreground notification and shake detector, the reminder service
 * fed by the mirror screen's lifecycle, and the sensitive-permission dialog. Each test builds its
 * component through a Robolectric controller and then reads the results from shadows: views added
 * to the window manager, the queues of started and stopped services and activities, posted
 * notifications and drawable resource ids. Camera and sensor hardware are registered on the
 * shadows before the component is created, so that they are present while it starts. Timed
 * behaviour is reached by idling the main looper over fake time.
 */
package ej.easyjoy.easymirror

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.float_.MirrorFloatCameraPreview
import ej.easyjoy.easymirror.float_.MirrorFloatService
import ej.easyjoy.easymirror.permission.SensitivePermissionsDialogFragment
import ej.easyjoy.easymirror.service.LiveService
import ej.easyjoy.easymirror.service.NotifyService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    /**
     * The shared application; its shadow queues every started or stopped service and activity, and
     * each next...() call removes and returns the head of that queue, or null when it is empty.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Registers one front-facing camera under the id CAMERA_FACING_FRONT, so the id reported as
     * last opened can be compared with the facing constant directly; it must run before the code
     * under test looks for cameras.
     */
    private fun frontCamera() {
        val info = Camera.CameraInfo()
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT
        info.orientation = 270
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, info)
    }

    /** The floating mirror shows an overlay window with the front camera, its divider, and goes back to the main screen. */
    @Test
    fun floatingMirrorShowsOverlayAndCloses() {
        frontCamera()
        // No flags and start id 1; the overlay must already be attached when startCommand returns,
        // since the window manager is read straight after.
        val service = Robolectric.buildService(MirrorFloatService::class.java).create().startCommand(0, 1)
        // Robolectric's window manager shadow keeps every view added through addView, which is how
        // the overlay is found without any activity.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE))
        // single() fails both when no preview was attached and when the service attached more than
        // one.
        val preview = windows.views.filterIsInstance<MirrorFloatCameraPreview>().single()
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, (preview.layoutParams as WindowManager.LayoutParams).type)
        // Robolectric never creates a real surface, so the texture listener is called by hand with
        // a 540x960 size; the camera check comes after this call so the listener has already run
        // when it is made.
        preview.binding.surfaceView.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 540, 960)
        // Holds only because frontCamera registered the front camera under the id equal to
        // CAMERA_FACING_FRONT.
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId())
        preview.binding.dividerButton.performClick()
        assertEquals(View.VISIBLE, preview.binding.mainDividerView.visibility)
        // Back to the main screen: the overlay service is stopped and the mirror opens.
        preview.binding.mainButton.performClick()
        // Robolectric records the stop request without running the service's teardown, so the
        // overlay is still attached here and the controller is destroyed separately below.
        assertEquals(MirrorFloatService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(MirrorActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        service.destroy()
        // After onDestroy the window manager shadow must no longer list the preview.
        assertTrue(windows.views.none { it is MirrorFloatCameraPreview })
    }

    /** The live service's foreground notification is on its channel; a shake opens the mirror only when it is not showing. */
    @Test
    fun liveServiceNotificationAndShakeToOpen() {
        val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // The accelerometer is added before the service is created, so it already exists when the
        // service is created.
        shadowOf(sensorManager).addSensor(accelerometer)
        // The shake switch is turned on through DataShare before creation.
        DataShare.putBoolean("shake_open_state", true)
        // Only create() runs, with no start command: the channel and foreground notification are
        // checked right after creation.
        val service = Robolectric.buildService(LiveService::class.java).create().get()
        val notificationManager = app.getSystemService(NotificationManager::class.java)
        assertNotNull(notificationManager.getNotificationChannel("mirror_notification_id"))
        assertEquals("mirror_notification_id", shadowOf(service).lastForegroundNotification.channelId)
        // Sensor timestamps are in nanoseconds: each event lands 100 ms after the previous one,
        // and time keeps growing across both shakes, so the second shake's events all come after
        // the first's.
        var time = 0L
        // Four readings swing x through -13, 14, -12.5 and 13 while z holds 9.8, gravity for a
        // phone lying flat; each event is delivered to every listener registered on the sensor
        // manager.
        fun shake() = floatArrayOf(-13f, 14f, -12.5f, 13f).forEach { x ->
            time += 100_000_000L
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(floatArrayOf(x, 0f, 9.8f)).setTimestamp(time).build())
        }
        MirrorApplication.instance!!.isPreViewing = true
        shake()
        // With the preview showing, the same shake must start nothing, so the started-activity
        // queue is still empty.
        assertNull(shadowOf(app).nextStartedActivity)
        MirrorApplication.instance!!.isPreViewing = false
        shake()
        assertEquals(MirrorActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** Leaving the mirror arms the reminder (122), coming back cancels it (121); screen-off opens ProcessActivity. */
    @Test
    fun mirrorLifecycleDrivesReminder() {
        frontCamera()
        // type 0 is passed as an intent extra; setup() runs the activity through create, start and
        // resume.
        val mirror = Robolectric.buildActivity(MirrorActivity::class.java, Intent(app, MirrorActivity::class.java).putExtra("type", 0)).setup()
        // The missing-extra default of 0 keeps this from passing when no type is sent.
        assertEquals(NotifyService.IN_MIRROR, shadowOf(app).nextStartedService.getIntExtra(NotifyService.NOTIFY_TYPE, 0))
        mirror.pause()
        val out = shadowOf(app).nextStartedService
        assertEquals(NotifyService.OUT_MIRROR, out.getIntExtra(NotifyService.NOTIFY_TYPE, 0))

        // Robolectric does not run started services by itself, so the reminder service is built
        // here and fed the intents the mirror screen sent.
        val notify = Robolectric.buildService(NotifyService::class.java).create()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // OUT_MIRROR followed at once by IN_MIRROR: after 61 minutes of fake time nothing may be
        // posted.
        notify.withIntent(out).startCommand(0, 1)
        notify.withIntent(Intent(app, NotifyService::class.java).putExtra(NotifyService.NOTIFY_TYPE, NotifyService.IN_MIRROR)).startCommand(0, 2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61))
        assertEquals(0, notifications.allNotifications.size)
        // A lone OUT_MIRROR, followed by the same 61-minute wait, must post exactly one
        // notification.
        notify.withIntent(out).startCommand(0, 3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61))
        assertEquals(1, notifications.allNotifications.size)
        // The text is checked against the whole notify_hint array, so any one of its entries
        // passes.
        assertTrue(app.resources.getStringArray(R.array.notify_hint).contains(
            shadowOf(notifications.getNotification(0)).contentText.toString()))

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // The broadcast is only delivered to registered receivers once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ProcessActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** Each row of the sensitive-permission dialog shows its own permission's state. */
    @Test
    fun sensitivePermissionRowsShowTheirOwnState() {
        // Only fine location is granted, so exactly one row should show the open icon; the other
        // two prove each row reads its own permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = SensitivePermissionsDialogFragment()
        dialog.show(activity.supportFragmentManager, "sensitive")
        // show() commits the fragment asynchronously; idling lets its view and binding exist
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.mipmap.permission_open_icon, shadowOf(dialog.binding.locationStateView.drawable).createdFromResId)
        assertEquals(R.mipmap.permission_closed_icon, shadowOf(dialog.binding.storageStateView.drawable).createdFromResId)
        assertEquals(R.mipmap.permission_closed_icon, shadowOf(dialog.binding.cameraStateView.drawable).createdFromResId)
    }
}
