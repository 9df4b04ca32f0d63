/*
 * The VIP page. It loads the goods on sale from the server once, off the main thread, and observes
 * the local goods rows for the token read at creation. Buying a goods item, or renewing an expired
 * subscription, opens PayDialogFragment. That dialog's callback refreshes the user's goods from
 * the server into the local database, and the observer then shows the new rows.
 */
package ej.easyjoy.easymirror.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.easymirror.BaseActivity
import ej.easyjoy.easymirror.PrivacyActivity
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.databinding.ActivityUserVipBinding
import ej.easyjoy.easymirror.manager.GlobalInfoManager
import ej.easyjoy.easymirror.net.NetManager
import ej.easyjoy.easymirror.vo.Goods
import ej.easyjoy.easymirror.vo.UserGoods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * VIP page: the goods on sale (buy through PayDialogFragment) and the signed-in user's
 * subscriptions (an expired one can be renewed).
 */
class UserVipActivity : BaseActivity() {

    lateinit var binding: ActivityUserVipBinding
    private var userViewModel: UserViewModel? = null
    /**
     * Read once in onCreate and not refreshed, so a token changed by another screen is picked up
     * only on the next start.
     */
    private var token = ""
    private val goodsAdapter = GoodsAdapter()
    private val userGoodsAdapter = UserGoodsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        token = DataShare.getString("mirror_user_token_key", "")
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)

        binding.backView.setOnClickListener {
            finish()
        }
        binding.payAgreementButton.setOnClickListener {
            val intent = Intent(this, PrivacyActivity::class.java)
            intent.putExtra("title", "订阅服务协议")
            intent.putExtra("url", "https://www.app-vendor.example/subscription-agreement/")
            startActivity(intent)
        }

        goodsAdapter.setOnBuyClickListener(object : GoodsAdapter.OnBuyClickListener {
            override fun onClick(goods: Goods) {
                showPayDialog(goods)
            }
        })
        binding.goodsRecyclerView.adapter = goodsAdapter
        // Renewing an expired subscription buys the goods on sale again.
        userGoodsAdapter.setOnBuyClickListener(object : UserGoodsAdapter.OnBuyClickListener {
            override fun onClick(userGoods: UserGoods) {
                // A renewal uses the first goods on sale and does nothing while that list is
                // empty, whether it has not loaded yet or the load failed.
                goodsAdapter.currentList.firstOrNull()?.let { showPayDialog(it) }
            }
        })
        binding.userGoodsRecyclerView.adapter = userGoodsAdapter
        // An empty token is observed as well; an empty or null list then shows the no-subscription
        // tip.
        userViewModel!!.observeUserGoodsByToken(token).observe(this) { userGoodsList ->
            userGoodsAdapter.submitList(userGoodsList)
            binding.userGoodsNoTipsView.visibility =
                if (userGoodsList.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        lifecycleScope.launch(Dispatchers.IO) {
            val goodsList = getGoods()
            withContext(Dispatchers.Main) {
                goodsAdapter.submitList(goodsList)
            }
        }
    }

    private fun showPayDialog(goods: Goods) {
        val payDialogFragment = PayDialogFragment()
        payDialogFragment.setGoods(goods)
        // Called only once the server confirms the payment: the user's goods are fetched again.
        payDialogFragment.setOnItemClickListener(object : PayDialogFragment.OnItemClickListener {
            override fun onItemClick() {
                lifecycleScope.launch(Dispatchers.IO) {
                    // The refresh runs only when a local user row exists for the token.
                    userViewModel!!.getUserByToken(token)?.let { checkUserGoodsFormWeb(this@UserVipActivity, userViewModel!!, token, it) }
                }
            }
        })
        payDialogFragment.show(supportFragmentManager, "pay")
    }

    private fun getGoods(): List<Goods> {
        // A null body throws inside the try, and that case, any exception or a null result all
        // give an empty list, so the page shows no goods instead of failing.
        return try {
            NetManager.subscribeHttpService.getGoodsList(
                GlobalInfoManager.getInstance().getGlobalParams(this),
                "F6807C0285AAFE324EE4E821027E40AE"
            ).execute().body()!!.result ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }
}
