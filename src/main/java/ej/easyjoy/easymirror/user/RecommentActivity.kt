/*
 * Shows recommended products from a remote service in a RecyclerView. On create, a wait animation
 * shows while getOurProducts runs on the IO dispatcher. Back on the main thread, the adapter is
 * built and attached with a linear layout manager. It is then filled with the fetched items mapped
 * to Product and sorted, or with a bundled list when the fetch gives nothing. The refresh button
 * repeats the fetch and submits to the same adapter, and showWaitDialog and dismissWaitDialog
 * bracket each fetch.
 */
package ej.easyjoy.easymirror.user

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ej.easyjoy.common.base.Product
import ej.easyjoy.common.base.ProductUtils
import ej.easyjoy.common.base.RecommendDialogAdapter
import ej.easyjoy.easymirror.BaseActivity
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.databinding.ActivityRecommentBinding
import ej.easyjoy.easymirror.manager.GlobalInfoManager
import ej.easyjoy.easymirror.net.NetManager
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecommentActivity : BaseActivity() {

    lateinit var binding: ActivityRecommentBinding
    /**
     * Stays null until the first load reaches the main thread, so a refresh that finishes earlier
     * is dropped by the safe call on submit.
     */
    private var recommendDialogAdapter: RecommendDialogAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor(this, R.color.user_settings_bg_color)
        binding = ActivityRecommentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backView.setOnClickListener {
            finish()
        }

        binding.refreshView.setOnClickListener {
            showWaitDialog()
            // The network call blocks, so it runs on IO, and only the view work switches back to
            // Main.
            lifecycleScope.launch(Dispatchers.IO) {
                val ourProducts = getOurProducts()
                withContext(Dispatchers.Main) {
                    dismissWaitDialog()
                    // A failed or empty refresh leaves the shown list as it is; unlike the first
                    // load, there is no bundled fallback here.
                    if (!ourProducts.isNullOrEmpty()) {
                        val products = mutableListOf<Product>()
                        for (product in ourProducts) {
                            // Each fetched item becomes a Product with 0 as its second argument
                            // and its other fields copied over, in this order.
                            products.add(
                                Product(
                                    product.sort,
                                    0,
                                    product.icon,
                                    product.name,
                                    product.introduction,
                                    product.content,
                                    product.packageName,
                                )
                            )
                        }
                        // Highest sort value first
                        Collections.sort(products, object : Comparator<Product>{
                            override fun compare(first: Product?, second: Product?): Int {
                                if (first != null && second != null) {
                                    // With first.sort = 3 and second.sort = 7 this returns 4, which puts
                                    // second ahead.
                                    return second.sort - first.sort
                                }
                                // A null on either side counts as equal, so that element keeps its
                                // place relative to the other.
                                return 0
                            }
                        })
                        recommendDialogAdapter?.submit(products)
                    }
                }
            }
        }
        showWaitDialog()
        // This first load runs once per onCreate, and it runs separately from any refresh taps
        // that come during it.
        lifecycleScope.launch(Dispatchers.IO) {
            val ourProducts = getOurProducts()
            withContext(Dispatchers.Main) {
                dismissWaitDialog()
                // The adapter and layout manager are set up only after the fetch returns, so the
                // list stays unattached while the wait view shows.
                recommendDialogAdapter = RecommendDialogAdapter()
                binding.recyclerView.adapter = recommendDialogAdapter
                recommendDialogAdapter!!.setButtonRes(R.drawable.click_button_bg_1)
                binding.recyclerView.layoutManager = LinearLayoutManager(this@RecommentActivity)
                if (!ourProducts.isNullOrEmpty()) {
                    val products = mutableListOf<Product>()
                    for (product in ourProducts) {
                        products.add(
                            Product(
                                product.sort,
                                0,
                                product.icon,
                                product.name,
                                product.introduction,
                                product.content,
                                product.packageName,
                            )
                        )
                    }
                    // Highest sort value first
                    Collections.sort(products, object : Comparator<Product>{
                        override fun compare(first: Product?, second: Product?): Int {
                            if (first != null && second != null) {
                                return second.sort - first.sort
                            }
                            return 0
                        }
                    })
                    recommendDialogAdapter!!.submit(products)
                } else {
                    // Fall back to the locally bundled product list
                    recommendDialogAdapter!!.submit(ProductUtils.getOurProduct(packageName))
                }
            }
        }
    }

    /**
     * Makes a synchronous execute() call, so callers must stay off the main thread. Any exception,
     * including one from a null channel id or a null body hitting !!, returns null, which callers
     * treat the same as an empty list.
     */
    private fun getOurProducts(): List<OurProduct>? {
        return try {
            // The request sends the global params, the stored user token (empty string when
            // unset), the device channel id and the device brand.
            NetManager.customHttpService
                .getOurProducts("https://api.recommend-service.example/api/product/getRecommendList",
                    GlobalInfoManager.instance.getGlobalParams(this), DataShare.getString("mirror_user_token_key", ""),
                    GlobalInfoManager.instance.getDeviceInfo(this).channelId!!, Build.BRAND)
                .execute().body()!!.result
        } catch (e: Exception) {
            null
        }
    }

    private fun showWaitDialog() {
        binding.waitView.visibility = View.VISIBLE
        // The animated wait image is scaled to fit inside the view, and its source data is cached
        // on disk so later shows can skip decoding the resource again.
        val options = RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide.with(this).asGif().load(R.mipmap.wait_image).apply(options).into(binding.waitView)
    }

    private fun dismissWaitDialog() {
        // GONE also frees the view's layout space, so the list can take the full area.
        binding.waitView.visibility = View.GONE
    }
}
