/*
 * Binds a list of UserGoods into rows that show icon, name and introduction, and switches each row
 * between an active look and an expired look based on its status. Active rows show the validity
 * time range in full colour. Rows whose status is 0 are greyscaled, get a suffix on the name, and
 * show an animated buy button. Clicks go to one listener that the host sets.
 */
package ej.easyjoy.easymirror.user

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.databinding.AdapterUserGoodsLayoutBinding
import ej.easyjoy.easymirror.vo.UserGoods

class UserGoodsAdapter : ListAdapter<UserGoods, UserGoodsAdapter.GoodsViewHolder>(UserGoods.DIFFCALLBACK){

    /**
     * Stays null until setOnBuyClickListener runs; until then clicks do nothing, because every
     * call goes through a safe call.
     */
    private var onBuyClickListener: OnBuyClickListener? = null

    fun setOnBuyClickListener(onBuyClickListener: OnBuyClickListener) {
        this.onBuyClickListener = onBuyClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        return GoodsViewHolder(
            AdapterUserGoodsLayoutBinding.inflate(LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
        // The listener is captured when a row is bound, so a listener set later reaches existing
        // rows only after they are bound again.
        holder.bind(currentList[position], onBuyClickListener)
    }

    override fun getItemCount(): Int = currentList.size

    class GoodsViewHolder(var binding: AdapterUserGoodsLayoutBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(userGoods: UserGoods, onBuyClickListener: OnBuyClickListener?) {
            Glide.with(binding.rootView.context).load(userGoods.goodsTypeIcon).apply(
                RequestOptions().placeholder(R.mipmap.goods_icon)
            ).into(binding.goodsIconView)
            binding.goodsMessageView.text = userGoods.goodsTypeIntroduction
            // Both listeners are set before the clickability flags below, because setting a click
            // listener makes a view clickable; the status branch then decides whether clicks are
            // accepted.
            binding.buyButton.setOnClickListener {
                onBuyClickListener?.onClick(userGoods)
            }
            binding.rootView.setOnClickListener {
                onBuyClickListener?.onClick(userGoods)
            }
            // A null status counts as active, like any value other than 0. For example, status 1
            // or null gives the coloured row with dates, and status 0 gives the greyscale row with
            // the buy button.
            if (userGoods.status == null || userGoods.status != 0) {
                binding.goodsNameView.text = userGoods.goodsTypeName
                binding.buyButton.isClickable = false
                binding.rootView.isClickable = false
                binding.buyButton.visibility = View.GONE
                binding.goodsTimeGroup.visibility = View.VISIBLE
                binding.goodsTimeView.text = "${userGoods.effictStartTime}~${userGoods.effictEndTime}"
                // Each branch sets name, clickability, visibility and colour filter, so a recycled
                // holder keeps nothing from the row it showed before; saturation 1 leaves colours
                // unchanged.
                val matrix = ColorMatrix().apply { setSaturation(1F); }
                binding.goodsIconView.colorFilter = ColorMatrixColorFilter(matrix)
            } else {
                binding.goodsNameView.text = userGoods.goodsTypeName + "（已过期）"
                binding.goodsNameView.text = userGoods.goodsTypeName + "（已过期）"
                // Loads the buy button image as an animated GIF, centred inside the view, with its
                // source data cached on disk.
                Glide.with(binding.rootView.context).asGif()
                    .load(R.mipmap.subscribe_again_image)
                    .apply(RequestOptions()
                        .centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)).into(binding.buyButton)
                binding.buyButton.isClickable = true
                binding.rootView.isClickable = true
                binding.buyButton.visibility = View.VISIBLE
                binding.goodsTimeGroup.visibility = View.GONE
                // Saturation 0 removes all colour, so the icon of a status-0 row shows in
                // greyscale.
                val matrix = ColorMatrix().apply { setSaturation(0F); }
                binding.goodsIconView.colorFilter = ColorMatrixColorFilter(matrix)
            }
        }
    }


    interface OnBuyClickListener{
        fun onClick(userGoods: UserGoods)
    }
}
