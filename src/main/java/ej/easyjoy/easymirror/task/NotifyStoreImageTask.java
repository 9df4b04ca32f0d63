/*
 * A Runnable that hands one path to MediaScannerConnection.scanFile, typed as JPEG, with no
 * completion callback.
 */
package ej.easyjoy.easymirror.task;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Tells the media store about a saved picture so that galleries list it.
 */
public class NotifyStoreImageTask implements Runnable {
    private Context context;
    private String path;

    public NotifyStoreImageTask(Context context, String path) {
        // Only the application context is kept, so a queued task holds no reference to an
        // activity.
        this.context = context.getApplicationContext();
        this.path = path;
    }

    @Override
    public void run() {
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/jpeg"}, null);
    }
}
