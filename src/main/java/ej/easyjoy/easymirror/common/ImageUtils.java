/*
 * Static bitmap helpers for the mirror screen: a radial magnifying warp, system crop requests,
 * album copies into app storage, and the save path that draws frames, face-age overlays or
 * watermarks onto a capture before writing it as JPEG. saveMirrorPic trims the capture and adds
 * its overlay, then calls saveBmp. saveBmp optionally stamps a logo, writes through saveFile and
 * tags EXIF location. Afterwards saveMirrorPic recycles the capture and queues a
 * NotifyStoreImageTask. A static Uri is set by copyImageUri and read by getCurrentUri, so the copy
 * must run before the read.
 */
package ej.easyjoy.easymirror.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import androidx.exifinterface.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import ej.easyjoy.easymirror.MirrorApplication;
import ej.easyjoy.easymirror.frame.FrameInterface;
import ej.easyjoy.easymirror.task.NotifyStoreImageTask;
import ej.easyjoy.easymirror.task.TaskManager;
import ej.easyjoy.easymirror.view.FaceView;
import ej.easyjoy.easymirror.view.MirrorFrameLayout;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {
    /**
     * These are request codes for startActivityForResult; cropImageUri sends REQUEST_CODE_CROP, so
     * its result comes back tagged 5003.
     */
    public static final int REQUEST_CODE_FROM_CAMERA = 5001;
    public static final int REQUEST_CODE_FROM_ALBUM = 5002;
    public static final int REQUEST_CODE_CROP = 5003;

    private static Uri imageUriFromCamera;
    /**
     * This holds the uri of the latest album copy, written by copyImageUri and returned by
     * getCurrentUri, and it is null until the first copy. Because it is static, it is shared
     * across activities and each copy overwrites it.
     */
    private static Uri imageUriFromALBUM;

    /**
     * Returns a new RGB_565 bitmap in which pixels within d of (x, y) are resampled from points
     * nearer the center. This gives a bulge that magnifies the middle and meets the unchanged
     * image at the circle's edge. Pixels outside the circle are copied unchanged. RGB_565 has no
     * alpha channel, so the alpha values carried through below are lost in the result.
     */
    public static Bitmap MagicMirror(Bitmap src, int d, int x, int y) {
        int width = src.getWidth();
        int height = src.getHeight();
        Bitmap bmp =
                Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        int size = width * height;
        int pixColor = 0;
        int pixR = 0;
        int pixG = 0;
        int pixB = 0;
        int pixA = 0;

        int newR = 0;
        int newG = 0;
        int newB = 0;
        int newA = 0;

        int[] pixels = new int[size];
        int[] pixels_bmp = new int[size];
        // range is d as an int; it is the divisor that scales each offset by distance / d.
        int range = (int) (d / 1.0f);
        src.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int i = 0; i < width; i++) {
            for (int k = 0; k < height; k++) {
                // pos indexes the row-major pixel array, even though the loops walk the image
                // column by column.
                int pos = k * width + i;

                pixColor = pixels[pos];
                pixR = Color.red(pixColor);
                pixG = Color.green(pixColor);
                pixB = Color.blue(pixColor);
                pixA = Color.alpha(pixColor);
                newR = pixR;
                newG = pixG;
                newB = pixB;
                newA = pixA;

                int centerX = x;
                int centerY = y;

                // mod is the squared distance to the center, and it is compared with d squared, so
                // pixels outside the circle never need a square root.
                int mod = (centerX - i) * (centerX - i) + (centerY - k) * (centerY - k);
                int radius = d * d;
                if (mod < radius) {
                    double distance = Math.sqrt(mod);
                    // Inside the circle the source pixel is pulled towards the center
                    int offsetY = (int) ((int) ((k - centerY) / 1.0f) * (Math.sqrt(mod) / range));
                    // A pixel at distance r samples the point at distance r*r/d along the same
                    // ray. With d = 100 and center (50, 50), pixel (60, 50) has mod 100 and
                    // distance 10, so offsetX = 10 * 10 / 100 = 1 and it takes the color of (51,
                    // 50). As r approaches d, the offset approaches the pixel's own offset, so the
                    // warp joins the untouched area smoothly.
                    int offsetX = (int) ((int) ((i - centerX) / 1.0f) * (distance / range));
                    newR = Color.red(pixels[(offsetY + centerY)
                            * width + (offsetX + centerX)]);
                    newG = Color.green(pixels[(offsetY + centerY)
                            * width + (offsetX + centerX)]);
                    newB = Color.blue(pixels[(offsetY + centerY)
                            * width + (offsetX + centerX)]);
                    newA = Color.alpha(pixels[(offsetY + centerY)
                            * width + (offsetX + centerX)]);
                }
                newR = Math.min(255, Math.max(0, newR));
                newG = Math.min(255, Math.max(0, newG));
                newB = Math.min(255, Math.max(0, newB));
                newA = Math.min(255, Math.max(0, newA));
                pixels_bmp[pos] = Color.argb(newA, newR, newG, newB);
            }
        }

        bmp.setPixels(pixels_bmp, 0, width, 0, 0, width, height);
        return bmp;
    }


    /**
     * Starts the system crop activity for a square crop of uri. It asks for a JPEG written back to
     * the uri instead of bitmap data in the result Intent, and the caller's onActivityResult
     * receives REQUEST_CODE_CROP. The read and write grant flags let the crop app open the uri.
     */
    public static void cropImageUri(Activity activity, Uri uri, int outputX, int outputY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX,outputY 是剪切的图片的宽高
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // EXTRA_OUTPUT is the input uri, so a successful crop overwrites the source image in
        // place.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);

        activity.startActivityForResult(intent, ImageUtils.REQUEST_CODE_CROP);
    }

    /**
     * Copies the file behind an album uri into the app's external files dir as
     * mirror/image/<yyMMddHHmmss>.jpg and stores the copy's uri for getCurrentUri. Names have
     * one-second resolution, so two copies made within the same second share a file name.
     */
    public static void copyImageUri(Activity activity, Uri uri) {
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String filePath = activity.getExternalFilesDir(null) + "/mirror/image/" +
                format.format(date) + ".jpg";
        FileUtils.copyfile(UriUtils.getRealFilePath(activity, uri), filePath, Boolean.TRUE);
        imageUriFromALBUM = UriUtils.getUriFromFilePath(activity, filePath);
    }

    /**
     * Builds a uri for a timestamped path that uses the same folder and naming scheme as
     * copyImageUri.
     */
    private static Uri getImageUri(Activity activity) {
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String filePath = activity.getExternalFilesDir(null) + "/mirror/image/" +
                format.format(date) + ".jpg";
        return UriUtils.getUriFromFilePath(activity, filePath);
    }

    public static Uri getCurrentUri() {
        return imageUriFromALBUM;
    }

    /**
     * Flattens transparency onto white. The RGB_565 copy is filled white and the original is drawn
     * over it, so transparent pixels end up white and opaque ones keep their color. The input is
     * recycled, so callers may use only the returned bitmap.
     */
    public static Bitmap convertBitmap2Jpg(Bitmap bitmap) {
        Bitmap newBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        bitmap.recycle();
        return newBitmap;
    }

    /**
     * Writes bitmap as JPEG to fileName. When the app's watermark switch is on, it first stamps a
     * snapshot of logoView at the bottom-right; afterwards it records GPS coordinates in the
     * file's EXIF. An empty name or a null bitmap returns before anything is written or recycled;
     * otherwise bitmap is recycled after the write.
     */
    public static void saveBmp(Context context, String fileName, Bitmap bitmap, View logoView) {
        if (TextUtils.isEmpty(fileName) || bitmap == null) {
            return;
        }
        if (MirrorApplication.Companion.getInstance().isEasyJoyWaterMarkOpen()) {
            int bitmapWidth = bitmap.getWidth(); // 获取位图的宽
            int bitmapHeight = bitmap.getHeight(); // 获取位图的高
            Bitmap bitmapResult = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmapResult);

            // Measuring with UNSPECIFIED specs lets logoView take its natural size, and layout
            // places it at 0,0, so even a view that was never attached yields a drawing cache. The
            // snapshot is taken while the cache is still enabled.
            logoView.setDrawingCacheEnabled(true);
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            logoView.measure(widthMeasureSpec, heightMeasureSpec);
            logoView.layout(0, 0, logoView.getMeasuredWidth(), logoView.getMeasuredHeight());
            Bitmap mDrawingCache = logoView.getDrawingCache();
            Bitmap watermarkImage = Bitmap.createBitmap(mDrawingCache);
            logoView.setDrawingCacheEnabled(false);


            canvas.drawBitmap(bitmap, 0, 0, null);
            // The logo's top-left corner is set 40 px in from the right edge and 50 px up from the
            // bottom edge, less the logo's own size. For a 1080x1920 photo and a 200x80 logo it
            // lands at (840, 1790).
            canvas.drawBitmap(watermarkImage, bitmapWidth - watermarkImage.getWidth() - 40,
                    bitmapHeight - watermarkImage.getHeight() - 50, null);
            canvas.save();
            canvas.restore();
            saveFile(fileName, bitmapResult);
        } else {
            saveFile(fileName, bitmap);
        }
        bitmap.recycle();
        // A failure anywhere in this block is swallowed, which leaves the JPEG written above
        // without EXIF coordinates.
        try {
            double latitude = 0;
            double longitude = 0;
            // Without either location permission the coordinates stay 0, 0 and are still written
            // to EXIF. Only the GPS provider's last known fix is read; no new fix is requested.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            } else {
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
            File mPhotoFile = new File(fileName);
            ExifInterface exif = new ExifInterface(mPhotoFile.getAbsolutePath());
            exif.setLatLong(latitude, longitude);
            exif.saveAttributes();
        } catch (Exception e) {

        }

    }

    /**
     * Creates the file if it is missing and writes the bitmap as JPEG at quality 100, replacing
     * any existing content. The parent folder must already exist. IO errors are printed and not
     * rethrown, so callers cannot tell a failed write from a good one.
     */
    public static void saveFile(String fileName, Bitmap bitmap) {
        File file = new File(fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            FileOutputStream fos = new FileOutputStream(fileName);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares a mirror capture and writes it to imagePath. The width is first cut to ViewUtils'
     * max width, then at most one overlay is applied, in this order: the selected frame; else the
     * face-age overlay from lossView, when that option is on and age data exists; else the
     * layout's watermark, when it is shown. inverseView goes to saveBmp as its logo view.
     */
    public static void saveMirrorPic(Context context, String imagePath, Bitmap mirrorPic, FrameInterface frameInterface, MirrorFrameLayout view, View lossView, View inverseView) {
        ViewUtils viewUtils = ViewUtils.INSTANCE;
        int maxWidth = viewUtils.getMaxWidth(context);
        if (mirrorPic == null) {
            return;
        }
        if (mirrorPic.getWidth() > maxWidth) {
            // Keeps the leftmost maxWidth columns and the full height; narrower pictures pass
            // through unchanged.
            mirrorPic = Bitmap.createBitmap(mirrorPic, 0, 0, maxWidth, mirrorPic.getHeight());
        }
        // Makes sure Utils.getPath() exists before anything is written.
        File fileFolder = new File(Utils.getPath());
        if (!fileFolder.exists()) { // 如果目标目录不存在，则创建
            fileFolder.mkdirs();
        }
        Bitmap frameBitmap = frameInterface.getFrame();
        if (frameBitmap != null) {

            // The frame is scaled to the picture's size and drawn over a mutable ARGB_8888 copy,
            // so on this branch mirrorPic itself is not drawn on.
            Bitmap resizedFrameBitmap = Utils.zoomBitmap(frameBitmap, mirrorPic.getWidth(), mirrorPic.getHeight());

            Bitmap rawBitmap = mirrorPic.copy(Bitmap.Config.ARGB_8888, true);

            Canvas canvasTemp = new Canvas(rawBitmap);
            Rect dst = new Rect(0, 0, mirrorPic.getWidth(), mirrorPic.getHeight());

            canvasTemp.drawBitmap(resizedFrameBitmap, new Rect(0, 0, mirrorPic.getWidth(), mirrorPic.getHeight()), dst, null);


            saveBmp(context, imagePath, rawBitmap, inverseView);
            rawBitmap.recycle();
            resizedFrameBitmap.recycle();
        } else {
            // lossView must be a FaceView, because this cast runs whenever no frame is set, even
            // when face-age checking is off.
            String ageData = ((FaceView) lossView).getAgeData();
            if (Utils.isFaceAgeCheckOpenON(context) && !TextUtils.isEmpty(ageData)) {
                lossView.setDrawingCacheEnabled(true);
                Bitmap faceFrame = Bitmap.createBitmap(lossView.getDrawingCache());
                lossView.setDrawingCacheEnabled(false);

                Canvas canvasTemp = new Canvas(mirrorPic);
                //创建画笔
                Paint p = new Paint();
                p.setDither(true);
                p.setFilterBitmap(true);

                // The overlay's position in the bitmap is lossView's left and top offset within
                // its parent, used directly as pixel coordinates.
                int left = lossView.getLeft();
                int top = lossView.getTop();
                Rect src = new Rect(0, 0, faceFrame.getWidth(), faceFrame.getHeight());//包含长，宽
                Rect dst = new Rect(left, top, faceFrame.getWidth() + left, faceFrame.getHeight() + top);//包含相对于主bitmap

                canvasTemp.drawBitmap(faceFrame, src, dst, p);

                saveBmp(context, imagePath, mirrorPic, inverseView);
            } else if (view.isWaterMarkShow()) {
                Bitmap waterMarkBitmap = view.getWaterMarkBitmap();
                if (waterMarkBitmap != null) {
                    // The watermark is drawn at the layout's stored position, and the bitmap the
                    // layout returned is recycled right after drawing.
                    int offsetX = view.getWaterMarkPosX();
                    int offsetY = view.getWaterMarkPosY();
                    Canvas canvasTemp = new Canvas(mirrorPic);
                    //创建画笔
                    Paint p = new Paint();
                    p.setDither(true);
                    p.setFilterBitmap(true);
                    Rect src = new Rect(0, 0, waterMarkBitmap.getWidth(), waterMarkBitmap.getHeight());//包含长，宽
                    Rect dst = new Rect(offsetX, offsetY, waterMarkBitmap.getWidth() + offsetX, waterMarkBitmap.getHeight() + offsetY);//包含相对于主bitmap

                    canvasTemp.drawBitmap(waterMarkBitmap, src, dst, p);
                    waterMarkBitmap.recycle();
                }
                saveBmp(context, imagePath, mirrorPic, inverseView);
            } else {
                saveBmp(context, imagePath, mirrorPic, inverseView);
            }
        }
        // Releases the capture after every branch has finished drawing from it. The notify task
        // for imagePath is queued only after saveBmp has returned.
        mirrorPic.recycle();
        NotifyStoreImageTask task = new NotifyStoreImageTask(context, imagePath);
        TaskManager.getManager().executeTask(task);

    }


    /**
     * This is the save path without overlays. It trims to the max width, makes sure the folder
     * exists and lets saveBmp add the logo from view when the watermark is on. It then recycles
     * the capture and queues the same notify task.
     */
    public static void saveMirrorPic(Context context, String imagePath, Bitmap mirrorPic, View view) {
        ViewUtils viewUtils = ViewUtils.INSTANCE;
        int maxWidth = viewUtils.getMaxWidth(context);
        if (mirrorPic == null) {
            return;
        }
        if (mirrorPic.getWidth() > maxWidth) {
            mirrorPic = Bitmap.createBitmap(mirrorPic, 0, 0, maxWidth, mirrorPic.getHeight());
        }
        File fileFolder = new File(Utils.getPath());
        if (!fileFolder.exists()) { // 如果目标目录不存在，则创建
            fileFolder.mkdirs();
        }
        saveBmp(context, imagePath, mirrorPic, view);

        mirrorPic.recycle();
        NotifyStoreImageTask task = new NotifyStoreImageTask(context, imagePath);
        TaskManager.getManager().executeTask(task);

    }


    /**
     * Returns null when the file is missing or cannot be decoded; decodeFile signals that by
     * returning null, and the catch also maps anything it throws to null.
     */
    public static Bitmap readBackgroundFile(Context context, String path) {
        try {
            return BitmapFactory.decodeFile(path);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Maps a position, clamped to 10..80, to a color scaled by position / 80; higher positions
     * give more alpha and darker channels. Position 40 gives scale 0.5 and argb(90, 105, 95, 30).
     * Position 80 or more gives argb(180, 10, 10, 0).
     */
    public static int getColor(int position) {
        if (position < 10) {
            position = 10;
        } else if (position > 80) {
            position = 80;
        }
        float scale = (float) position / 80;
        return Color.argb((int) (180 * scale), (int) (200 - 190 * scale), (int) (180 - 170 * scale),
                (int) (60 - 60 * scale));
    }

    /**
     * Reads the MediaStore DATA column of the first row for contentUri, or returns an empty string
     * when the resolver returns no cursor. Once a cursor exists, the finally block closes it.
     */
    public static String getFilePath(Context context, Uri contentUri) {
        String res = "";
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        if (null == cursor) {
            return res;
        }
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            res = cursor.getString(column_index);
        } finally {
            cursor.close();
        }
        return res;
    }

    /**
     * Deletes the row behind uri through the ContentResolver; a null uri is ignored.
     */
    public static void deleteImageUri(Context context, Uri uri) {
        if (uri != null) {
            context.getContentResolver().delete(uri, null, null);
        }
    }


}
