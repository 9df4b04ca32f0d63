/*
 * A full-screen popup that shows one advertising image and a close control, with its view built in
 * the createDialogView hook that BasePopup declares. Tapping the image hands a fixed web link to
 * whatever app handles ACTION_VIEW, and tapping close dismisses the popup; dismissal has no extra
 * cleanup.
 */
package ej.easyjoy.easymirror.popup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ej.easyjoy.easymirror.R;

public class AdPopup extends BasePopup {

    public AdPopup(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected View createDialogView(final Context context, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.popup_ad_layout, null);
        ImageView ad = view.findViewById(R.id.popup_ad);

        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no activity can be started for the link, the exception is caught and only
                // printed, so the tap leaves the popup open and does nothing visible.
                try {
                    Uri uri = Uri.parse("https://s.click.taobao.com/t?e=m%3D2%26s%3DavnHsPRWtb4cQipKwQzePCperVdZeJviK7Vc7tFgwiFRAdhuF14FMStZ2hiQ0F1D79%2FTFaMDK6RbwQgHXYSzCOay%2BiSTkVZ8pTiFpUGKFlt9Ih0DXQVgfQBXgSuv7Sv7KtseCpInTy%2FkXkdea8kgYymBZ5ZWikN7rjH5VsTskrSGg48PxdOA%2FCH75byQsAX7SXsCR0ntb%2B1BV%2BovAIXozJisHpA76KSAwVlhSHMGU28tlFRCY%2F%2BZu16E3%2F5qyGliIafoQkMtEm8%3D");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // The close view must exist in popup_ad_layout, or findViewById returns null here and the
        // listener cannot be set.
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        return view;
    }

    @Override
    protected void onDismissDialog() {

    }
}
