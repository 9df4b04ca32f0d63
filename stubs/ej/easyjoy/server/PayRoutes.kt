// Part of the company server replacement (the stand-in for the company server, see MirrorServer).
package ej.easyjoy.server

import ej.easyjoy.server.MirrorServer.Companion.fail
import ej.easyjoy.server.MirrorServer.Companion.ok
import java.util.UUID

/**
 * Goods for sale (their icon an SVG file when none is set) and orders: an order is paid only when markPaid says so (a test's own call, as
 * the payment provider's notice would); a paid order grants or extends the buyer's goods row.
 */
class PayRoutes(private val server: MirrorServer) {
    private val store = server.store

    class Order(val orderNo: String, val userId: String, val goodsId: Int, val payType: String) {
        var paid = false
    }

    val orders = LinkedHashMap<String, Order>()

    fun register() {
        server.route("product/api/goods/getGoodsList") {
            ok(store.goodsTypes.map { goods ->
                MirrorServer.gson.toJsonTree(goods).asJsonObject.apply {
                    if (goods.icon == null) addProperty("icon", server.url + ICON_PATH)
                }
            })
        }
        server.route(ICON_PATH) {
            ICON_SVG.toByteArray()
        }
        server.route("product/api/order/createOrder") { req ->
            val a = req.account(store) ?: return@route fail("登录已失效", 401)
            val goodsId = req.int("goodsId")
            val payType = req.string("payType") ?: ""
            when {
                store.goodsTypes.none { it.id == goodsId } -> fail("商品不存在")
                payType != "alipay" && payType != "wxpay" -> fail("不支持的支付方式")
                else -> {
                    val order = Order(UUID.randomUUID().toString().replace("-", ""), a.userId, goodsId, payType)
                    synchronized(orders) { orders[order.orderNo] = order }
                    ok(orderInfo(order))
                }
            }
        }
        server.route("product/api/order/getPayResult") { req ->
            val a = req.account(store) ?: return@route fail("登录已失效", 401, false)
            val order = synchronized(orders) { orders[req.query["orderNo"]] }
            ok(order != null && order.userId == a.userId && order.paid)
        }
    }

    /** The user's last order, or null. */
    fun lastOrder(userId: String): Order? = synchronized(orders) { orders.values.lastOrNull { it.userId == userId } }

    /** Not reachable over HTTP: marks the order paid once and grants its goods for VIP_DAYS. */
    fun markPaid(orderNo: String) {
        val order = synchronized(orders) { orders[orderNo] } ?: return
        synchronized(order) {
            if (order.paid) return
            order.paid = true
        }
        store.grant(order.userId, order.goodsId, VIP_DAYS)
    }

    /** WeChat PayReq fields for wxpay, the signed order string (body) for Alipay. */
    private fun orderInfo(order: Order): Map<String, Any?> = if (order.payType == "wxpay") linkedMapOf(
        "orderNo" to order.orderNo, "appId" to "YOUR_WX_APP_ID", "partnerId" to "1900000000",
        "prepayId" to "wx" + order.orderNo, "packageValue" to "Sign=WXPay", "nonceStr" to order.orderNo.take(16),
        "timeStamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to "stand-in"
    ) else linkedMapOf(
        "orderNo" to order.orderNo,
        "body" to "app_id=2021000000000000&biz_content={\"out_trade_no\":\"${order.orderNo}\",\"total_amount\":\"" +
                store.goodsTypes.first { it.id == order.goodsId }.salePrice + "\"}&method=alipay.trade.app.pay&sign=stand-in"
    )

    companion object {
        const val VIP_DAYS = 30
        const val ICON_PATH = "product/goods/icon/vip.svg"
        const val ICON_SVG = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"48\" height=\"48\">" +
                "<circle cx=\"24\" cy=\"24\" r=\"22\" fill=\"#FFB300\"/></svg>"
    }
}
