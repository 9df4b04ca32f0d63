/*
 * Shows a screen that lists the permissions the app needs, with a check or uncheck icon on each
 * row, and sends the user to system settings pages or dialogs to grant them. onCreate wires each
 * row's click handler and hides rows based on the manufacturer string and isMIUI(). onResume
 * re-reads every status each time the screen comes back to the foreground, so grants made
 * elsewhere show up here. Two rows the system cannot report are kept as 0/1 flags in DataShare
 * under "lock_app_check" and "background_eject_check". PermissionTipsDialogFragment sets a flag to
 * 1 on confirm, and a tap on the row's icon sets it back to 0. getPermissionsComplete in the
 * companion combines the same sources into one boolean.
 */
package ej.easyjoy.easymirror.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import ej.easyjoy.easymirror.BaseActivity
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.common.XiaomiPermissionUtilities
import ej.easyjoy.easymirror.databinding.ActivityPermissionBinding
import java.util.Locale
import com.hjq.permissions.XXPermissions

class PermissionActivity : BaseActivity() {
    lateinit var binding: ActivityPermissionBinding
    /**
     * Set once in onCreate and read in onResume for the battery-optimization exemption check.
     */
    private var powerManager: PowerManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        binding.backView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        binding.floatWindowSettingGroup.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Opens the overlay settings page for this package through the "package:" URI. No
                // result comes back; onResume re-checks the grant when the user returns.
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                intent.data = Uri.parse("package:$packageName")
                startActivity(intent)
            }
        })
        binding.notificationSettingGroup.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (Build.VERSION.SDK_INT >= 1) {
                    // Puts the package and uid under the two literal keys, and the package again
                    // under Settings.EXTRA_APP_PACKAGE, on the same intent.
                    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    intent.putExtra("app_package", packageName)
                    intent.putExtra("app_uid", applicationInfo.uid)
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    startActivity(intent)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    startActivity(intent)
                }
            }
        })
        binding.batterySettingGroup.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val batteryPermissionDialogFragment = BatteryPermissionDialogFragment()
                batteryPermissionDialogFragment.show(
                    supportFragmentManager,
                    "battery_permission"
                )
            }
        })
        // The battery row is visible only when the lowercased manufacturer equals this literal; on
        // every other device it is GONE.
        if ("vivo" == Build.MANUFACTURER.lowercase(Locale.getDefault())) {
            binding.batterySettingGroup.visibility = View.VISIBLE
        } else {
            binding.batterySettingGroup.visibility = View.GONE
        }
        binding.backgroundEjectSettingGroup.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // When isMIUI() is true, the row opens the system permission manager, and
                // updateRomPermissionView later reads the result back through op 10021. Otherwise
                // the row is a flag the user keeps by hand.
                if (XiaomiPermissionUtilities.isMIUI()) {
                    val intent = XiaomiPermissionUtilities.getPermissionManagerIntent()
                    startActivity(intent)
                } else {
                    // Toggle: when the flag is 0 the tips dialog opens, and the dialog sets the
                    // flag to 1 only on confirm. When the flag is 1 it is cleared to 0 at once and
                    // the icon is redrawn, so a second tap undoes a confirmation.
                    if (DataShare.getValue(
                            "background_eject_check"
                        ) == 0
                    ) {
                        showCustomPermissionTipsDialog("background_eject_check")
                    } else {
                        DataShare.putValue("background_eject_check", 0)
                        updateRomPermissionView()
                    }
                }
            }
        })
        binding.lockAppChooseView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Same toggle as the background row but for "lock_app_check". The tag passed here
                // also picks the dialog's title and message.
                if (DataShare.getValue("lock_app_check") == 0) {
                    showCustomPermissionTipsDialog("lock_app_check")
                } else {
                    DataShare.putValue("lock_app_check", 0)
                    updateCustomPermissionView()
                }
            }
        })
        binding.lockAppGroup.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Unlike the icon, tapping the row while the flag is 1 opens the app-lock guide
                // instead of clearing the flag.
                if (DataShare.getValue("lock_app_check") == 0) {
                    showCustomPermissionTipsDialog("lock_app_check")
                } else {
                    val appLockPermissionDialogFragment = AppLockPermissionDialogFragment()
                    appLockPermissionDialogFragment.show(
                        supportFragmentManager,
                        "app_lock_permission"
                    )
                }
            }
        })
        val manufacturer = Build.MANUFACTURER
        // Visibility of the background row: hidden for the two manufacturers in this test, left
        // visible when isMIUI() is true or the next manufacturer test matches, and hidden by the
        // final else on any other device.
        if ("realme".equals(manufacturer.lowercase(Locale.getDefault())) ||
            "oppo".equals(manufacturer.lowercase(Locale.getDefault()))
        ) {
            binding.backgroundEjectSettingGroup.visibility = View.GONE
        } else if (XiaomiPermissionUtilities.isMIUI() || "vivo".equals(
                manufacturer.lowercase(Locale.getDefault())
            )
        ) {
        } else {
            binding.backgroundEjectSettingGroup.visibility = View.GONE
        }
        // On MIUI the lock row is hidden, which matches getPermissionsComplete counting the lock
        // item as granted there.
        if (XiaomiPermissionUtilities.isMIUI()) {
            binding.lockAppGroup.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Icons are refreshed on every resume rather than once in onCreate, because grants happen
        // in other activities and the user returns here afterwards.
        if (XXPermissions.isGranted(this, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            val imageView: ImageView = this.findViewById(R.id.float_window_choose_view)
            imageView.setBackgroundResource(R.mipmap.permission_setting_check)
        } else {
            val imageView: ImageView = this.findViewById(R.id.float_window_choose_view)
            imageView.setBackgroundResource(R.mipmap.permission_setting_uncheck)
        }
        if (XXPermissions.isGranted(this, "android.permission.NOTIFICATION_SERVICE")) {
            val imageView: ImageView = this.findViewById(R.id.notification_choose_view)
            imageView.setBackgroundResource(R.mipmap.permission_setting_check)
        } else {
            val imageView: ImageView = this.findViewById(R.id.notification_choose_view)
            imageView.setBackgroundResource(R.mipmap.permission_setting_uncheck)
        }
        // isIgnoringBatteryOptimizations needs API 23. Below that, the battery icon keeps whatever
        // the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (powerManager != null) {
                if (powerManager!!.isIgnoringBatteryOptimizations(packageName)) {
                    val imageView: ImageView = this.findViewById(R.id.battery_choose_view)
                    imageView.setBackgroundResource(R.mipmap.permission_setting_check)
                    // The "background_run_check" flag is written only as 1, and only here.
                    DataShare.putValue("background_run_check", 1)
                } else {
                    val imageView: ImageView = this.findViewById(R.id.battery_choose_view)
                    imageView.setBackgroundResource(R.mipmap.permission_setting_uncheck)
                }
            }
        }
        // The two custom rows are read from DataShare and the MIUI op, not from XXPermissions.
        updateRomPermissionView()
        updateCustomPermissionView()
    }

    /**
     * Draws the background row's icon from whichever source applies. On MIUI it uses the op 10021
     * check with the setting check/uncheck icons; for the manufacturer matched below it uses the
     * DataShare flag with the custom icons. On any other device the row is hidden and this leaves
     * its icon untouched.
     */
    private fun updateRomPermissionView() {
        if (XiaomiPermissionUtilities.isMIUI()) {
            // 10021: MIUI op code for showing windows from the background
            val isGranted =
                XiaomiPermissionUtilities.isCustomPermissionGranted(10021)
            if (isGranted) {
                val imageView: ImageView = this.findViewById(R.id.background_eject_choose_view)
                imageView.setBackgroundResource(R.mipmap.permission_setting_check)
            } else {
                val imageView: ImageView = this.findViewById(R.id.background_eject_choose_view)
                imageView.setBackgroundResource(R.mipmap.permission_setting_uncheck)
            }
        } else if ("vivo" == Build.MANUFACTURER.lowercase(Locale.getDefault())) {
            if (DataShare.getValue("background_eject_check") == 0) {
                val imageView: ImageView = this.findViewById(R.id.background_eject_choose_view)
                imageView.setBackgroundResource(R.mipmap.permission_custom_uncheck_icon)
            } else {
                val imageView: ImageView = this.findViewById(R.id.background_eject_choose_view)
                imageView.setBackgroundResource(R.mipmap.permission_custom_check_icon)
            }
        }
    }

    /**
     * Draws the lock row icon from "lock_app_check": 0 gives the uncheck icon, and any other value
     * gives the check icon.
     */
    private fun updateCustomPermissionView() {
        if (DataShare.getValue("lock_app_check") == 0) {
            val imageView: ImageView = this.findViewById(R.id.lock_app_choose_view)
            imageView.setBackgroundResource(R.mipmap.permission_custom_uncheck_icon)
        } else {
            val imageView: ImageView = this.findViewById(R.id.lock_app_choose_view)
            imageView.setBackgroundResource(R.mipmap.permission_custom_check_icon)
        }
    }

    /**
     * The tag serves as the fragment-manager tag and also as the key the dialog reads to choose
     * its text and which flag to set. Because isCancelable is false, back and outside taps do
     * nothing; closing without confirming leaves the flag at 0 and no redraw happens.
     */
    private fun showCustomPermissionTipsDialog(tag: String) {
        val permissionTipsDialogFragment = PermissionTipsDialogFragment()
        permissionTipsDialogFragment.setOnConfirmListener(object :
            PermissionTipsDialogFragment.OnConfirmListener {
            override fun onConfirm(tag: String) {
                // Redraws both rows because the dialog may have set either flag; the tag argument
                // is not used.
                updateCustomPermissionView()
                updateRomPermissionView()
            }
        })
        permissionTipsDialogFragment.isCancelable = false
        permissionTipsDialogFragment.show(
            supportFragmentManager,
            tag
        )
    }

    companion object {
        /**
         * Starts with lock granted when the flag is 1, but forces it true on MIUI; background
         * comes from op 10021 on MIUI and is true on all other devices. For the matched
         * manufacturer, background becomes the DataShare flag and then, on API 23+, the
         * battery-optimization exemption, which replaces that flag. Example: matched device on API
         * 30 with the flag at 1 but not exempt gives false.
         */
        fun getPermissionsComplete(context: Context): Boolean {
            var isLockAppGranted = DataShare.getValue("lock_app_check") == 1
            var isBackgroundEjectGranted: Boolean
            if (XiaomiPermissionUtilities.isMIUI()) {
                isLockAppGranted = true
                isBackgroundEjectGranted =
                    XiaomiPermissionUtilities.isCustomPermissionGranted(10021)
            } else {
                isBackgroundEjectGranted = true
            }
            if ("vivo" == Build.MANUFACTURER.lowercase(Locale.getDefault())) {
                isBackgroundEjectGranted =
                    DataShare.getValue("background_eject_check") == 1
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if ("vivo" == Build.MANUFACTURER.lowercase(Locale.getDefault())) {
                    val powerManager =
                        context.getSystemService(Context.POWER_SERVICE) as PowerManager
                    isBackgroundEjectGranted = powerManager.isIgnoringBatteryOptimizations(
                        context.packageName
                    )
                }
            }
            // If background is not granted, the result is false and XXPermissions is never
            // queried. Otherwise lock, notification and overlay must all hold.
            return if (isBackgroundEjectGranted) {
                (isLockAppGranted
                        && XXPermissions.isGranted(
                    context,
                    "android.permission.NOTIFICATION_SERVICE"
                ) && XXPermissions.isGranted(context, Manifest.permission.SYSTEM_ALERT_WINDOW))
            } else {
                isBackgroundEjectGranted
            }
        }
    }
}
