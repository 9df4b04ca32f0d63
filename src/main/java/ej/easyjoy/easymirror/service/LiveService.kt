/*
 * Foreground service that shows a low-importance notification and listens to the accelerometer for
 * shakes. startLiveService starts it, as a foreground service on Android O and later; onCreate
 * registers the sensor listener and posts the notification, and onDestroy unregisters.
 * onSensorChanged counts X-axis sign reversals stronger than 12 m/s² and, after four within 1.5
 * seconds, opens MirrorActivity when the app is not previewing and the shake_open_state preference
 * is true.
 */
package ej.easyjoy.easymirror.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import ej.easyjoy.easymirror.MirrorActivity
import ej.easyjoy.easymirror.MirrorApplication
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.common.DataShare

class LiveService : Service(), SensorEventListener {
    /**
     * Magnitude in m/s² that an axis reading must exceed to count as a swing.
     */
    private val DEFAULT_SHAKE_VALUE = 12f
    /**
     * Starts positive, so the first counted X swing must be negative, below -12.
     */
    private var lastAX = 1.0f

    private var lastAY = 0f
    private var lastAZ = 0f
    private var mBuilder: NotificationCompat.Builder? = null

    private var mNotificationManager: NotificationManager? = null
    private var notificationId: Int = 1
    private var notification: Notification? = null
    private var sensorManager: SensorManager? = null
    private var handler: Handler = Handler()

    companion object {
        fun startLiveService(context: Context) {
            val service = Intent(context, LiveService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(service)
            } else {
                context.startService(service)
            }
        }

        fun stopLiveService(context: Context) {
            val service = Intent(context, LiveService::class.java)
            context.stopService(service)
        }
    }

    override fun onCreate() {
        super.onCreate()
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        sensorManager!!.registerListener(this, sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_UI)
        if (mNotificationManager == null) {
            mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        if (mBuilder == null && notification == null) {
            val intent = Intent()
            intent.action = "action_ej_easyjoy_mirror_main"
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            val requestCode = 0
            // FLAG_IMMUTABLE gives the explicit mutability that Android 12 and later require for a
            // PendingIntent.
            val mPendingIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels are required from Android O on; creating one again with the same id
                // adds no second channel.
                mNotificationManager!!.createNotificationChannel(NotificationChannel("mirror_notification_id", resources.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
                mBuilder = NotificationCompat.Builder(this, "mirror_notification_id")
            } else {
                mBuilder = NotificationCompat.Builder(this)
            }
            val notifyRemoteViews = RemoteViews(packageName, R.layout.notification_live_service_layout)
            mBuilder!!.setContentTitle(resources.getString(R.string.app_name)).setSmallIcon(R.mipmap.notification_icon)
                    .setCustomContentView(notifyRemoteViews).setContentIntent( mPendingIntent)
                    .setWhen(System.currentTimeMillis()).setAutoCancel(true).setOngoing(false)
                    .setOnlyAlertOnce(true)

            notification = mBuilder!!.build()
        }
        // After startForegroundService, the system expects this call shortly after the service
        // starts, otherwise it raises an error.
        startForeground(notificationId, notification!!)
        mNotificationManager!!.notify(notificationId, notification)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops sensor callbacks once the service is gone.
        sensorManager?.unregisterListener(this)
    }

    // 上次检测时间
    private var mLastTimestamp: Long = 0
    private var mShakeStartTime: Long = 0
    private var customShakeCount = 0
    private var isHasShakeStart = false

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        if (isHasShakeStart) return
        // Sensor timestamps are in nanoseconds, so the 500 threshold below spans 500 ns of sensor
        // time.
        val currentTime = sensorEvent.timestamp
        val gabOfTime = currentTime - mLastTimestamp
        if (gabOfTime < 500) return
        val values = sensorEvent.values
        var x = values[0]
        var y = values[1]
        var z = values[2]
        // Removing gravity makes a device lying flat read about 0 on Z.
        z -= SensorManager.GRAVITY_EARTH
        mLastTimestamp = sensorEvent.timestamp

        // Only direction changes on the X axis count towards a shake
        if (Math.abs(x) > DEFAULT_SHAKE_VALUE && lastAX * x <= 0) {
            // The start time is taken only at the first counted swing of a burst.
            if (mShakeStartTime == 0L) {
                mShakeStartTime = System.currentTimeMillis()
            }
            lastAX = x
            customShakeCount++
        } else if (Math.abs(y) > DEFAULT_SHAKE_VALUE && lastAY * y <= 0) {
            // Y and Z reversals only update their last value and never add to the count; they are
            // checked only when X did not qualify.
            lastAY = y
        } else if (Math.abs(z) > DEFAULT_SHAKE_VALUE && lastAZ * z <= 0) {
            lastAZ = z
        }

        // With no swing counted, mShakeStartTime is 0 and this is true, so the state is cleared;
        // once a burst has started, it is dropped after 1.5 s of wall-clock time.
        if (System.currentTimeMillis() - mShakeStartTime > 1500) {
            mShakeStartTime = 0
            customShakeCount = 0
            return
        }

        // Example: X readings of -13, 14, -15 and 13 within 1.5 s each flip the sign against
        // lastAX, so the count reaches 4 and this branch runs.
        if (customShakeCount >= 4) {
            isHasShakeStart = true
            customShakeCount = 0
            val mirrorApplication = MirrorApplication.instance
            // While isPreViewing is true, a shake does nothing.
            if (mirrorApplication!!.isPreViewing) {// 预览界面
            } else {// 非预览界面
                val state =DataShare.getBoolean("shake_open_state")
                if (state){
                    val mIntent = Intent(this, MirrorActivity::class.java)
                    // NEW_TASK is needed to start an activity from a service context;
                    // REORDER_TO_FRONT brings an existing MirrorActivity forward.
                    mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    startActivity(mIntent)
                }
            }
            isHasShakeStart = false
        }
    }
}
