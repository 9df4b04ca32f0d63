/*
 * Converts between Uri and file path. Content Uris are resolved through ImageUtils.getFilePath, a
 * null Uri gives null, and any other Uri yields its path part. A file path is turned into a
 * content Uri under the app's FileProvider authority.
 */
package ej.easyjoy.easymirror.common;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Uri to file path and back, used by ImageUtils.
 */
public class UriUtils {

    public static String getRealFilePath(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return ImageUtils.getFilePath(activity, uri);
        }
        return uri.getPath();
    }

    public static Uri getUriFromFilePath(Activity activity, String path) {
        // The authority string must match a provider declared for the app, or getUriForFile
        // throws.
        return FileProvider.getUriForFile(activity, "ej.easyjoy.easymirror.fileProvider", new File(path));
    }
}
