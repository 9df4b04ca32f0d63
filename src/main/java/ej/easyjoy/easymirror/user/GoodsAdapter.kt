/*
 * Shows a list of Goods in a RecyclerView, with list updates diffed through Goods.DIFFCALLBACK so
 * only changed rows rebind. onCreateViewHolder inflates one row binding per holder.
 * onBindViewHolder hands the item and the stored buy listener to GoodsViewHolder.bind, which loads
 * the images with Glide, fills the texts and wires the row click. The listener is passed by value
 * at bind time, so rows bound before setOnBuyClickListener is called keep a null listener until
 * they are rebound.
 */
package ej.easyjoy.easymirror.user

import android.graphics.Paint
import android.graphics.drawable.PictureDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.common.SvgSoftwareLayerSetter
import ej.easyjoy.easymirror.databinding.AdapterGoodsLayoutBinding
import ej.easyjoy.easymirror.vo.Goods

class GoodsAdapter : ListAdapter<Goods, GoodsAdapter.GoodsViewHolder>(Goods.DIFFCALLBACK) {

    private var onBuyClickListener: OnBuyClickListener? = null

    fun setOnBuyClickListener(onBuyClickListener: OnBuyClickListener) {
        this.onBuyClickListener = onBuyClickListener
    }

    override fun getItemCount(): Int {
        // Counts the list last passed to submitList.
        return currentList.size
    }

    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onBuyClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return GoodsViewHolder(AdapterGoodsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class GoodsViewHolder(var binding: AdapterGoodsLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(goods: Goods, onBuyClickListener: OnBuyClickListener?) {
            binding.apply {
                // A null or empty icon skips both image loads, the subscribe-tips GIF included, and
                // clears what a recycled row showed.
                if (!TextUtils.isEmpty(goods.icon)) {
                    goods.icon?.let {
                        // The check is case-sensitive: "a.svg" takes this PictureDrawable request
                        // with SvgSoftwareLayerSetter as listener, while "a.SVG" takes the plain
                        // path below.
                        if (it.endsWith(".svg")) {
                            Glide.with(rootView.context)
                                .`as`(PictureDrawable::class.java)
                                .listener(SvgSoftwareLayerSetter())
                                .load(goods.icon)
                                .apply(RequestOptions().placeholder(R.mipmap.goods_icon))
                                .into(goodsIconView)
                        } else {
                            // Any other URL uses Glide's default decoding, and both paths show
                            // goods_icon until the load finishes.
                            Glide.with(rootView.context)
                                .load(goods.icon)
                                .apply(RequestOptions().placeholder(R.mipmap.goods_icon))
                                .into(goodsIconView)
                        }
                        // The tips GIF is a bundled resource, and DATA caching keeps its source
                        // bytes on disk rather than decoded frames.
                        Glide.with(rootView.context)
                            .asGif()
                            .load(R.mipmap.subscribe_tips_drawable)
                            .apply(RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.DATA))
                            .into(subscribeTipsView)
                    }
                } else {
                    Glide.with(rootView.context).clear(goodsIconView)
                    Glide.with(rootView.context).clear(subscribeTipsView)
                }
                goodsNameView.text = goods.name
                goodsMessageView.text = goods.introduction
                // This assigns rather than ORs, so strike-through becomes the paint's only flag,
                // and it runs again on every bind.
                goodsCostPriceView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                // Prices are interpolated without formatting, so the shown text depends on the
                // field's own toString.
                goodsCostPriceView.text = "价格¥${goods.costPrice}"
                goodsRealPriceView.text = "¥${goods.salePrice}"
                // The whole row triggers the buy callback, and the listener is replaced on each
                // bind so a recycled row reports only its current goods.
                rootView.setOnClickListener {
                    onBuyClickListener?.onClick(goods)
                }
            }
        }
    }

    /**
     * Receives the Goods of the tapped row.
     */
    interface OnBuyClickListener {
        fun onClick(goods: Goods)
    }
}
