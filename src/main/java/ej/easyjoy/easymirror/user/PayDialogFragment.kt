/*
 * Shows one goods item in a bottom sheet and lets the user buy it with Alipay or WeChat Pay. A pay
 * button records the chosen method and calls toPay, which fetches an order from the server on an
 * IO coroutine and registers the shared PayCallback.callback object. It then either runs Alipay's
 * PayTask, which fills isPayState and orderInfo directly, or sends a WeChat PayReq, whose result
 * is checked in onResume. checkPayInfo then confirms the order with the server, opens
 * PayResultActivity with the outcome and dismisses the sheet. setGoods must be called before the
 * view is created, or the sheet closes itself.
 */
package ej.easyjoy.easymirror.user

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.PictureDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tencent.mm.opensdk.modelpay.PayReq
import ej.easyjoy.easymirror.PrivacyActivity
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.common.SvgSoftwareLayerSetter
import ej.easyjoy.easymirror.databinding.FragmentPayDialogLayoutBinding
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

class PayDialogFragment : BottomSheetDialogFragment() {
    /**
     * Null until setGoods; onViewCreated dismisses with a toast if it is still null.
     */
    private var goods: Goods? = null
    private var onItemClickListener: OnItemClickListener? = null
    lateinit var binding: FragmentPayDialogLayoutBinding

    /**
     * Last method the user tapped; onResume checks PayCallback only when this is the WeChat value.
     */
    private var payType = PAY_TYPE_ALI
    /**
     * Read in onViewCreated; getOrder and getPayResult use it with !!, and their catch blocks turn
     * a missing token into null or false.
     */
    private var token: String? = null
    /**
     * Non-null while a wait dialog is showing, which stops showWaitDialog from stacking a second
     * one.
     */
    private var waitDialogFragment: WaitDialogFragment? = null

    fun setGoods(goods: Goods) {
        this.goods = goods
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * 验证支付回调信息
     */
    private fun checkPayInfo() {
        // No registered callback means no payment is in progress, as on the first resume after
        // onViewCreated clears it.
        if (PayCallback.callback == null) {
            return
        }
        // 0 marks a success; any other value is reported as an error.
        if (PayCallback.callback!!.isPayState != 0) {
            Toast.makeText(requireActivity(), "支付异常", Toast.LENGTH_SHORT).show()
            // Reported once: a later resume does not show it again.
            PayCallback.unregisterCallback()
            return
        }
        // A success with no order number returns silently and leaves the callback registered.
        val orderInfo: String = PayCallback.callback!!.orderInfo ?: return
        // getPayResult blocks on the network, so it runs on IO; the activity start and dismiss
        // must run on Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val result = getPayResult(orderInfo)
            withContext(Dispatchers.Main) {
                val intent = Intent(requireActivity(), PayResultActivity::class.java)
                // Both outcomes open PayResultActivity, but only a server-confirmed payment
                // notifies the listener.
                if (result) {
                    intent.putExtra("user_pay_state_key", true)
                    onItemClickListener?.onItemClick()
                } else {
                    intent.putExtra("user_pay_state_key", false)
                }
                startActivity(intent)
                dismiss()
            }
        }
    }

    /**
     * 关闭等待的dialog
     */
    private fun dismissWaitDialog() {
        // The reference is cleared even when the dialog is gone, so the next showWaitDialog builds
        // a fresh one.
        if (waitDialogFragment != null) {
            if (waitDialogFragment!!.dialog != null) {
                waitDialogFragment!!.dismissAllowingStateLoss()
            }
            waitDialogFragment = null
        }
    }

