/*
 * Third-party sign-in state: a token or none, whether the identity is bound, the identity itself
 * and otherAli; Parcelable so it can ride in an Intent.
 */
package ej.easyjoy.easymirror.vo

import android.os.Parcel
import android.os.Parcelable

data class ThirdSignInStateResult(
    val token: String? = null,
    val bindAccount: Boolean = false,
    val thirdUserId: String? = null,
    val thirdUserType: String? = null,
    val otherAli: Boolean? = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
        // Booleans go as 1 or 0 here, while the nullable otherAli uses writeValue so null
        // survives.
        dest.writeInt(if (bindAccount) 1 else 0)
        dest.writeString(thirdUserId)
        dest.writeString(thirdUserType)
        dest.writeValue(otherAli)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ThirdSignInStateResult> {
            // Reads in exactly the write order; swapping two string reads would silently swap
            // their fields.
            override fun createFromParcel(source: Parcel) = ThirdSignInStateResult(
                source.readString(), source.readInt() == 1, source.readString(), source.readString(),
                source.readValue(Boolean::class.java.classLoader) as Boolean?
            )

            override fun newArray(size: Int) = arrayOfNulls<ThirdSignInStateResult>(size)
        }
    }
}
