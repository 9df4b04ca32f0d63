/*
 * Walks the app's start-up as a device launch does. It opens the single launcher activity and
 * agrees to any privacy dialog. It lets three seconds of main-looper time pass and logs the
 * services started. It then builds whatever activity the current one started next, until none
 * follows. The last screen is drawn into target/app-start.png. Each step resolves the activity
 * class through the package manager from the intent the previous activity started.
 */
package ej.easyjoy.easymirror

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Camera
import android.os.Looper
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import ej.easyjoy.common.base.PrivacyDialogFragment
import ej.easyjoy.server.MirrorServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (not a test; surefire's default includes skip it):
 * `mvn -q -o test -Dtest=AppStart`. Starts the company server replacement on loopback, runs the app from the launcher intent as a phone does, agrees to
 * the privacy dialog, follows every activity started, prints each one and writes target/app-start.png.
 * NATIVE graphics because LEGACY draws nothing into the PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        println("[start] company server replacement at ${MirrorServer.startLocal().url}")
        val app = RuntimeEnvironment.getApplication()
        // The device: a front camera, and the user allows the camera.
        val info = Camera.CameraInfo()
        // A front camera mounted at 270 degrees, with the camera permission granted, so the mirror
        // screen can open a preview as on a phone.
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT
        info.orientation = 270
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, info)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails unless the package declares exactly one launcher activity.
        var intent = launcher.setClassName(app, app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name)
        var activity: Activity? = null
        while (true) {
            val name = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
            println("[start] activity: $name")
            val dialog = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
                ?.filterIsInstance<PrivacyDialogFragment>()?.firstOrNull()
            if (dialog != null) {
                println("[start] privacy dialog shown: agree")
                dialog.requireView().findViewById<Button>(R.id.privacy_agree_button).performClick()
            }
            // Advances the clock three seconds so delayed posts of up to that long run, timed
            // navigation included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            // generateSequence stops at the first null, so this drains every service start queued
            // so far.
            generateSequence { shadowOf(app).nextStartedService }.forEach { println("[start] service: ${it.component?.className}") }
            // The walk ends when the current activity started nothing further; that activity is
            // the one drawn.
            intent = shadowOf(activity).nextStartedActivity ?: break
        }
        val root = activity!!.window.decorView
        // Sized to the decor view after setup; ARGB_8888 keeps full colour and alpha for the PNG.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/app-start.png")
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] last screen: ${activity.javaClass.name} -> ${png.absolutePath}")
    }
}
