/*
 * Slides the mirror screen's control groups out of view or back into place, and fades single views
 * in or out. hideShowMirrorButton sets each group's visibility first and then attaches one of the
 * private 300 ms translate animations; these carry no fillAfter, so once they end each view sits
 * at its layout position with the visibility already set. Slide-outs move a fixed 300 pixels,
 * while slide-ins start one view size away, so the two distances differ with view size.
 */
package ej.easyjoy.easymirror.common

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import ej.easyjoy.easymirror.databinding.ActivityMirrorBinding

class MainButtonAnim {

    private fun moveToViewBottom(): TranslateAnimation {
        // Arguments run from-X, to-X, from-Y, to-Y, each after its type; only Y moves here, from 0
        // to 300 pixels down.
        val mHiddenAction = TranslateAnimation(
            Animation.ABSOLUTE, 0.0f,
            Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
            Animation.ABSOLUTE, +300.0f
        )
        mHiddenAction.duration = 300
        return mHiddenAction
    }

    private fun moveToViewRight(): TranslateAnimation {
        val mHiddenAction = TranslateAnimation(
            Animation.ABSOLUTE, 0.0f,
            Animation.ABSOLUTE, +300.0f, Animation.ABSOLUTE, 0.0f,
            Animation.ABSOLUTE, 0.0f
        )
        mHiddenAction.duration = 300
        return mHiddenAction
    }

    private fun moveToViewInBottom(): TranslateAnimation {
        // RELATIVE_TO_SELF 1.0 is the view's own height, so it starts one full height below and
        // ends at its place.
        val mHiddenAction = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
        )
        mHiddenAction.duration = 300
        return mHiddenAction
    }

    private fun moveToViewInRight(): TranslateAnimation {
        // Starts one full width to the right of its place and ends there.
        val mHiddenAction = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
        )
        mHiddenAction.duration = 300
        return mHiddenAction
    }

    private fun moveToViewTop(): TranslateAnimation {
        val mHiddenAction = TranslateAnimation(
            Animation.ABSOLUTE, 0.0f,
            Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
            Animation.ABSOLUTE, -300.0f
        )
        mHiddenAction.duration = 300
        return mHiddenAction
    }

    private fun moveToViewInTop(): TranslateAnimation {
        // Starts one full height above its place, the mirror of moveToViewInBottom.
        val mHiddenAction = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
        )
        mHiddenAction.duration = 300
        return mHiddenAction
    }

    /**
     *隐藏或恢复按钮
     * @param hidden true:隐藏 false:显示
     */
    fun hideShowMirrorButton(binding: ActivityMirrorBinding, hidden: Boolean) {
        if (hidden) {
            // A parent still draws a child that has an animation attached even when it is
            // INVISIBLE, so setting visibility first still lets the slide-out be seen.
            binding.bottomArea.visibility = View.INVISIBLE
            binding.takePic.visibility = View.INVISIBLE
            binding.rightSeekBarGroup.visibility = View.INVISIBLE
            //从自己位置移动300像素
            binding.bottomArea.animation = moveToViewBottom()
            binding.takePic.animation = moveToViewBottom()
            binding.rightSeekBarGroup.animation = moveToViewRight()
            binding.topArea.visibility = View.INVISIBLE
            binding.topArea.animation = moveToViewTop()
        } else {
            binding.bottomArea.visibility = View.VISIBLE
            binding.takePic.visibility = View.VISIBLE
            binding.topArea.visibility = View.VISIBLE
            binding.rightSeekBarGroup.visibility = View.VISIBLE
            //从自己位置移动到原位置
            binding.bottomArea.animation = moveToViewInBottom()
            binding.takePic.animation = moveToViewInBottom()
            binding.topArea.animation = moveToViewInTop()
            binding.rightSeekBarGroup.animation = moveToViewInRight()
        }
    }

    /**
     * 设置渐隐动画
     *
     * @param view
     * @param duration
     */
    fun setHideAnimation(view: View?, duration: Int) {
        // A null view or a negative duration returns with no animation; zero is allowed.
        if (null == view || duration < 0) {
            return
        }
        val mHiddenAction = AlphaAnimation(1.0f, 0.0f)
        mHiddenAction.duration = duration.toLong()
        // fillAfter keeps the view drawn at alpha 0 after the fade, though its visibility is left
        // unchanged.
        mHiddenAction.fillAfter = true
        view.startAnimation(mHiddenAction)
    }

    /**
     * 设置渐现动画
     *
     * @param view
     * @param duration
     */
    fun setShowAnimation(view: View?, duration: Int) {
        if (null == view || duration < 0) {
            return
        }
        // Always starts from fully transparent, whatever alpha the view showed before.
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = duration.toLong()
        animation.fillAfter = true
        view.startAnimation(animation)
    }
}
