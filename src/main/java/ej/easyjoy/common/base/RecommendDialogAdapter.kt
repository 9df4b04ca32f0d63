/*
 * Holds a replaceable copy of the products and binds each one to an item view. The icon is the
 * bundled picture when iconRes is non-zero, otherwise a Glide load of the icon URL. For each row
 * it asks PackageManager for a launch intent: an installed app gets an open button that launches
 * it, and any other app gets a download button that opens the market details page.
 */
package ej.easyjoy.common.base

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ej.easyjoy.common.R

/**
 * List of recommended apps: icon, name, introduction and a button that opens the app when it is
 * installed, or its store page.
 */
class RecommendDialogAdapter : RecyclerView.Adapter<RecommendDialogAdapter.ProductViewHolder>() {

    private val products = mutableListOf<Product>()
    /**
     * This background resource applies to every row's button, and 0 keeps the layout's default.
     * setButtonRes does not redraw, so it should be called before submit.
     */
    private var buttonRes = 0

    fun setButtonRes(res: Int) {
        buttonRes = res
    }

    fun submit(list: List<Product>) {
        products.clear()
        products.addAll(list)
        // notifyDataSetChanged redraws every row, because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.recommend_product_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = products[position]
        if (product.iconRes != 0) {
            holder.iconView.setImageResource(product.iconRes)
        } else {
            Glide.with(holder.iconView).load(product.icon).into(holder.iconView)
        }
        holder.nameView.text = product.name
        holder.introductionView.text = product.introduction
        if (buttonRes != 0) holder.button.setBackgroundResource(buttonRes)
        val context = holder.itemView.context
        // The installed check runs on each bind, and a null package name counts as not installed.
        val launch = product.packageName?.let { context.packageManager.getLaunchIntentForPackage(it) }
        // 打开 means open and 下载 means download.
        holder.button.text = if (launch != null) "打开" else "下载"
        holder.button.setOnClickListener {
            // With no launch intent, the market: URI goes to whatever store app handles it; if
            // none does, the exception is swallowed and the tap does nothing.
            val intent = launch ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${product.packageName}"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
            }
        }
    }

    class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView = view.findViewById(R.id.product_icon_view)
        val nameView: TextView = view.findViewById(R.id.product_name_view)
        val introductionView: TextView = view.findViewById(R.id.product_introduction_view)
        val button: TextView = view.findViewById(R.id.product_button)
    }
}
