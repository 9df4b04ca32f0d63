package ej.easyjoy.easymirror

import android.Manifest
import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import ej.easyjoy.easymirror.permission.SensitivePermissionsDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServicesTest {

    /** C4: each row of the sensitive-permission dialog shows its own permission's state. */
    @Test
    fun sensitivePermissionRowsShowTheirOwnState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val dialog = SensitivePermissionsDialogFragment()
        dialog.show(activity.supportFragmentManager, "sensitive")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.mipmap.permission_open_icon, shadowOf(dialog.binding.locationStateView.drawable).createdFromResId)
        assertEquals(R.mipmap.permission_closed_icon, shadowOf(dialog.binding.storageStateView.drawable).createdFromResId)
        assertEquals(R.mipmap.permission_closed_icon, shadowOf(dialog.binding.cameraStateView.drawable).createdFromResId)
    }
}
