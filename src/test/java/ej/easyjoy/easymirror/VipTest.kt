/*
 * Runs the VIP purchase flow end to end against a locally started MirrorServer: listing goods,
 * ordering through WeChat Pay or Alipay, the pay result check, and the VIP gates on the main
 * screen and in the personal centre. Before each test a new account and session are made on the
 * server, the session token goes into DataShare, and the user row goes into a fresh local
 * database, so every screen sees a signed-in user. Server calls answer off the main thread, so
 * waitFor keeps idling the main looper until its condition holds. The screens must report success
 * only when the server has marked the order paid; the WeChat reply alone does not do it.
 */
package ej.easyjoy.easymirror

import android.content.Intent
import android.graphics.drawable.PictureDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.db.MirrorDatabase
import ej.easyjoy.easymirror.user.PayDialogFragment
import ej.easyjoy.easymirror.user.PayResultActivity
import ej.easyjoy.easymirror.user.UserSettingsActivity
import ej.easyjoy.easymirror.user.UserVipActivity
import ej.easyjoy.easymirror.vo.User
import ej.easyjoy.easymirror.wxapi.PayCallback
import ej.easyjoy.easymirror.wxapi.WXPayEntryActivity
import ej.easyjoy.server.MirrorServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import ej.easyjoy.server.Store
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.util.Date

/**
 * A database of the calling test's own: background work and screens an earlier test left behind
 * keep that test's database, so they neither change this test's rows nor react to its writes.
 */
fun ownDatabase() = MirrorDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

@RunWith(RobolectricTestRunner::class)
class VipTest {
    // Set in the @Before method and shared by the helpers and tests; token and userId identify the
    // signed-in user on both the server and the local database.
    private lateinit var server: MirrorServer
    private lateinit var token: String
    private lateinit var userId: String

    @Before
    fun signedIn() {
        // Must come before the insert below, or the user row would land in an earlier test's
        // database.
        ownDatabase()
        server = MirrorServer.startLocal()
        // The nanoTime digits make the account name different on every run, so createAccount never
        // meets an existing name.
        val account = server.store.createAccount("139" + System.nanoTime() % 100000000, "abc123")
        userId = account.userId
        // !! fails the setup at once if the server hands back no session.
        token = server.store.openSession(account, "vip-test", true)!!
        // The token is written where the app looks for the signed-in user.
        DataShare.putString("mirror_user_token_key", token)
        // signed in: the user is in the local database
        runBlocking { MirrorDatabase.get().userDao.insert(User(userId, token)) }
    }

