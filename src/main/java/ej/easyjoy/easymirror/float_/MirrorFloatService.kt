/*
 * Ties the floating mirror's lifetime to a started service: starting it shows the camera preview
 * overlay and stopping it hides the overlay. The static helpers are the entry points, so callers
 * never build the intents themselves.
 */
package ej.easyjoy.easymirror.float_

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

/**
 * Keeps the floating mirror (MirrorFloatController's overlay window) shown while it runs.
 */
class MirrorFloatService : Service() {

    companion object {
        fun showMirrorFloatView(context: Context) {
            // Repeated starts each reach onStartCommand and call showCameraPreview again on the
            // same shared controller.
            context.startService(Intent(context, MirrorFloatService::class.java))
        }

        fun closeMirrorFloatView(context: Context) {
            context.stopService(Intent(context, MirrorFloatService::class.java))
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        MirrorFloatController.getInstance(applicationContext).showCameraPreview()
        // Not sticky, so if the system kills the process the service is not recreated and the
        // overlay stays gone.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Hides the preview before the service is torn down, so stopping the service always
        // removes the overlay.
        MirrorFloatController.getInstance(applicationContext).hideCameraPreview()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