    /**
     * 获取订单信息
     * @param goodsId Int
     * @param payType String
     * @return OrderInfo?
     */
    private fun getOrder(goodsId: Int, payType: String): OrderInfo? {
        // execute() blocks, so callers must be off the main thread. Any exception, including a
        // null token, yields null, as does a non-2xx response.
        return try {
            val responseRes = NetManager.subscribeHttpService.getOrderInfo(
                token!!,
                GlobalInfoManager.instance.getGlobalParams(requireContext()),
                OrderRequest(goodsId, payType)
            ).execute()
            if (responseRes.isSuccessful) {
                // An empty body makes !! throw, which the catch turns into null.
                responseRes.body()!!.result
            } else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取用户支付结果
     * @param orderNo String
     * @return Boolean
     */
    private fun getPayResult(orderNo: String): Boolean {
        // Unlike getOrder there is no isSuccessful check; an error response has a null body, so !!
        // throws and the catch returns false.
        return try {
            val responseRes = NetManager.subscribeHttpService.getPayResult(
                token!!,
                GlobalInfoManager.instance.getGlobalParams(requireContext()),
                orderNo
            ).execute()
            responseRes.body()!!.result
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 显示等待的dialog
     */
    private fun showWaitDialog() {
        if (waitDialogFragment == null) {
            waitDialogFragment = WaitDialogFragment()
            // Not cancelable, so the user cannot dismiss it while the Alipay call is running.
            waitDialogFragment!!.isCancelable = false
            waitDialogFragment!!.show(childFragmentManager, "wait_dialog")
        }
    }

    /**
     * 支付宝支付
     * @param orderInfo OrderInfo
     */
    private fun toAliPay(orderInfo: OrderInfo) {
        showWaitDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            val info = orderInfo.body
            // payV2 blocks until the Alipay flow finishes, which is why this runs on IO.
            val alipay = PayTask(requireActivity())
            val result = alipay.payV2(info, true)
            val payResult = AliPayResult(result)
            val resultInfo = payResult.aliPayResultInfo
            // Success needs status "9000" and a non-empty order. Any other status, or "9000" with
            // an empty order, sets isPayState to 1.
            if (resultInfo != null && resultInfo.resultStatus == "9000" && !TextUtils.isEmpty(
                    resultInfo.order
                )
            ) {
                // 支付成功
                PayCallback.callback!!.isPayState = 0
                // Kept so checkPayInfo can confirm this order with the server.
                PayCallback.callback!!.orderInfo = resultInfo.order!!
            } else {
                PayCallback.callback!!.isPayState = 1
            }
            // The wait dialog is hidden before checkPayInfo, so it is gone even when that call
            // returns early.
            withContext(Dispatchers.Main) {
                dismissWaitDialog()
                checkPayInfo()
            }
        }
    }

    /**
     * 下单并调起对应的支付方式
     * @param goodsId Int
     * @param payType String
     */
    private fun toPay(goodsId: Int, payType: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val orderInfo = getOrder(goodsId, payType)
            withContext(Dispatchers.Main) {
                if (orderInfo != null) {
                    // toAliPay and the WeChat branch write into PayCallback.callback with !!, so
                    // the callback must be registered before either runs.
                    PayCallback.registerCallback()
                    if (payType == PAY_TYPE_WECHAT) {
                        // The WeChat path stores the server's order number now, so checkPayInfo
                        // can read it later in onResume.
                        PayCallback.callback!!.orderInfo = orderInfo.orderNo
                        toWeChatPay(orderInfo)
                    } else {
                        toAliPay(orderInfo)
                    }
                } else {
                    // No callback is registered here, so a later resume finds nothing to check.
                    Toast.makeText(requireActivity(), "获取商品订单失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * 微信支付
     * @param orderInfo OrderInfo
     */
    private fun toWeChatPay(orderInfo: OrderInfo) {
        // Each field is copied one to one from the server's order. QuickSignInManager.wxApi must
        // already be set up, or !! throws.
        val payRequest = PayReq()
        payRequest.appId = orderInfo.appId
        payRequest.partnerId = orderInfo.partnerId
        payRequest.prepayId = orderInfo.prepayId
        payRequest.packageValue = orderInfo.packageValue
        payRequest.nonceStr = orderInfo.nonceStr
        payRequest.timeStamp = orderInfo.timeStamp
        payRequest.sign = orderInfo.sign
        // sendReq returns at once; the outcome is read from PayCallback when the fragment resumes.
        QuickSignInManager.wxApi!!.sendReq(payRequest)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPayDialogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Alipay calls checkPayInfo itself after payV2, so only the WeChat path is checked here.
        // The wait dialog is closed on every resume.
        if (payType == PAY_TYPE_WECHAT) {
            checkPayInfo()
        }
        // 关闭等待的dialog
        dismissWaitDialog()
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the dialog starts, so the sheet layout is reapplied after every return
        // from a pay app.
        val window = dialog!!.window
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val bottomSheet: FrameLayout = window!!.findViewById(R.id.design_bottom_sheet)
        // Transparent container so only the layout's own background shows.
        bottomSheet.setBackgroundResource(R.color.transparent)
        val layoutParams = bottomSheet.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Setting peekHeight to the full screen height shows the whole sheet while collapsed. For
        // example, a 2340 px tall display gives a 2340 px peek.
        behavior.peekHeight = height
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults to an empty string, which the isEmpty check below treats as not logged in.
        token = DataShare.getString("mirror_user_token_key", "")

        // 注销PayCallback中的结果
        if (PayCallback.callback != null) {
            // Drops a result left from an earlier attempt so it is not processed on this sheet's
            // first resume.
            PayCallback.unregisterCallback()
        }
        if (TextUtils.isEmpty(token) || goods == null) {
            dismiss()
            Toast.makeText(requireActivity(), "支付调起失败", Toast.LENGTH_SHORT).show()
            return
        }
        // icon!! throws if the icon is null. An icon such as "a.svg" is decoded as a
        // PictureDrawable through SvgSoftwareLayerSetter; any other URL uses the default loader.
        if (goods!!.icon!!.endsWith(".svg")) {
            Glide.with(requireActivity())
                .`as`(PictureDrawable::class.java)
                .listener(SvgSoftwareLayerSetter())
                .load(goods!!.icon)
                .apply(RequestOptions().placeholder(R.mipmap.goods_icon))
                .into(binding.goodsImageView)
        } else {
            Glide.with(requireActivity())
                .load(goods!!.icon)
                .apply(RequestOptions().placeholder(R.mipmap.goods_icon))
                .into(binding.goodsImageView)
        }


        // Shared by both animated buttons; DATA caches the fetched source rather than resized
        // results.
        val options = RequestOptions()
            .centerInside()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide.with(requireActivity())
            .asGif()
            .load(R.mipmap.pay_button_image_1)
            .apply(options)
            .into(binding.aliPayImageButton)

        Glide.with(requireActivity())
            .asGif()
            .load(R.mipmap.pay_button_image_1)
            .apply(options)
            .into(binding.wechatPayImageButton)

        // Opens PrivacyActivity with a title and a URL to show the subscription agreement.
        binding.payAgreementButton.setOnClickListener {
            val intent = Intent(requireContext(), PrivacyActivity::class.java)
            intent.putExtra("title", "订阅服务协议")
            intent.putExtra("url", "https://www.app-vendor.example/subscription-agreement/")
            requireActivity().startActivity(intent)
        }

        // 商品标题
        binding.goodsNameView.text = goods!!.name
        // 商品内容
        binding.goodsMessageView.text = goods!!.introduction
        // 商品现价
        binding.goodsRealPriceView.text = "¥ " + goods!!.salePrice
        // 商品原价
        binding.goodsCostPriceView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // Original price is struck through; a costPrice of 30 shows as "价格¥30".
        binding.goodsCostPriceView.text = "价格¥" + goods!!.costPrice
        // 商品描述
        binding.goodsDescView.text = goods!!.desc

        // payType is set before toPay so that onResume knows which path is running.
        binding.aliPayButton.setOnClickListener {
            payType = PAY_TYPE_ALI
            toPay(goods!!.id!!, payType)
        }

        binding.wechatPayButton.setOnClickListener {
            payType = PAY_TYPE_WECHAT
            toPay(goods!!.id!!, payType)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        /**
         * Sent to the server in OrderRequest and compared in toPay and onResume, so both must
         * match what the server expects.
         */
        const val PAY_TYPE_ALI = "alipay"
        const val PAY_TYPE_WECHAT = "wxpay"
    }

    /**
     * Called only after the server confirms payment, just before the sheet dismisses.
     */
    interface OnItemClickListener {
        fun onItemClick()
    }

}
