/*
 * A bottom popup that previews a saved picture and shows a share button and a native ad.
 * showDialog decodes the file and sizes the preview to a width derived from Utils.getWidth,
 * keeping the picture's aspect ratio. It then shows the popup, scales the picture in and requests
 * an ad into adContainer. The share button forwards to the ShareCall given to sharePicTo. Tapping
 * the picture notifies the PicClickListener and opens the file in an image viewer. The ad is
 * released on dismissal and before any new ad is requested. Views are looked up in
 * createDialogView, so showDialog needs them to be set.
 */
package ej.easyjoy.easymirror.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import ej.easyjoy.common.newAd.AdListener;
import ej.easyjoy.common.newAd.AdManager;
import ej.easyjoy.common.newAd.NativeAd;
import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.common.Utils;
import ej.easyjoy.easymirror.view.FixedTableLayout;

import java.io.File;

public class SharePopup extends BasePopup{

    public interface PicClickListener{
        void showPic();
    }

    private FixedTableLayout fixedTableLayout;
    private ImageView sharePic;
    private Context context;
    private ShareCall shareCall;
    private LinearLayout shareRootLayout;
    private NativeAd nativeAD;
    private LinearLayout adContainer;
    /**
     * Bound to the main looper, so the delayed dismissal from the cancel view runs on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private PicClickListener picClickListener;

    public SharePopup(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        setOutSideDismiss();
        setBackBtnDismiss();
    }

    @Override
    protected View createDialogView(Context context, final LayoutInflater inflater) {

        View view = inflater.inflate(R.layout.popup_share_menu, null);

        // The cancel view dismisses the popup 100 ms after the tap, through the main-looper
        // handler, not at once.
        FrameLayout cancelView = view.findViewById(R.id.cancel_view);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                }, 100);
            }
        });

        sharePic = view.findViewById(R.id.share_pic_imageview);

        LinearLayout adRoot = view.findViewById(R.id.ad_root);
        // A click listener makes the ad root clickable, so taps on it are consumed there and do
        // not travel further up the view tree.
        adRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        FrameLayout shareFrameLayout = view.findViewById(R.id.share_pic_layout);
        ImageView shareButton = view.findViewById(R.id.share_button);
        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Without an earlier sharePicTo call, the share button does nothing.
                if(shareCall != null){
                    shareCall.shareTo();
                }
            }
        });
        adContainer = view.findViewById(R.id.ad_container);
        return view;
    }

    /**
     * Frees the ad requested by the last showDialog.
     */
    @Override
    protected void onDismissDialog() {
        if(nativeAD != null){
            nativeAD.releaseAd();
        }
    }

    public void setPicClickListener(PicClickListener picClickListener){
        this.picClickListener = picClickListener;
    }

    public void sharePicTo(ShareCall shareCall){
        this.shareCall = shareCall;
    }

    public void showDialog(final String path){

        // If the file cannot be decoded, the picture, its tap handler, the popup itself and the ad
        // are skipped.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if(bitmap != null) {

            // Example: if Utils.getWidth returns 1080 and padding_30 resolves to 30 px, the
            // preview width is 1080 - 60 = 1020.
            int padding = (int) context.getResources().getDimension(R.dimen.padding_30);
            int width = (Utils.getWidth(context) - padding * 2);

            sharePic.setImageBitmap(bitmap);
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) sharePic.getLayoutParams();
            // The multiplication is done before the integer division to keep precision: a 720x1280
            // picture at width 1020 gets a height of 1020 * 1280 / 720 = 1813 (1813.33 truncated).
            p.height = (width * bitmap.getHeight()) / bitmap.getWidth();
            p.width = width;
            sharePic.setLayoutParams(p);
            // The popup is shown first, and the scale animation then starts on the picture inside
            // it.
            showDialogAtBottom(R.style.share_popup_anim);

            // Scales from zero to full size over 500 ms, about the picture's centre.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1f, 0, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(500);
            sharePic.startAnimation(scaleAnimation);
            scaleAnimation.start();

            sharePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setPicClickListener must have been called before the picture is tapped; the
                    // listener is notified before the viewer is opened.
                    picClickListener.showPic();
                    Intent intent = new Intent();
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri fileUri = FileProvider.getUriForFile(context, "ej.easyjoy.easymirror.fileProvider", new File(path));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(fileUri, "image/*");
                    }else {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
                    }
                    context.startActivity(intent);

                }
            });
        }

        // Only a shown popup releases its ad on dismissal, and the ad of an earlier call is
        // released before a new one is requested.
        if (bitmap == null) {
            return;
        }
        if (nativeAD != null) {
            nativeAD.releaseAd();
        }
        // The context is cast to Activity, so this popup must be built with an Activity. All ad
        // events are ignored.
        nativeAD = AdManager.Companion.getInstance().showNativeAd((Activity) context, adContainer, "YOUR_NATIVE_AD_ID", new AdListener() {
            @Override
            public void adClick() {

            }

            @Override
            public void adClose() {

            }

            @Override
            public void adError(String msg) {

            }

            @Override
            public void adShow() {

            }
        });
    }
}
