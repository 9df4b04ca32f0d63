/*
 * Drives the sign-in, sign-up, third-party binding, one-click and password-reset screens under
 * Robolectric against an in-process MirrorServer. Each test then checks the server's store and the
 * local Room database. Robolectric does not launch started activities, so tests take the started
 * intents, build the next screen themselves and pass results back with receiveResult. Network
 * replies arrive on other threads, so helpers idle the main looper and poll with waitFor. The
 * token saved under mirror_user_token_key is how every test reads who is signed in; an empty
 * string means nobody.
 */
package ej.easyjoy.easymirror

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.db.MirrorDatabase
import ej.easyjoy.easymirror.manager.GlobalInfoManager
import ej.easyjoy.easymirror.net.NetManager
import com.cmic.gen.sdk.view.GenLoginAuthActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import android.view.ViewGroup
import ej.easyjoy.easymirror.user.ForceSignInDialogFragment
import ej.easyjoy.easymirror.user.ForgetPasswordActivity
import ej.easyjoy.easymirror.user.OperatorPrivacyActivity
import ej.easyjoy.easymirror.user.ThirdAccountBindActivity
import ej.easyjoy.easymirror.user.TipsDialogFragment
import ej.easyjoy.easymirror.wxapi.WXEntryActivity
import ej.easyjoy.server.ThirdPartyIdentities
import ej.easyjoy.easymirror.user.PrivacyConfirmDialogFragment
import ej.easyjoy.easymirror.user.UserSignInActivity
import ej.easyjoy.easymirror.user.UserSignUpActivity
import ej.easyjoy.easymirror.vo.User
import ej.easyjoy.easymirror.vo.UserGoods
import ej.easyjoy.server.MirrorServer
import ej.easyjoy.server.Store
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.util.UUID