    // Up to 201 rounds of idling and a 25 ms sleep, about 5 s in all, giving background threads
    // time to post their results to the main looper.
    private fun waitFor(what: String, done: () -> Boolean) {
        for (i in 0..200) {
            // Idling first delivers anything already posted, so a condition met at once costs no
            // sleep.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        // Fails with the condition's name so a hang shows which step never finished.
        fail("timed out: $what")
    }

    /** The personal centre of the signed-in user, once it has loaded the user from the server. */
    private fun personalCentre(): UserSettingsActivity {
        val settings = Robolectric.buildActivity(UserSettingsActivity::class.java).setup().get()
        // The user id only appears once the server's answer has been shown, so this waits for the
        // load rather than for creation.
        waitFor("personal centre loaded") { settings.findViewById<TextView>(R.id.user_id_view).text.contains(userId) }
        return settings
    }

    // Null until the RecyclerView has laid out and bound that position, which is why the waits
    // test it for null.
    private fun row(list: RecyclerView, position: Int = 0): View? =
        list.findViewHolderForAdapterPosition(position)?.itemView

    /** The VIP page with the goods loaded, and the pay dialog of the first goods opened by a tap. */
    private fun openPayDialog(): Pair<ActivityController<UserVipActivity>, PayDialogFragment> {
        val controller = Robolectric.buildActivity(UserVipActivity::class.java).setup()
        val activity = controller.get()
        waitFor("goods listed") { row(activity.binding.goodsRecyclerView) != null }
        // The click goes to the row's root_view, the view that opens the pay dialog.
        row(activity.binding.goodsRecyclerView)!!.findViewById<View>(R.id.root_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The pay dialog is found by its fragment tag "pay"; the cast fails if something else
        // holds the tag.
        return controller to activity.supportFragmentManager.findFragmentByTag("pay") as PayDialogFragment
    }

    /** WeChat Pay chosen: the order is made and its number kept for the pay result check. */
    private fun payByWeChat(dialog: PayDialogFragment) {
        dialog.binding.wechatPayButton.performClick()
        // PayCallback holds the pending order number once the server has created the order.
        waitFor("order made") { PayCallback.callback?.orderInfo != null }
        val order = server.pay.lastOrder(userId)!!
        // The number kept for the result check must match the server's latest order for this user.
        assertEquals(order.orderNo, PayCallback.callback!!.orderInfo)
        assertEquals("wxpay", order.payType)
    }

    /** The WeChat app answers errCode 0 through WXPayEntryActivity, the VIP page resumes; the result page's verdict. */
    private fun weChatAnswersPaid(controller: ActivityController<UserVipActivity>): String {
        // Pausing and resuming around the reply mirrors leaving for the WeChat app and coming
        // back.
        controller.pause()
        // onResp is called directly with ERR_OK, the answer the WeChat app would deliver.
        Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get()
            .onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        controller.resume()
        // peek leaves the intent queued, so the next line can still take it.
        waitFor("pay result shown") { shadowOf(controller.get()).peekNextStartedActivity() != null }
        val result = shadowOf(controller.get()).nextStartedActivity
        assertEquals(PayResultActivity::class.java.name, result.component!!.className)
        // The result page is built from the intent the VIP page sent; its text is returned for the
        // caller to judge.
        return Robolectric.buildActivity(PayResultActivity::class.java, result).setup().get()
            .binding.resultStateTextView.text.toString()
    }

    // Null when the local database holds no VIP goods for this token.
    private fun vipRow() = runBlocking { MirrorDatabase.get().userGoodsDao.getUserGoodsByTokenAndId(token, CompanyServer.VIP_ID) }

    @Test
    fun goodsForSaleListedWithTheirSvgIcon() {
        // opened as the app opens it: the personal centre's subscribe entry of a signed-in user
        val settings = personalCentre()
        // The VIP page is opened from the personal centre's intent, not built directly.
        settings.findViewById<View>(R.id.subscribe_button).performClick()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(UserVipActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(UserVipActivity::class.java, intent).setup().get()
        waitFor("goods listed") { row(activity.binding.goodsRecyclerView) != null }
        val goods = row(activity.binding.goodsRecyclerView)!!
        // Exactly one goods item is for sale.
        assertEquals(1, activity.binding.goodsRecyclerView.adapter!!.itemCount)
        assertEquals("VIP会员", goods.findViewById<TextView>(R.id.goods_name_view).text.toString())
        assertEquals("¥18", goods.findViewById<TextView>(R.id.goods_real_price_view).text.toString())
        assertEquals("价格¥30", goods.findViewById<TextView>(R.id.goods_cost_price_view).text.toString())
        val icon = goods.findViewById<ImageView>(R.id.goods_icon_view)
        // The icon is decoded asynchronously, so the test waits until a PictureDrawable is set.
        waitFor("svg icon decoded") { icon.drawable is PictureDrawable }
        assertEquals(View.LAYER_TYPE_SOFTWARE, icon.layerType)
        // With no subscription, the empty tip is shown.
        assertEquals(View.VISIBLE, activity.binding.userGoodsNoTipsView.visibility)
    }

    @Test
    fun subscriptionPastItsEndShowsExpiredAndItsRenewalStartsFromNow() {
        // A 30-unit grant whose start and end times are then set to a window long past, so the
        // subscription is already expired.
        server.store.grant(userId, CompanyServer.VIP_ID, 30).apply {
            effictStartTime = "2020-01-01 00:00:00"
            effictEndTime = "2020-02-01 00:00:00"
        }
        // Only called to wait until the personal centre has loaded the signed-in user; the
        // activity is not used afterwards.
        personalCentre()
        val controller = Robolectric.buildActivity(UserVipActivity::class.java).setup()
        val activity = controller.get()
        waitFor("goods and subscription listed") {
            row(activity.binding.goodsRecyclerView) != null && row(activity.binding.userGoodsRecyclerView) != null
        }
        val subscription = row(activity.binding.userGoodsRecyclerView)!!
        assertEquals("VIP会员（已过期）", subscription.findViewById<TextView>(R.id.goods_name_view).text.toString())
        // An expired subscription hides its time group.
        assertEquals(View.GONE, subscription.findViewById<View>(R.id.goods_time_group).visibility)
        assertEquals(View.GONE, activity.binding.userGoodsNoTipsView.visibility)
        subscription.findViewById<View>(R.id.buy_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("pay") as PayDialogFragment
        assertEquals("VIP会员", dialog.binding.goodsNameView.text.toString())
        // Captured before paying: the renewal must start no earlier than this.
        val now = Store.format(Date())
        payByWeChat(dialog)
        // The server marks the order paid before the WeChat reply, so the later check can find it
        // paid.
        server.pay.markPaid(server.pay.lastOrder(userId)!!.orderNo)
        assertEquals("支付成功！", weChatAnswersPaid(controller))
        waitFor("renewed") { vipRow()?.status == 1 }
        // Comparing the strings orders times correctly only while Store.format uses the same
        // fixed-width, year-first layout as the times set above.
        assertTrue(vipRow()!!.effictStartTime!! >= now)
    }

    @Test
    fun agreementLinkOpensThePrivacyPageWithItsTitleAndUrl() {
        val (controller, dialog) = openPayDialog()
        dialog.binding.payAgreementButton.performClick()
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(PrivacyActivity::class.java.name, intent.component!!.className)
        assertEquals("订阅服务协议", intent.getStringExtra("title"))
        // The pay dialog passes the agreement's title and address as extras, and the privacy page
        // reads them.
        assertEquals("https://www.app-vendor.example/subscription-agreement/", intent.getStringExtra("url"))
    }

    @Test
    fun alipayAnswersUnpaidAndTheUserStaysWithoutVip() {
        val (controller, dialog) = openPayDialog()
        dialog.binding.aliPayButton.performClick()
        // The test waits for the Alipay error toast.
        waitFor("alipay answered") { ShadowToast.getTextOfLatestToast() == "支付异常" }
        val order = server.pay.lastOrder(userId)!!
        assertEquals("alipay", order.payType)
        // The order exists with payType alipay but is unpaid, so neither the server nor the local
        // database may hold VIP goods.
        assertFalse(order.paid)
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        assertTrue(server.store.goodsOf(userId).isEmpty())
        assertNull(vipRow())
    }

    @Test
    fun weChatSuccessAloneGrantsNothingWithoutTheServersPayment() {
        val (controller, dialog) = openPayDialog()
        payByWeChat(dialog)
        // ERR_OK without markPaid gives the failure text, so the client trusts the server's order
        // state, not the WeChat reply.
        assertEquals("支付失败！", weChatAnswersPaid(controller))
        assertTrue(server.store.goodsOf(userId).isEmpty())
        assertNull(vipRow())
        // With nothing granted the empty tip stays visible.
        assertEquals(View.VISIBLE, controller.get().binding.userGoodsNoTipsView.visibility)
    }

    @Test
    fun orderPaidOnTheServerGrantsVipAndTheGatesOpen() {
        val (controller, dialog) = openPayDialog()
        payByWeChat(dialog)
        server.pay.markPaid(server.pay.lastOrder(userId)!!.orderNo)
        assertEquals("支付成功！", weChatAnswersPaid(controller))
        val activity = controller.get()
        waitFor("subscription listed") { row(activity.binding.userGoodsRecyclerView) != null }
        assertEquals(View.GONE, activity.binding.userGoodsNoTipsView.visibility)
        val vip = vipRow()!!
        assertEquals(1, vip.status)
        // The end time is compared as a formatted string against now, relying on the same sortable
        // layout.
        assertTrue(vip.effictEndTime!! > Store.format(Date()))
        // the gates read the user's goods by their own rule: main screen (frames, floating mirror) and
        // personal centre (ad hiding switches on instead of the VIP tips)
        val mirror = Robolectric.buildActivity(MirrorActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MirrorActivity::class.java).putExtra("type", 0)).setup().get()
        // The main screen's VIP check must finish and its update check must return before the
        // gates are read.
        waitFor("VIP on the main screen") { mirror.isVip && mirror.appUpdateResult != null }
        val settings = personalCentre()
        waitFor("VIP in the personal centre") { settings.isVip }
        // For a VIP user the ad-hide row switches ad hiding on, which lands in DataShare under
        // ad_hide_state.
        settings.findViewById<View>(R.id.ad_hide_group).performClick()
        assertTrue(DataShare.getBoolean("ad_hide_state"))
    }
}
