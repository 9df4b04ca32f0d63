/*
 * Schedules an hourly reminder notification on a main-looper Handler and opens ProcessActivity
 * whenever the screen turns off. onStartCommand reads the NOTIFY_TYPE extra: OUT_MIRROR queues the
 * first reminder an hour ahead, IN_MIRROR drops any queued one, and both store a due time under
 * NOTIFY_TIME through Utils.put. Each handled message posts or updates notification id 0, queues
 * the next message an hour later and stores that new due time. On screen off, startNotifyDelay
 * reads the stored time back and requeues the reminder only if it still lies ahead, so that stored
 * value is the state these paths share.
 */
package ej.easyjoy.easymirror.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import ej.easyjoy.easymirror.LogoActivity;
import ej.easyjoy.easymirror.ProcessActivity;
import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.common.ScreenListener;
import ej.easyjoy.easymirror.common.Utils;

import java.util.Random;

/**
 * Started service that shows an hourly reminder notification while the user is out of the mirror,
 * and opens ProcessActivity when the screen turns off. Due times are kept on the wall clock, so a
 * stored one still holds after a reboot.
 */
public class NotifyService extends Service {
    /**
     * Built on the first reminder and reused afterwards, with only the content text changed on
     * later ones.
     */
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotificationManager;
    private Notification notification;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private ScreenListener listener;

    public static final int COUNT_NOTIFY  = 123;
    /**
     * Values of the NOTIFY_TYPE extra; a start intent without the extra counts as IN_MIRROR.
     */
    public static final int IN_MIRROR = 121;
    public static final int OUT_MIRROR = 122;

    public static final String NOTIFY_TYPE = "get_notify_type";

    private int count = 1;
    /**
     * Index of the hint shown last; it starts at 0, so the first hint picked is never index 0.
     */
    private int oldHintIndex;

    private static final String NOTIFY_TIME = "notification_time";

    /**
     * Draws random indices until one differs from the last: with three hints and last index 1, a
     * draw of 1 is retried and a draw of 2 is returned and remembered. Random.nextInt throws on an
     * empty array.
     */
    private String getHintString(String[] notify_hint) {
        int hintIndex = new Random().nextInt(notify_hint.length);
        if (hintIndex == oldHintIndex){
            return getHintString(notify_hint);
        }else {
            oldHintIndex = hintIndex;
            return notify_hint[hintIndex];
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        listener = new ScreenListener(this);
        listener.begin(new ScreenListener.ScreenStateListener() {
            @Override
            public void onScreenOn() {

            }

            @Override
            public void onScreenOff() {
                Intent processIntent = new Intent(NotifyService.this, ProcessActivity.class);
                // Starting an activity from a service needs FLAG_ACTIVITY_NEW_TASK; SINGLE_TOP
                // reuses ProcessActivity if it is already on top.
                processIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                processIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(processIntent);
                startNotifyDelay("onScreenOff");
            }

            @Override
            public void onUserPresent() {

            }
        });

    }

    /**
     * Restores the queued reminder from the stored due time: a time 20 minutes ahead queues a
     * message delayed 20 minutes, while a past time, such as the one IN_MIRROR stores, queues
     * nothing. The tag argument is not read.
     */
    private void startNotifyDelay(String tag) {
        long lastNotifyTime = (long) Utils.get(NotifyService.this, NOTIFY_TIME, 0L);
        if (lastNotifyTime > System.currentTimeMillis()) {
            // Clears any queued message first so at most one reminder is pending.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, lastNotifyTime - System.currentTimeMillis());
        }
    }

    /**
     * Every message, whatever its what value, shows one reminder and then queues the next.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String[] notify_hint = getResources().getStringArray(R.array.notify_hint);
            if(mNotificationManager == null) {
                mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            // The first message creates the channel, builder and notification; later ones only
            // swap the hint text.
            if(mBuilder == null && notification == null) {
                Intent resultIntent = new Intent(NotifyService.this, LogoActivity.class);
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(NotifyService.this,0,resultIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Channels are required from Android O on; the builder below uses the same id.
                    mNotificationManager.createNotificationChannel(new NotificationChannel("mirror_notify_id", getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
                }
                mBuilder = new NotificationCompat.Builder(NotifyService.this, "mirror_notify_id");
                mBuilder.setContentTitle(getResources().getString(R.string.app_name))
                        .setContentText(getHintString(notify_hint))
                        .setContentIntent(pendingIntent)
                        .setTicker(getResources().getString(R.string.app_name))
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_MAX)
                        .setAutoCancel(true)
                        .setOngoing(false)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setSmallIcon(R.mipmap.ic_launcher);
                notification = mBuilder.build();
                // FLAG_INSISTENT makes the sound repeat until the notification is opened or
                // dismissed; later updates built from mBuilder do not carry this flag.
                notification.flags |= Notification.FLAG_INSISTENT;
                // Reusing id 0 replaces the previous reminder instead of stacking them.
                mNotificationManager.notify(0,notification);
            }else if(mBuilder != null && notification != null) {
                mBuilder.setContentText(getHintString(notify_hint));
                mNotificationManager.notify(0,mBuilder.build());
            }
            Utils.logEvent(NotifyService.this,"Notify");
            count = count + 1;
            long nextNotifyTime = System.currentTimeMillis() + 60 * 60 * 1000L;
            // Rescheduling itself keeps reminders coming hourly until IN_MIRROR or onDestroy
            // clears the queue.
            handler.sendEmptyMessageDelayed(0, 60 * 60 * 1000L);
            // The stored value is on the wall clock, which a reboot does not restart, so that
            // startNotifyDelay can compare it with now.
            Utils.put(NotifyService.this, NOTIFY_TIME, nextNotifyTime);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as START_STICKY restarts deliver, leaves the queue and the stored time
        // untouched.
        if (intent != null){
            int notifyType = intent.getIntExtra(NOTIFY_TYPE, IN_MIRROR);
            if (notifyType == OUT_MIRROR) {
                // Leaving the mirror replaces any pending reminder with one an hour later and
                // persists that time.
                long nextNotifyTime = System.currentTimeMillis() + 60* 60 *1000L;
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(0, 60* 60 *1000L);
                Utils.put(NotifyService.this, NOTIFY_TIME, nextNotifyTime);
            }else if (notifyType == IN_MIRROR) {
                handler.removeCallbacksAndMessages(null);
                // Storing the current time makes the next startNotifyDelay see a past time and
                // queue nothing.
                Utils.put(NotifyService.this, NOTIFY_TIME, System.currentTimeMillis());
            }
        }
        // Asks the system to recreate the service after it is killed.
        return Service.START_STICKY;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener.unregisterListener();
        // Drops queued reminders so none fires after the service is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
}
