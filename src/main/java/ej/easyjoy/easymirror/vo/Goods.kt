/*
 * Goods record from the server that can travel in a Parcel and feed a DiffUtil-based list.
 */
package ej.easyjoy.easymirror.vo

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

/**
 * A goods type for sale (VIP is id CompanyServer.VIP_ID).
 */
data class Goods(
    var id: Int? = null,
    var name: String? = null,
    var icon: String? = null,
    var introduction: String? = null,
    var desc: String? = null,
    var salePrice: String? = null,
    var costPrice: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue lets a null id survive the round trip; createFromParcel must read the seven
        // fields in this same order.
        dest.writeValue(id)
        dest.writeString(name)
        dest.writeString(icon)
        dest.writeString(introduction)
        dest.writeString(desc)
        dest.writeString(salePrice)
        dest.writeString(costPrice)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Goods> {
            override fun createFromParcel(source: Parcel) = Goods(
                source.readValue(Int::class.java.classLoader) as Int?, source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString(), source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Goods>(size)
        }

        /**
         * Rows count as the same item when their ids match, two null ids included; contents
         * compare all seven fields through data-class equals.
         */
        val DIFFCALLBACK = object : DiffUtil.ItemCallback<Goods>() {
            override fun areItemsTheSame(oldItem: Goods, newItem: Goods) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Goods, newItem: Goods) = oldItem == newItem
        }
    }
}
