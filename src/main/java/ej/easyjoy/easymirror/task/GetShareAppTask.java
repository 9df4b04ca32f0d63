/*
 * Builds the list of apps that can receive a shared picture, with some messaging apps moved to the
 * front. Entries from Utils.getSharePicApps become ShareAppInfo objects; those whose package is in
 * the preferred list move ahead in that list's order, and the rest follow in their original order.
 * The listener is called on whichever thread runs run().
 */
package ej.easyjoy.easymirror.task;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import ej.easyjoy.easymirror.common.Utils;
import ej.easyjoy.easymirror.popup.ShareAppInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GetShareAppTask implements Runnable {

    public interface GetShareAppListener {
        void getAppList(List<ShareAppInfo> appList);
    }

    private GetShareAppListener mListener;
    private Context mContext;

    public GetShareAppTask(Context context, GetShareAppListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    public void run() {
        // Preferred order; packages that are not installed are simply skipped.
        List<String> packageNames = new ArrayList<>();
        packageNames.add("com.whatsapp");
        packageNames.add("com.facebook.orca");
        packageNames.add("com.facebook.katana");
        packageNames.add("com.snapchat.android");
        packageNames.add("com.tencent.mm");
        packageNames.add("com.skype.raider");
        packageNames.add("jp.naver.line.android");
        packageNames.add("com.linkedin.android");
        packageNames.add("org.telegram.messenger");

        List<ResolveInfo> shareApps = Utils.getSharePicApps(mContext);
        List<ShareAppInfo> appArrayList = new ArrayList<>();
        PackageManager packageManager = mContext.getPackageManager();
        // One entry per resolved activity, so a package with two share activities gives two
        // entries, and both move forward together.
        for (ResolveInfo app : shareApps) {
            ShareAppInfo info = new ShareAppInfo();
            info.setPkgName(app.activityInfo.packageName);
            info.setAppLauncherClassName(app.activityInfo.name);
            info.setAppName(app.loadLabel(packageManager).toString());
            info.setAppIcon(app.loadIcon(packageManager));
            appArrayList.add(info);
            Log.i("", info.toString() + "");
        }
        ArrayList array = new ArrayList();
        // For Telegram, a mail app and WhatsApp in that order, the result is WhatsApp, Telegram,
        // then the mail app.
        for (String name : packageNames) {
            Iterator<ShareAppInfo> iterator = appArrayList.iterator();
            while (iterator.hasNext()) {
                ShareAppInfo info = iterator.next();
                if (name.equals(info.getPkgName())) {
                    array.add(info);
                    // Removing through the iterator avoids a ConcurrentModificationException and
                    // leaves only unmatched apps for addAll.
                    iterator.remove();
                }
            }
        }
        array.addAll(appArrayList);
        // With no listener the built list is discarded.
        if (mListener != null) {
            mListener.getAppList(array);
        }
    }
}
