/*
 * Refreshes MirrorActivity's user avatar and VIP frame. The head image reloads only when its URL
 * changes or becomes empty. Non-VIP users lose frames above index 9 and may see a
 * subscription-ended tip.
 */
package ej.easyjoy.easymirror

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import ej.easyjoy.easymirror.vo.User

fun MirrorActivity.updateUserHead(user: User?, headImage: String?) {
    // Reload when a non-empty URL differs from the cached userHead, or when the URL is empty but
    // one was cached; e.g. "a.png" then "a.png" does nothing, while "a.png" then null resets the
    // cache and the image.
    if (!TextUtils.isEmpty(headImage) && userHead != headImage || (TextUtils.isEmpty(headImage) && !TextUtils.isEmpty(userHead))) {
        userHead = headImage
        if (user != null) {
            Glide.with(this).load(headImage)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .apply(RequestOptions().placeholder(R.mipmap.main_top_user_icon))
                .into(binding.userHeadView)
        } else {
            binding.userHeadView.setImageResource(R.mipmap.main_top_user_icon)
        }
    }

    if (isVip) {
        binding.userHeadView.setBackgroundResource(R.drawable.vip_head_backgroud_drawable_1)
    } else {
        // frameInterface must be non-null here or the !! throws; for a non-VIP user, frame ids 10
        // and up reset the shared DEFAULT_FRAME_SWITCH and the current frame to 0.
        if (frameInterface!!.getCurFrameId() > 9) {
            DEFAULT_FRAME_SWITCH = 0
            frameInterface!!.setFrameIndex(DEFAULT_FRAME_SWITCH)
        }
        binding.userHeadView.setBackgroundResource(R.drawable.vip_enable_head_backgroud_drawable_1)
        if (!isShowMainSubscribeTipsView) {
            findViewById<ImageView>(R.id.main_user_subscribe_end_tips_view).visibility = View.VISIBLE
        }
    }
}
