/*
 * Shows UserGoods rows read-only. Every row gets its icon, validity time range and introduction,
 * and no click handling is attached. The status check matches UserGoodsAdapter: a null or non-zero
 * status keeps the icon in full colour, while status 0 adds a suffix to the name and greyscales
 * the icon.
 */
package ej.easyjoy.easymirror.user

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.databinding.AdapterUserGoodsLayout2Binding
import ej.easyjoy.easymirror.vo.UserGoods

class UserGoodsAdapter2 : ListAdapter<UserGoods, UserGoodsAdapter2.GoodsViewHolder>(UserGoods.DIFFCALLBACK){


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        return GoodsViewHolder(
            AdapterUserGoodsLayout2Binding.inflate(LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    override fun getItemCount(): Int = currentList.size

    class GoodsViewHolder(var binding: AdapterUserGoodsLayout2Binding) : RecyclerView.ViewHolder(binding.root){
        fun bind(userGoods: UserGoods) {
            Glide.with(binding.rootView.context).load(userGoods.goodsTypeIcon).apply(
                RequestOptions().placeholder(R.mipmap.goods_icon)
            ).into(binding.goodsIconView)
            // The time range is shown for every status here, whereas UserGoodsAdapter hides it for
            // status 0.
            binding.goodsTimeView.text = "${userGoods.effictStartTime}~${userGoods.effictEndTime}"
            binding.goodsMessageView.text = userGoods.goodsTypeIntroduction
            // Both branches set the name and the colour filter, so a recycled holder shows no
            // earlier row's state; saturation 1 keeps colours and 0 makes the icon greyscale.
            if (userGoods.status == null || userGoods.status != 0) {
                binding.goodsNameView.text = userGoods.goodsTypeName
                val matrix = ColorMatrix().apply { setSaturation(1F); }
                binding.goodsIconView.colorFilter = ColorMatrixColorFilter(matrix)
            } else {
                binding.goodsNameView.text = userGoods.goodsTypeName + "（已过期）"
                val matrix = ColorMatrix().apply { setSaturation(0F); }
                binding.goodsIconView.colorFilter = ColorMatrixColorFilter(matrix)
            }
        }
    }

}
