/*
 * Small helpers shared by the apps: opening a QQ group join page, copying the bundled WeChat QR
 * picture into the shared gallery through MediaStore, and emptying the cache folders. Each works
 * from a Context the caller passes in and keeps no state. The first two report their result both
 * as a return value and as a Chinese toast.
 */
package ej.easyjoy.common.base

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import ej.easyjoy.common.R
import java.io.File

object BaseUtils {

    /** Key of the company's QQ group, given with the QQ group's own join link. */
    const val QQ_GROUP_KEY = "YOUR_QQ_GROUP_KEY"

    /** Opens QQ on the company group; without QQ installed it only tells so. */
    fun joinQQGroup(context: Context): Boolean {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(
            "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$QQ_GROUP_KEY"
        )
        // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an activity, such as
        // the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // startActivity throws when no installed app handles the scheme, and that becomes a false
        // result with a toast.
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            Toast.makeText(context, "未安装手机QQ或安装的版本不支持", Toast.LENGTH_SHORT).show()
            false
        }
    }

    /** Saves the company WeChat QR picture shipped with the app into the picture gallery. */
    fun saveCompanyWXPicture(context: Context): Uri? {
        val bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.company_wx_picture)
        var uri: Uri? = null
        try {
            val values = ContentValues()
            // The millisecond time keeps each saved name different from earlier ones.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "company_wx_${System.currentTimeMillis()}.png")
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // insert creates the gallery entry and returns its content URI, or null when it fails;
            // the PNG bytes are then streamed into that URI.
            uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (uri != null) {
                context.contentResolver.openOutputStream(uri)!!.use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
            }
        } catch (e: Exception) {
            // Any failure while inserting or writing gives a null result and the failure toast.
            uri = null
        }
        Toast.makeText(context, if (uri != null) "已保存到相册" else "保存失败", Toast.LENGTH_SHORT).show()
        return uri
    }

    /** Deletes everything in the app's internal and external cache folders. */
    fun deleteCache(context: Context) {
        // externalCacheDir can be null when external storage is unavailable, and deleteChildren
        // allows for that.
        deleteChildren(context.cacheDir)
        deleteChildren(context.externalCacheDir)
    }

    private fun deleteChildren(dir: File?) {
        // Only the children are removed, so the cache folders themselves stay; a null folder or a
        // null listing does nothing.
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