/**
 * Accounts through the screens, against the company server replacement on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    /**
     * Assigned fresh before every test; tests go through its store to create accounts, grant
     * goods, open or revoke sessions and inspect what the screens did.
     */
    private lateinit var server: MirrorServer

    @Before
    fun startServer() {
        ownDatabase()
        server = MirrorServer.startLocal()
        // Default SIM number for one-click sign-in. Some tests replace it: with a random number so
        // one-click creates a new account, with null so a password reset needs a code, or with the
        // account's own number so it needs none.
        ThirdPartyIdentities.simPhone = "13800000000"
    }

    /** The next started activity of this class (app-wide), skipping others such as the one-click page. */
    private fun started(cls: Class<*>): Intent {
        // Queued intents that are not of the wanted class are consumed and dropped, so a later
        // call cannot find them.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        // The queue is drained inside waitFor, so an activity that is started only after a network
        // reply is still caught on a later poll.
        waitFor(cls.simpleName) {
            while (found == null) {
                // An empty queue ends this pass; waitFor then idles, sleeps and drains again.
                val intent = app.nextStartedActivity ?: break
                if (intent.component?.className == cls.name) found = intent
            }
            found != null
        }
        // Non-null here, because waitFor throws when the intent never shows up.
        return found!!
    }

    /**
     * Depth-first search that returns the first TextView whose exact text matches; used on the
     * operator auth page, whose views are reached by their text rather than by ids.
     */
    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun bindScreen(intent: Intent) =
        Robolectric.buildActivity(ThirdAccountBindActivity::class.java, intent).setup().get()

    /**
     * Polls up to 300 times, idling the main looper before each check so posted callbacks run,
     * with 20 ms sleeps between checks. That is about six seconds plus idle time before it fails
     * and names what it waited for.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * The account name is 139 followed by up to eight digits taken from a random UUID, so accounts
     * don't collide. The default password is the one the tests type in.
     */
    private fun newAccount(password: String = "abc123"): Store.Account =
        server.store.createAccount("139" + UUID.randomUUID().toString().filter { it.isDigit() }.take(8), password)

    private fun token() = DataShare.getString("mirror_user_token_key", "")

    private fun signInScreen(): UserSignInActivity = signInController().get()

    /**
     * Returns the controller, not just the activity, because the one-click tests must drive the
     * screen's lifecycle around the auth page.
     */
    private fun signInController(): ActivityController<UserSignInActivity> {
        val controller = Robolectric.buildActivity(UserSignInActivity::class.java).setup()
        // the server offers one-click sign-in; the screen shows its button and opens its page
        waitFor("login model") { controller.get().binding.genButton.visibility == View.VISIBLE }
        return controller
    }

    /** The operator's full-screen auth page, started over the sign-in screen, which Android stops under it. */
    private fun authPage(screen: ActivityController<UserSignInActivity>): ActivityController<GenLoginAuthActivity> {
        // An activity covered by a full-screen one is paused, stopped and has its state saved, in
        // that order. The page is then built from the intent the screen started.
        screen.pause().stop().saveInstanceState(Bundle())
        return Robolectric.buildActivity(GenLoginAuthActivity::class.java, started(GenLoginAuthActivity::class.java)).setup()
    }

    /** The page finishes: Android resumes the screen under it, then destroys the page. */
    private fun pageClosed(screen: ActivityController<UserSignInActivity>, page: ActivityController<GenLoginAuthActivity>) {
        // Lets the page's click handler run, so that it has finished itself before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.get().isFinishing)
        page.pause()
        // The screen comes back before the page is stopped and destroyed, the order Android uses,
        // so whatever the screen does on resume happens while the page still exists.
        screen.restart().resume()
        page.stop().destroy()
    }

    private fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    /**
     * Idling runs only what the click posted to the main thread; results that depend on the server
     * still need waitFor.
     */
    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Null when no fragment has that tag; throws ClassCastException if the fragment is not a
     * DialogFragment.
     */
    private fun dialog(activity: FragmentActivity, tag: String): DialogFragment? =
        activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * A null account is typed as an empty field.
     */
    private fun signIn(activity: UserSignInActivity, account: String?, password: String) {
        type(activity, R.id.account_view, account ?: "")
        type(activity, R.id.password_view, password)
        click(activity, R.id.sign_in_button)
    }

    /**
     * A wrong password gives a toast, leaves the screen open and saves no token. The right one
     * finishes the screen and saves a token that the server maps to the account. It also stores
     * the user and the granted VIP goods row (status 1) for that token in the local database.
     */
    @Test
    fun signInWithPasswordRefusesAWrongOneThenLoadsUserAndVipGoods() = runBlocking {
        val account = newAccount()
        server.store.grant(account.userId, CompanyServer.VIP_ID, 30)
        val activity = signInScreen()
        // Ticking the privacy box directly skips the privacy dialog; the next test covers the
        // unticked path.
        activity.binding.privacyConfirmButton.isChecked = true
        signIn(activity, account.account, "abc999")
        waitFor("refusal") { toast() == "账号或密码错误" }
        assertFalse(activity.isFinishing)
        assertEquals("", token())

        signIn(activity, account.account, "abc123")
        waitFor("sign-in") { activity.isFinishing }
        val token = token()
        assertEquals(account.userId, server.store.accountOf(token)!!.userId)
        val db = MirrorDatabase.get()
        assertEquals(account.account, db.userDao.getUserByToken(token)!!.account)
        val vip = db.userGoodsDao.getUserGoodsByTokenAndId(token, CompanyServer.VIP_ID)!!
        assertEquals(1, vip.status)
        assertEquals(account.userId, vip.userId)
    }

    /**
     * With the box unticked, tapping sign-in opens privacy_dialog instead of signing in.
     * Confirming the dialog ticks the box, and sign-in goes on without another tap.
     */
    @Test
    fun policyCheckboxGatesSignInUntilTheDialogIsAgreed() {
        val account = newAccount()
        val activity = signInScreen()
        signIn(activity, account.account, "abc123")
        val prompt = dialog(activity, "privacy_dialog") as PrivacyConfirmDialogFragment
        assertEquals("", token())
        prompt.binding.confirmButton.performClick()
        assertTrue(activity.binding.privacyConfirmButton.isChecked)
        waitFor("sign-in") { activity.isFinishing }
        assertNotEquals("", token())
    }

    /**
     * A saved token for a session the server opened under this device's deviceId makes the screen
     * finish by itself with result code 2, and it stores the user locally.
     */
    @Test
    fun savedTokenResumesTheSession() = runBlocking {
        val account = newAccount()
        val app = RuntimeEnvironment.getApplication()
        val token = server.store.openSession(account, GlobalInfoManager.getInstance().getDeviceInfo(app).deviceId!!, false)!!
        DataShare.putString("mirror_user_token_key", token)
        val controller = Robolectric.buildActivity(UserSignInActivity::class.java).setup()
        waitFor("resume") { controller.get().isFinishing }
        assertEquals(2, shadowOf(controller.get()).resultCode)
        assertEquals(account.userId, MirrorDatabase.get().userDao.getUserByToken(token)!!.userId)
    }

    /**
     * Sign-up is started for a result. A phone that is already registered is refused with a toast
     * and the screen stays. A new phone finishes with result code 4, which hands the new account
     * back so the sign-in screen signs in with it.
     */
    @Test
    fun signUpThenSignInAndAnExistingAccountIsRefused() {
        val existing = newAccount()
        val signIn = signInScreen()
        signIn.binding.privacyConfirmButton.isChecked = true
        click(signIn, R.id.sign_up_button)
        val request = shadowOf(signIn).nextStartedActivityForResult
        assertEquals(UserSignUpActivity::class.java.name, request.intent.component!!.className)

        val signUp = Robolectric.buildActivity(UserSignUpActivity::class.java, request.intent).setup().get()
        signUp.binding.privacyConfirmButton.isChecked = true
        type(signUp, R.id.telephone_view, existing.account!!)
        type(signUp, R.id.password1_view, "xyz789")
        type(signUp, R.id.password2_view, "xyz789")
        click(signUp, R.id.sign_up_button)
        waitFor("refusal") { toast() == "该账号已注册" }
        assertFalse(signUp.isFinishing)

        val phone = "137" + UUID.randomUUID().toString().filter { it.isDigit() }.take(8)
        type(signUp, R.id.telephone_view, phone)
        click(signUp, R.id.sign_up_button)
        waitFor("sign-up") { signUp.isFinishing }
        assertEquals(4, shadowOf(signUp).resultCode)
        // The sign-up result goes to the sign-in screen by hand, with the request intent it
        // started, because Robolectric does not route results between activities.
        shadowOf(signIn).receiveResult(request.intent, 4, shadowOf(signUp).resultIntent)
        waitFor("sign-in") { signIn.isFinishing }
        assertEquals(phone, server.store.accountOf(token())!!.account)
    }

    /**
     * With a session already open on another device, password sign-in stops at the force_sign_in
     * dialog and saves no token. Confirming signs this device in, and the server drops the other
     * session, so its token maps to no account.
     */
    @Test
    fun deviceLimitAsksThenForcedSignInSignsTheOtherDeviceOut() {
        val account = newAccount()
        val other = server.store.openSession(account, "other-phone", false)!!
        val activity = signInScreen()
        activity.binding.privacyConfirmButton.isChecked = true
        signIn(activity, account.account, "abc123")
        waitFor("device limit") { dialog(activity, "force_sign_in") != null }
        assertEquals("", token())
        assertFalse(activity.isFinishing)
        (dialog(activity, "force_sign_in") as ForceSignInDialogFragment).binding.confirmButton.performClick()
        waitFor("forced sign-in") { activity.isFinishing }
        assertEquals(account.userId, server.store.accountOf(token())!!.userId)
        assertNull(server.store.accountOf(other))
    }

    /**
     * Only the goods type, token, status and end time vary. The user id, name and start time are
     * fixed so that assertions can read them back.
     */
    private fun goods(typeId: Int, token: String, status: Int, end: String) = UserGoods(
        typeId, null, null, null, null, null, null, 0, 7, "u1", token, null, "intro", null, null, null,
        "VIP会员", null, status, "2020-01-01 00:00:00", end
    )

    @Test
    fun userGoodsDaoQueriesOnARealDatabase() = runBlocking {
        // An in-memory database of its own, apart from MirrorDatabase.get(); main-thread queries
        // are allowed because the test calls the DAO directly.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MirrorDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.userGoodsDao
        // Token t1 gets goods types 12 and 3, and t2 gets type 5.
        dao.insertList(listOf(goods(12, "t1", 1, "2099-01-01 00:00:00"), goods(3, "t1", 0, "2020-02-01 00:00:00")))
        dao.insert(goods(5, "t2", 1, "2099-01-01 00:00:00"))
        assertEquals(2, dao.getUserGoodsByToken("t1").size)
        val vip = dao.getUserGoodsByTokenAndId("t1", CompanyServer.VIP_ID)!!
        assertEquals("VIP会员", vip.goodsTypeName)
        assertEquals(0, vip.isDelete)
        // t2 only holds type 5, so no VIP row is found for it.
        assertNull(dao.getUserGoodsByTokenAndIdBlocking("t2", CompanyServer.VIP_ID))
        // one row per goods type: a replace under another token takes the row over
        dao.insertBlocking(goods(12, "t2", 1, "2099-06-01 00:00:00"))
        assertNull(dao.getUserGoodsByTokenAndId("t1", CompanyServer.VIP_ID))
        // The update changes only the status of the type-12 row now owned by t2.
        dao.update(goods(12, "t2", 0, "2099-06-01 00:00:00"))
        assertEquals(0, dao.getUserGoodsByTokenAndIdBlocking("t2", 12)!!.status)
        // After the replace above, t1 holds only type 3, and this removes it.
        dao.deleteUserGoodsByToken("t1")
        assertEquals(0, dao.getUserGoodsByToken("t1").size)
        // deleteUserByToken removes the user row, not the goods
        db.userDao.insert(User("u1", "t2"))
        dao.deleteUserByToken("t2")
        assertNull(db.userDao.getUserByToken("t2"))
        assertEquals(2, dao.getUserGoodsByToken("t2").size)
        // Matching is by the row's key, so the blank end time does not stop the type-5 row from
        // being deleted.
        dao.delete(goods(5, "t2", 1, ""))
        // Room computes LiveData on a background executor. observeForever makes it active, and the
        // loop waits up to 21 rounds of 50 ms, idling so the value reaches the main thread.
        val live = dao.observeUserGoodsByToken("t2")
        live.observeForever { }
        for (i in 0..20) {
            if (live.value != null) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(12), live.value!!.map { it.goodsTypeId })
    }

    /**
     * An unbound QQ identity opens the binding screen. Signing in there with an existing account
     * binds the identity to that account. After the token is cleared, the same QQ identity signs
     * straight in with result code 2.
     */
    @Test
    fun unboundQqIdentityGoesToBindingThenTheBoundIdentitySignsIn() {
        val account = newAccount()
        val qq = "qq-" + UUID.randomUUID()
        ThirdPartyIdentities.qqUnionId = qq
        val activity = signInScreen()
        activity.binding.privacyConfirmButton.isChecked = true
        click(activity, R.id.qq_button)
        val bind = bindScreen(started(ThirdAccountBindActivity::class.java))
        type(bind, R.id.account_view, account.account!!)
        type(bind, R.id.password_view, "abc123")
        click(bind, R.id.sign_in_button)
        waitFor("bound sign-in") { bind.isFinishing }
        assertEquals(qq, account.third["qq"])

        // Clearing the token stands for signing out, so the next screen does not resume the old
        // session.
        DataShare.putString("mirror_user_token_key", "")
        val again = signInScreen()
        again.binding.privacyConfirmButton.isChecked = true
        click(again, R.id.qq_button)
        waitFor("QQ sign-in") { again.isFinishing }
        assertEquals(2, shadowOf(again).resultCode)
        assertEquals(account.userId, server.store.accountOf(token())!!.userId)
    }

    /**
     * The first WeChat answer for a new union id goes to the binding screen. Skipping creates an
     * account with no phone that holds the WeChat id. A second answer with a newly issued code for
     * the same id then signs into that account directly.
     */
    @Test
    fun weChatResponseOfAnUnboundIdentityCanSkipBindingAndThenSignsIn() {
        val union = "wx-" + UUID.randomUUID()
        val activity = signInScreen()
        activity.binding.privacyConfirmButton.isChecked = true
        click(activity, R.id.wx_button)
        // WeChat answers the SendAuth request in the app's wxapi entry activity
        fun weChatAnswers(): WXEntryActivity {
            val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
            entry.onResp(SendAuth.Resp().apply { code = ThirdPartyIdentities.issueWechatCode(union); errCode = 0 })
            return entry
        }
        weChatAnswers()
        val bind = bindScreen(started(ThirdAccountBindActivity::class.java))
        // Skipping creates an account instead of binding an existing one, so created.account stays
        // null.
        click(bind, R.id.skip_button)
        waitFor("skip") { bind.isFinishing }
        val created = server.store.accountOf(token())!!
        assertEquals(union, created.third["wechat"])
        assertNull(created.account)

        DataShare.putString("mirror_user_token_key", "")
        val second = weChatAnswers()
        waitFor("WeChat sign-in") { second.isFinishing }
        assertEquals(created.userId, server.store.accountOf(token())!!.userId)
    }

    /**
     * The account is already bound to another Alipay id, and the Alipay identity presented carries
     * the account's phone. Sign-in asks in ali_account_update, and confirming replaces the stored
     * Alipay id before signing in.
     */
    @Test
    fun alipayIdentityOfAPhoneBoundElsewhereUpdatesTheBinding() {
        val account = newAccount()
        account.third["alipay"] = "2088-old"
        ThirdPartyIdentities.alipayUserId = "2088-" + UUID.randomUUID()
        ThirdPartyIdentities.alipayPhone = account.account
        val activity = signInScreen()
        activity.binding.privacyConfirmButton.isChecked = true
        click(activity, R.id.ali_button)
        waitFor("update prompt") { dialog(activity, "ali_account_update") != null }
        dialog(activity, "ali_account_update")!!.dialog!!.findViewById<View>(R.id.confirm_button).performClick()
        waitFor("Alipay sign-in") { activity.isFinishing }
        assertEquals(ThirdPartyIdentities.alipayUserId, account.third["alipay"])
        assertEquals(account.userId, server.store.accountOf(token())!!.userId)
    }

    /**
     * The binding screen is opened directly with a QQ sign-in state. Sign-up from there shows the
     * skip button. When result code 4 comes back, the binding screen signs in, and the new account
     * carries the QQ identity.
     */
    @Test
    fun signUpFromTheBindScreenBindsTheIdentityToTheNewAccount() {
        val qq = "qq-" + UUID.randomUUID()
        val state = ej.easyjoy.easymirror.vo.ThirdSignInStateResult("", false, qq, "qq", false)
        val bind = bindScreen(Intent().putExtra("third_sign_in_info_key", state))
        click(bind, R.id.sign_up_button)
        val request = shadowOf(bind).nextStartedActivityForResult
        val signUp = Robolectric.buildActivity(UserSignUpActivity::class.java, request.intent).setup().get()
        assertEquals(View.VISIBLE, signUp.binding.skipButton.visibility)
        val phone = "136" + UUID.randomUUID().toString().filter { it.isDigit() }.take(8)
        signUp.binding.privacyConfirmButton.isChecked = true
        type(signUp, R.id.telephone_view, phone)
        type(signUp, R.id.password1_view, "xyz789")
        type(signUp, R.id.password2_view, "xyz789")
        click(signUp, R.id.sign_up_button)
        waitFor("sign-up") { signUp.isFinishing }
        shadowOf(bind).receiveResult(request.intent, 4, shadowOf(signUp).resultIntent)
        waitFor("sign-in") { bind.isFinishing }
        val created = server.store.accountOf(token())!!
        assertEquals(phone, created.account)
        assertEquals(qq, created.third["qq"])
    }

    /**
     * With a random SIM number, the terms link on the auth page opens OperatorPrivacyActivity with
     * the matching title. The one-click button closes the page, the sign-in screen finishes, and
     * the signed-in account is named after that SIM number.
     */
    @Test
    fun operatorOneClickSignInFromTheAuthPageAndItsTerms() {
        ThirdPartyIdentities.simPhone = "135" + UUID.randomUUID().toString().filter { it.isDigit() }.take(8)
        val screen = signInController()
        val page = authPage(screen)
        // The auth page is reached through its texts because the test has no ids for its views.
        findText(page.get().window.decorView, "《中国移动认证服务条款》")!!.performClick()
        val terms = started(OperatorPrivacyActivity::class.java)
        val termsPage = Robolectric.buildActivity(OperatorPrivacyActivity::class.java, terms).setup().get()
        assertEquals("中国移动认证服务条款", termsPage.findViewById<TextView>(R.id.title_text).text.toString())
        findText(page.get().window.decorView, "本机号码一键登录")!!.performClick()
        pageClosed(screen, page)
        waitFor("one-click sign-in") { screen.get().isFinishing }
        assertEquals(ThirdPartyIdentities.simPhone, server.store.accountOf(token())!!.account)
    }

    /**
     * Closing the auth page with its back button leaves the sign-in screen usable. Its gen_button
     * opens the page again, and one-click then works.
     */
    @Test
    fun operatorPageClosedByItsBackButtonThenTheOneClickButtonSignsIn() {
        val screen = signInController()
        var page = authPage(screen)
        page.get().findViewById<View>(R.id.back_button).performClick()
        pageClosed(screen, page)
        click(screen.get(), R.id.gen_button)
        page = authPage(screen)
        findText(page.get().window.decorView, "本机号码一键登录")!!.performClick()
        pageClosed(screen, page)
        waitFor("one-click sign-in") { screen.get().isFinishing }
        assertEquals(ThirdPartyIdentities.simPhone, server.store.accountOf(token())!!.account)
    }

    /**
     * Calls the HTTP service directly to check that sign-in codes and operator tokens are used up.
     * The WeChat code first answers 1001 with no token; the same code with the last argument 1
     * gets a token, and a third use gets no result. An Alipay code with no phone reports
     * bindAccount false once, then no result. An operator token signs in once.
     */
    @Test
    fun replayedSignInCodesAndOperatorTokensAreRefused() {
        val service = NetManager.userHttpService
        val params = GlobalInfoManager.getInstance().getGlobalParams(RuntimeEnvironment.getApplication())
        // a WeChat code stays good for the forced sign-in its first answer asks for, then it is used up
        val account = newAccount().also { server.store.bindThird(it, "wechat", "wx-" + it.userId) }
        // Opening a session elsewhere is what makes the first WeChat answer 1001 instead of a
        // token.
        server.store.openSession(account, "other device", true)
        val code = ThirdPartyIdentities.issueWechatCode("wx-" + account.userId)
        assertEquals(1001, service.userThirdLogin(params, code, "wechat", 0).execute().body()!!.code)
        assertTrue(service.userThirdLogin(params, code, "wechat", 1).execute().body()!!.result!!.token!!.isNotEmpty())
        assertNull(service.userThirdLogin(params, code, "wechat", 1).execute().body()!!.result)
        ThirdPartyIdentities.alipayPhone = null
        val aliCode = ThirdPartyIdentities.issueAlipayCode("2088-" + UUID.randomUUID())
        assertFalse(service.userThirdLogin(params, aliCode, "", "alipay", 0, 0).execute().body()!!.result!!.bindAccount)
        assertNull(service.userThirdLogin(params, aliCode, "", "alipay", 0, 0).execute().body()!!.result)
        val operatorToken = ThirdPartyIdentities.issueOperatorToken(newAccount().account!!)
        assertTrue(service.userMobileThirdLogin(params, operatorToken, 1).execute().body()!!.result!!.token!!.isNotEmpty())
        assertNull(service.userMobileThirdLogin(params, operatorToken, 1).execute().body()!!.result)
    }

    /**
     * Without an intent, the screen is reached from the sign-in screen's forget button and the
     * account is typed in. With an intent, the number comes from its extras and nothing is typed.
     * Either way it presses next, waits for the second form and enters new456 twice.
     */
    private fun forgetPasswordScreen(account: String, intent: Intent? = null): ForgetPasswordActivity {
        val opened = intent ?: signInScreen().let {
            click(it, R.id.forget_password_button)
            started(ForgetPasswordActivity::class.java)
        }
        val screen = Robolectric.buildActivity(ForgetPasswordActivity::class.java, opened).setup().get()
        if (intent == null) type(screen, R.id.account_edit_view, account)
        click(screen, R.id.next_button)
        waitFor("reset form") { screen.findViewById<View>(R.id.forget_password_2_group).visibility == View.VISIBLE }
        type(screen, R.id.password_1_view, "new456")
        type(screen, R.id.password_2_view, "new456")
        return screen
    }

    /**
     * With no SIM number the reset needs an SMS code. A wrong code is refused with a toast and the
     * old password still works. The code the server last sent for up_pass resets the password and
     * finishes with result code 7.
     */
    @Test
    fun forgotPasswordRefusesAWrongCodeAndResetsWithTheSentOne() {
        val account = newAccount()
        ThirdPartyIdentities.simPhone = null
        val screen = forgetPasswordScreen(account.account!!)
        click(screen, R.id.code_image_view)
        waitFor("code sent") { toast() == "验证码已发送" }
        val code = server.store.lastCode(account.account!!, "up_pass")!!
        // Picks a code that is sure to differ from the real one, whatever the server generated.
        type(screen, R.id.code_view, if (code == "111111") "222222" else "111111")
        click(screen, R.id.commit_button)
        waitFor("refusal") { toast() == "验证码错误" }
        assertTrue(server.store.checkPassword(account, "abc123"))
        type(screen, R.id.code_view, code)
        click(screen, R.id.commit_button)
        waitFor("reset") { screen.isFinishing }
        assertEquals(7, shadowOf(screen).resultCode)
        assertTrue(server.store.checkPassword(account, "new456"))
    }

    /**
     * When the SIM number is the account's own phone the code field is disabled, and the reset
     * goes through without a code. Success shows in the reset_password dialog, and confirming it
     * finishes the screen with result code 7.
     */
    @Test
    fun forgotPasswordFromPasswordChangeOnThePhoneOfTheAccountNeedsNoCode() {
        val account = newAccount()
        ThirdPartyIdentities.simPhone = account.account
        // as the password-change dialog opens it: number given, success confirmed in a dialog
        val intent = Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity::class.java)
            .putExtra("user_telephone_key", account.account).putExtra("hide_sign_in_dialog", true)
        val screen = forgetPasswordScreen(account.account!!, intent)
        assertFalse(screen.findViewById<View>(R.id.code_view).isEnabled)
        click(screen, R.id.commit_button)
        waitFor("reset") { dialog(screen, "reset_password") != null }
        assertTrue(server.store.checkPassword(account, "new456"))
        dialog(screen, "reset_password")!!.dialog!!.findViewById<View>(R.id.confirm_button).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(7, shadowOf(screen).resultCode)
    }
}
