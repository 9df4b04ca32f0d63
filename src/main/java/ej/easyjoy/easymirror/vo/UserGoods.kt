/*
 * Room row of the user_goods table keyed by goodsTypeId, which Room generates on insert when it is
 * null; userId and goodsTypeName are stored under the columns user_id and goodsName. Each row
 * carries ids, audit fields, goods details, a status and a validity start and end.
 */
package ej.easyjoy.easymirror.vo

import androidx.recyclerview.widget.DiffUtil
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A goods row the user holds (VIP: goodsTypeId CompanyServer.VIP_ID); columns as dao/UserGoodsDao_Impl.java reads them.
 */
@Entity(tableName = "user_goods")
data class UserGoods(
    @PrimaryKey(autoGenerate = true) var goodsTypeId: Int?,
    var searchValue: String?,
    var createBy: String?,
    var createTime: String?,
    var updateBy: String?,
    var updateTime: String?,
    var remark: String?,
    var isDelete: Int?,
    var id: Int,
    @ColumnInfo(name = "user_id") var userId: String?,
    var token: String?,
    var goodsTypeIcon: String?,
    var goodsTypeIntroduction: String?,
    var deviceId: String?,
    var productId: Int?,
    var productName: String?,
    @ColumnInfo(name = "goodsName") var goodsTypeName: String?,
    var bindType: String?,
    var status: Int?,
    var effictStartTime: String?,
    var effictEndTime: String?
) {
    companion object {
        val DIFFCALLBACK = object : DiffUtil.ItemCallback<UserGoods>() {
            // Identity follows the primary key, not the id field; contents compare every column
            // through data-class equals.
            override fun areItemsTheSame(oldItem: UserGoods, newItem: UserGoods) =
                oldItem.goodsTypeId == newItem.goodsTypeId
            override fun areContentsTheSame(oldItem: UserGoods, newItem: UserGoods) = oldItem == newItem
        }
    }
}
