/*
 * An activity that lets a user with a token buy one goods item through Alipay or WeChat Pay.
 * onCreate reads the token and a Goods from the intent, and the pay button runs toPay. toPay
 * fetches a server order on the IO dispatcher, registers the shared PayCallback and hands off to
 * toWeChatPay or toAliPay. Both paths leave their state in PayCallback.callback, which
 * checkPayInfo reads to ask the server for the final result, open PayResultActivity and finish.
 * For WeChat that check starts from onResume; for Alipay it starts from toAliPay itself.
 */
package ej.easyjoy.easymirror.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import ej.easyjoy.easymirror.BaseActivity
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.databinding.ActivityPayBinding
import ej.easyjoy.easymirror.manager.GlobalInfoManager
import ej.easyjoy.easymirror.manager.QuickSignInManager
import ej.easyjoy.easymirror.net.NetManager
import ej.easyjoy.easymirror.vo.AliPayResult
import ej.easyjoy.easymirror.vo.Goods
import ej.easyjoy.easymirror.vo.OrderInfo
import ej.easyjoy.easymirror.vo.OrderRequest
import ej.easyjoy.easymirror.wxapi.PayCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PayActivity : BaseActivity() {

    lateinit var binding: ActivityPayBinding

    /**
     * Taken from the intent and sent with every server call; if it is null or empty the screen
     * closes at once.
     */
    private var token: String? = null

    companion object {
        const val PAY_TYPE_ALI = "alipay"
        const val PAY_TYPE_WECHAT = "wxpay"
    }

    /**
     * Kept as a field because onResume reads it to decide whether to run the WeChat result check.
     */
    private var payType = PAY_TYPE_ALI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        token = intent.getStringExtra("mirror_user_token_key")

        var payGoods: Goods? = null

        val bundle = intent.getBundleExtra("bundle_key")
        if (bundle != null) {
            payGoods = bundle.getParcelable("clock_goods_key")
        }

        // Clears callback state left from an earlier payment, so checkPayInfo, which does nothing
        // while the callback is null, cannot act on it.
        if (PayCallback.callback != null) {

            PayCallback.unregisterCallback()
        }

        // A missing token or missing goods both end the screen; the toast still shows because
        // finish only schedules the close.
        if (TextUtils.isEmpty(token) || payGoods == null) {

            finish()
            Toast.makeText(this, "支付调起失败", Toast.LENGTH_SHORT).show()
            return
        }

        binding.backView.setOnClickListener {
            finish()
        }

        binding.goodsNameView.text = payGoods!!.name        //显示商品信息

        binding.goodsPriceView.text = "¥ ${payGoods.salePrice}"

        // May be null, and is forced non-null only when the pay button is pressed.
        val payId = payGoods.id     //提交到服务端

        payType = PAY_TYPE_ALI

        binding.aliButton.setOnClickListener {      //设置支付类型

            binding.aliStateView.setImageResource(R.mipmap.settings_check_icon)
            binding.weChatStateView.setImageResource(R.mipmap.settings_uncheck_icon)

            payType = PAY_TYPE_ALI
        }

        binding.weChatButton.setOnClickListener {

            binding.weChatStateView.setImageResource(R.mipmap.settings_check_icon)
            binding.aliStateView.setImageResource(R.mipmap.settings_uncheck_icon)

            payType = PAY_TYPE_WECHAT
        }

        binding.payButton.setOnClickListener {      //调起支付

            toPay(payId!!, payType)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        PayCallback.unregisterCallback()        //释放回调
    }

    override fun onResume() {
        super.onResume()

        // onResume also runs on first start, but the callback was cleared in onCreate, so the
        // check does nothing until toPay has registered one.
        if (payType == PAY_TYPE_WECHAT) {
            checkPayInfo()
        }
    }

    /**
     * State 0 means the client side finished, but the server is still asked whether the order is
     * paid; any other state only shows a toast.
     */
    private fun checkPayInfo() {

        if (PayCallback.callback != null) {

            if (PayCallback.callback!!.isPayState == 0) {

                val order = PayCallback.callback!!.orderInfo

                if (order != null) {       //回来后需要主动查询是否支付成功


                    lifecycleScope.launch(Dispatchers.IO) {

                        val isPay = getPayResult(order)

                        withContext(Dispatchers.Main) {

                            val intent = Intent(this@PayActivity, PayResultActivity::class.java)

                            if (isPay) {

                                intent.putExtra("user_pay_state_key", true)
                            } else {

                                intent.putExtra("user_pay_state_key", false)
                            }

                            // The caller receives result code 6 whether or not the payment
                            // succeeded.
                            setResult(6)
                            startActivity(intent)

                            finish()
                        }

                    }
                }
            } else {//支付异常

                Toast.makeText(this, "支付异常", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Runs on IO for the network call, then on Main for the SDK launch; registerCallback runs
     * before either branch because both branches write into PayCallback.callback.
     */
    private fun toPay(goodsId: Int, payType: String) {            //提交服务端，拉起支付

        lifecycleScope.launch(Dispatchers.IO) {

            val orderInfo = getOrder(goodsId, payType)

            withContext(Dispatchers.Main) {

                if (orderInfo != null) {

                    PayCallback.registerCallback()

                    if (payType == PAY_TYPE_WECHAT) {

                        // sendReq returns no order number, so the server's order number is stored
                        // here for checkPayInfo to use after resume.
                        PayCallback.callback!!.orderInfo = orderInfo.orderNo

                        toWeChatPay(orderInfo)
                    } else {

                        toAliPay(orderInfo)
                    }

                } else {

                    Toast.makeText(this@PayActivity, "获取商品订单失败", Toast.LENGTH_SHORT).show()
                }
            }

        }
    }

    private fun toWeChatPay(order: OrderInfo) {

        val request = PayReq()

        request.appId = order.appId //请求对应的appid

        request.partnerId = order.partnerId //商户号

        request.prepayId = order.prepayId   //请求预支付id

        request.packageValue = order.packageValue   //扩展字段

        request.nonceStr = order.nonceStr   //随机字符串

        request.timeStamp = order.timeStamp //时间戳

        request.sign = order.sign   //调起支付的签名串

        // Only hands the request over; the outcome is read later when this activity resumes.
        QuickSignInManager.getWxApi()!!.sendReq(request)
    }

    private fun toAliPay(orderInfo: OrderInfo) {        //调起支付宝

        lifecycleScope.launch(Dispatchers.IO) {

            val payOrderInfo: String? = orderInfo.body

            val payTask = PayTask(this@PayActivity)

            // payV2 blocks until the user leaves the Alipay flow, which is why this runs on the IO
            // dispatcher.
            val result = payTask.payV2(payOrderInfo, true)

            val resultInfo = AliPayResult(result).aliPayResultInfo

            // Only status "9000" with a non-empty order sets state 0 and stores the order; a null
            // parse or any other status sets 1, which checkPayInfo turns into a toast.
            if (resultInfo != null && resultInfo.resultStatus == "9000" && !TextUtils.isEmpty(resultInfo.order)) {

                PayCallback.callback!!.isPayState = 0
                PayCallback.callback!!.orderInfo = resultInfo.order!!
            } else {

                PayCallback.callback!!.isPayState = 1
            }

            withContext(Dispatchers.Main) {

                checkPayInfo()
            }
        }
    }

    private fun getOrder(goodsId: Int, payType: String): OrderInfo? {
        return try {
            val orderInfo = NetManager.getSubscribeHttpService().getOrderInfo(
                token!!,
                GlobalInfoManager.instance.getGlobalParams(this@PayActivity),
                OrderRequest(
                    goodsId,
                    payType
                )
            ).execute()
            // An HTTP error returns null; a null body throws inside the try and also ends as null,
            // so toPay shows its failure toast.
            if (!orderInfo.isSuccessful) return null
            orderInfo.body()!!.result
        } catch (e: Exception) {
            null
        }
    }

    private fun getPayResult(orderNumber: String): Boolean { //查询支付是否成功
        // Any exception, including a missing body, yields false, so a network failure opens the
        // result screen as unpaid.
        return try {
            NetManager.getSubscribeHttpService().getPayResult(
                token!!,
                GlobalInfoManager.instance.getGlobalParams(this@PayActivity),
                orderNumber
            ).execute().body()!!.result
        } catch (e: Exception) {
            false
        }
    }
}
