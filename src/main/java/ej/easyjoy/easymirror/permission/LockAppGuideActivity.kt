/*
 * Shows a guide screen with two images sized from the screen width, tints the status bar with the
 * main button color on Lollipop and later, and closes when the back view is tapped.
 */
package ej.easyjoy.easymirror.permission

import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import ej.easyjoy.easymirror.BaseActivity
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.common.ViewUtils
import ej.easyjoy.easymirror.databinding.ActivityLockAppGuideBinding

class LockAppGuideActivity : BaseActivity() {
    lateinit var binding: ActivityLockAppGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature must be called before any content is added, so it comes before the
        // binding is inflated and set; Android throws if a feature is requested after
        // setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clearing the translucent-status flag and letting the window draw system bar
            // backgrounds are both needed for statusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(R.color.main_button_color)
        }

        binding = ActivityLockAppGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backView.setOnClickListener {
            finish()
        }
        // Each image is made 30 pixels narrower than ViewUtils.getMaxWidth and two thirds as tall,
        // using integer division: a value of 1080 gives width 1050 and height 700.
        var layoutParams = binding.imageView1.layoutParams
        layoutParams.width = ViewUtils.getMaxWidth(this) - 30
        layoutParams.height = (layoutParams.width * 2) / 3
        binding.imageView1.layoutParams = layoutParams
        layoutParams = binding.imageView2.layoutParams
        layoutParams.width = ViewUtils.getMaxWidth(this) - 30
        layoutParams.height = (layoutParams.width * 2) / 3
        binding.imageView2.layoutParams = layoutParams

    }

}
