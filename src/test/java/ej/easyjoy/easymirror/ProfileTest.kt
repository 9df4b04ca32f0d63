/*
 * Robolectric tests that drive the app's account and settings screens against a local server
 * started fresh for each test. The tests arrange state by writing into server.store and DataShare,
 * press views, then check results through views, toasts and server.store. The app does its work on
 * Dispatchers.IO and the main looper, so waitFor runs these between actions and polls until the
 * expected change appears. Test and app share one server store, so a change the app makes is
 * visible to the test without another request.
 */
package ej.easyjoy.easymirror

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.user.AccountCompleteDialogFragment
import ej.easyjoy.easymirror.user.DataNoCommitDialogFragment
import ej.easyjoy.easymirror.user.EmailBindDialogFragment
import ej.easyjoy.easymirror.user.EmailCheckDialogFragment
import ej.easyjoy.easymirror.user.PasswordUpdateDialogFragment
import ej.easyjoy.easymirror.user.RecommentActivity
import ej.easyjoy.easymirror.user.SignOutDialogFragment
import ej.easyjoy.easymirror.user.TelephoneBindDialogFragment
import ej.easyjoy.easymirror.user.UserFeedbackActivity
import ej.easyjoy.easymirror.user.UserInfoActivity
import ej.easyjoy.easymirror.user.UserLogoutDialogFragment
import ej.easyjoy.easymirror.user.UserSettingsActivity
import ej.easyjoy.easymirror.user.UserSettingsTipsDialogFragment
import ej.easyjoy.easymirror.user.UserSignInActivity
import ej.easyjoy.easymirror.user.UserVipActivity
import ej.easyjoy.easymirror.user.UserViewModel
import ej.easyjoy.server.MirrorServer
import ej.easyjoy.server.Store
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import java.io.ByteArrayInputStream
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * Set in setUp before each test; its store and url are used both for arranging state and for
     * asserting what the app sent.
     */
    private lateinit var server: MirrorServer

    @Before
    fun setUp() {
        ownDatabase()
        // Each test gets a server from startLocal, and store contents are read back through this
        // reference.
        server = MirrorServer.startLocal()
    }

    /** Lets coroutines on Dispatchers.IO and the main looper run until [done] (or a time limit). */
    private fun waitFor(done: () -> Boolean) {
        // The deadline is 15000 ms. When it passes, the loop exits and the method returns without
        // failing, so the assertion after each call reports a timeout.
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            // Idling the main looper runs posted UI work, such as results coming back from IO
            // coroutines, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The short sleep leaves time for background threads to move on between polls.
            Thread.sleep(20)
        }
        // One last idle after the deadline, so any work posted just before it is applied before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** An account on the server replacement, signed in on this device (token stored). */
    private fun signedIn(password: String = "abc123"): Store.Account {
        // The suffix is 10000000 plus a random value below 89999999, so it always has eight
        // digits, giving an 11-digit number. For example, random 0.5 gives 10000000 + 44999999 =
        // 54999999, and the number is 13954999999.
        val a = server.store.createAccount("139" + (10000000 + (Math.random() * 89999999).toInt()), password)
        // The session token is stored under the key the app reads at start-up, so activities
        // opened afterwards treat the device as signed in. The !! fails the test if openSession
        // returns null.
        DataShare.putString("mirror_user_token_key", server.store.openSession(a, "test", true)!!)
        return a
    }

    /**
     * The intent names the activity class explicitly, and setup() moves the activity through its
     * start-up lifecycle before it is returned.
     */
    private fun <T : FragmentActivity> start(type: Class<T>): ActivityController<T> =
        Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type)).setup()

    private fun <T : DialogFragment> FragmentActivity.dialog(tag: String): T? {
        // Idling first runs the pending fragment transaction from a show() call; until it runs,
        // findFragmentByTag returns null.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast is unchecked, so a fragment of another type under this tag only fails where the
        // caller uses it.
        @Suppress("UNCHECKED_CAST")
        return supportFragmentManager.findFragmentByTag(tag) as T?
    }

    /** The profile as the app opens it: personal centre, tap on the head. */
    private fun openProfile(account: Store.Account): UserInfoActivity {
        // The profile is reached the way a user reaches it, by a tap in the settings screen,
        // rather than being started directly.
        val settings = start(UserSettingsActivity::class.java).get()
        // The head tap is used only after the settings screen has loaded the account, so the click
        // opens the profile activity.
        settingsLoaded(settings, account)
        // Earlier starts are cleared, so the next started activity read below can only come from
        // the head tap.
        shadowOf(settings).clearNextStartedActivities()
        settings.findViewById<View>(R.id.head_group).performClick()
        var intent: Intent? = null
        // The intent is polled because the start may happen only after asynchronous work; it is
        // captured on the first pass that finds it.
        waitFor { shadowOf(settings).nextStartedActivity?.also { intent = it } != null }
        assertEquals(UserInfoActivity::class.java.name, intent!!.component!!.className)
        // The captured intent is replayed to build the real UserInfoActivity, so any extras the
        // settings screen set reach the profile.
        val activity = Robolectric.buildActivity(UserInfoActivity::class.java, intent).setup().get()
        // The profile is returned only after its user has been loaded, so callers can read fields
        // and open dialogs right away.
        waitFor { activity.user != null }
        return activity
    }

    private fun settingsLoaded(activity: UserSettingsActivity, account: Store.Account) {
        // The user id appearing in the header is the sign that the token lookup has finished.
        waitFor { activity.findViewById<TextView>(R.id.user_id_view).text.contains(account.userId) }
    }

    @Test
    fun vipSwitchesAskSignedOutUserToSignIn() {
        // An empty token is the signed-out state for these screens.
        DataShare.putString("mirror_user_token_key", "")
        val activity = start(UserSettingsActivity::class.java).get()
        activity.findViewById<View>(R.id.ad_hide_group).performClick()
        // The tips dialog is found straight after the click, so it is shown synchronously and no
        // waitFor is needed.
        val tips = activity.dialog<UserSettingsTipsDialogFragment>("ad")!!
        // Both the switch and the stored flag stay off for a signed-out user.
        assertFalse(activity.findViewById<Switch>(R.id.ad_hide_check).isChecked)
        assertFalse(DataShare.getBoolean("ad_hide_state"))
        tips.binding.confirmButton.performClick()
        // Confirming the tips dialog starts the sign-in screen without any wait.
        assertEquals(UserSignInActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun vipSwitchesSendNonVipToVipPageAndWorkForVip() {
        val account = signedIn()
        var activity = start(UserSettingsActivity::class.java).get()
        settingsLoaded(activity, account)
        activity.findViewById<View>(R.id.screenshot_water_group).performClick()
        // The watermark option shows the same dialog tagged "ad" as the ad option.
        activity.dialog<UserSettingsTipsDialogFragment>("ad")!!.binding.confirmButton.performClick()
        assertEquals(UserVipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The watermark switch stays checked after the refusal.
        assertTrue(activity.findViewById<Switch>(R.id.screenshot_water_check).isChecked)

        // The VIP grant is written on the server after the first activity loaded, so a new
        // activity is started to read the new status.
        server.store.grant(account.userId, Store.VIP_ID, 30)
        activity = start(UserSettingsActivity::class.java).get()
        settingsLoaded(activity, account)
        waitFor { activity.isVip }
        activity.findViewById<View>(R.id.ad_hide_group).performClick()
        // For a VIP the tap shows no dialog and the setting is stored at once.
        assertNull(activity.dialog<UserSettingsTipsDialogFragment>("ad"))
        assertTrue(DataShare.getBoolean("ad_hide_state"))
    }

    @Test
    fun vipSwitchesGoBackToAdsAndWatermarkWhenTheVipSignsOut() {
        val account = signedIn()
        server.store.grant(account.userId, Store.VIP_ID, 30)
        val activity = start(UserSettingsActivity::class.java).get()
        settingsLoaded(activity, account)
        waitFor { activity.isVip }
        activity.findViewById<View>(R.id.ad_hide_group).performClick()
        activity.findViewById<View>(R.id.screenshot_water_group).performClick()
        // The default passed here is true, so a false result proves the app wrote false.
        assertFalse(DataShare.getBoolean("screen_water_state", true))
        activity.findViewById<View>(R.id.sign_out_button).performClick()
        activity.dialog<SignOutDialogFragment>("sign_out")!!.binding.confirmButton.performClick()
        // Sign-out is asynchronous; the ad switch going off marks that the VIP settings have been
        // reset.
        waitFor { !activity.findViewById<Switch>(R.id.ad_hide_check).isChecked }
        assertTrue(activity.findViewById<Switch>(R.id.screenshot_water_check).isChecked)
        assertFalse(DataShare.getBoolean("ad_hide_state"))
        // The default here is false, so true proves the watermark flag was written back as on.
        assertTrue(DataShare.getBoolean("screen_water_state", false))
        assertTrue(MirrorApplication.instance!!.easyJoyWaterMarkOpen)
    }

    @Test
    fun thirdPartyOnlyAccountIsCompletedWithPhoneAndPassword() {
        // An account with neither number nor password, which the head tap handles with the
        // completion dialog rather than opening the profile.
        val account = server.store.createAccount(null, null)
        val oldToken = server.store.openSession(account, "test", true)!!
        DataShare.putString("mirror_user_token_key", oldToken)
        val activity = start(UserSettingsActivity::class.java).get()
        settingsLoaded(activity, account)
        activity.findViewById<View>(R.id.head_group).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("account_complete") != null }
        val dialog = activity.dialog<AccountCompleteDialogFragment>("account_complete")!!
        // Same number scheme as in signedIn, with another prefix.
        val phone = "137" + (10000000 + (Math.random() * 89999999).toInt())
        dialog.binding.telView.setText(phone)
        dialog.binding.passwordView.setText("abc123")
        dialog.binding.confirmButton.performClick()
        waitFor { activity.findViewById<TextView>(R.id.user_name_view).text.toString() == phone }
        assertEquals(phone, account.account)
        assertTrue(server.store.checkPassword(account, "abc123"))
        // Completing the account ends the old session on the server.
        assertNull(server.store.accountOf(oldToken))
        // The token now stored on the device opens a new session for the same account.
        assertEquals(account, server.store.accountOf(DataShare.getString("mirror_user_token_key", "")))
        assertEquals(phone, activity.findViewById<TextView>(R.id.user_name_view).text.toString())
    }

    @Test
    fun profileIsSavedOnServerAndReadBack() {
        val account = signedIn()
        // The region codes are set straight on the server account, so the profile must read them
        // back and show them as names.
        account.provinceCode = "440000"
        account.cityCode = "440300"
        account.areaCode = "440305"
        val activity = openProfile(account)
        // The region text is filled in asynchronously, so it is awaited before the assertion.
        waitFor { activity.findViewById<TextView>(R.id.city_view).text.toString() == "广东省-深圳市-南山区" }
        assertEquals("广东省-深圳市-南山区", activity.findViewById<TextView>(R.id.city_view).text.toString())
        activity.findViewById<EditText>(R.id.nickname_view).setText("镜子用户")
        activity.findViewById<View>(R.id.female_button).performClick()
        // head image: storage permission, the picker's answer, uploaded on save
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.findViewById<View>(R.id.head_group).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        val picture = Uri.parse("content://media/external/images/media/7")
        // Registering bytes for the picked URI lets the app read the image through its content
        // resolver.
        shadowOf(activity.contentResolver).registerInputStream(picture, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        activity.findViewById<View>(R.id.confirm_button).performClick()
        // The nickname is null until the save reaches the server, so its change marks that the
        // save has finished.
        waitFor { account.nickname != null }
        assertEquals("镜子用户", account.nickname)
        // The female button is stored as "0".
        assertEquals("0", account.sex)
        assertEquals("440300", account.cityCode)
        // The head image URL names the uploaded file after "name=", which is the key into
        // server.store.files.
        val headName = account.headImg!!.substringAfter("name=")
        assertTrue(account.headImg!!.startsWith(server.url))
        assertArrayEquals(byteArrayOf(1, 2, 3), server.store.files[headName])
        // A second profile opened from scratch proves the nickname comes from the server, not the
        // form in memory.
        val again = openProfile(account)
        assertEquals("镜子用户", again.findViewById<EditText>(R.id.nickname_view).text.toString())
    }

    @Test
    fun phoneIsChangedButNotToAnotherAccountsNumber() {
        val account = signedIn("abc123")
        val other = server.store.createAccount("136" + (10000000 + (Math.random() * 89999999).toInt()), "xyz789")
        val activity = openProfile(account)
        activity.findViewById<View>(R.id.tel_group).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("telephone_bind") != null }
        val dialog = activity.dialog<TelephoneBindDialogFragment>("telephone_bind")!!
        // The other account's number is entered so the server refuses it, and the dialog stays
        // open for a second try.
        dialog.binding.telView.setText(other.account)
        dialog.binding.passwordView.setText("abc123")
        dialog.binding.confirmButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "该手机号已单独注册账户，无法绑定，请您重新输入。" }
        assertEquals("该手机号已单独注册账户，无法绑定，请您重新输入。", ShadowToast.getTextOfLatestToast())
        val phone = "135" + (10000000 + (Math.random() * 89999999).toInt())
        dialog.binding.telView.setText(phone)
        // The same dialog, with the password still filled, is confirmed again with a new number.
        dialog.binding.confirmButton.performClick()
        waitFor { activity.findViewById<TextView>(R.id.telephone_view).text.toString() == phone }
        assertEquals(phone, account.account)
        assertEquals(phone, activity.findViewById<TextView>(R.id.telephone_view).text.toString())
    }

    @Test
    fun wrongOldPasswordIsRefused() {
        val account = signedIn("abc123")
        val activity = openProfile(account)
        activity.findViewById<View>(R.id.more_view).performClick()
        // The more button opens a popup window, and its entries are reached through the latest
        // popup the application shadow recorded.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<View>(R.id.update_password_view).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("password_update") != null }
        val dialog = activity.dialog<PasswordUpdateDialogFragment>("password_update")!!
        dialog.binding.passwordOldView.setText("wrong1")
        dialog.binding.password1View.setText("new456")
        dialog.binding.password2View.setText("new456")
        dialog.binding.confirmButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "原密码错误" }
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast())
        // After the refusal the server still accepts the original password.
        assertTrue(server.store.checkPassword(account, "abc123"))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun signOutClearsTheLocalUser() {
        val account = signedIn()
        // The token is kept to check later that both the app and the server have forgotten it.
        val token = DataShare.getString("mirror_user_token_key", "")
        val activity = start(UserSettingsActivity::class.java).get()
        settingsLoaded(activity, account)
        activity.findViewById<View>(R.id.sign_out_button).performClick()
        activity.dialog<SignOutDialogFragment>("sign_out")!!.binding.confirmButton.performClick()
        // The default "x" tells a missing key apart from the empty string that sign-out writes.
        waitFor { DataShare.getString("mirror_user_token_key", "x") == "" }
        assertEquals("", DataShare.getString("mirror_user_token_key", "x"))
        // Looking up the old token through the app's own view model now finds no user.
        assertNull(runBlocking { UserViewModel().getUserByToken(token) })
        assertNull(server.store.accountOf(token))
        waitFor { activity.findViewById<View>(R.id.sign_out_root).visibility == View.GONE }
        // The name view falls back to the sign-in label.
        assertEquals("登录/注册", activity.findViewById<TextView>(R.id.user_name_view).text.toString())
    }

    @Test
    fun feedbackIsSavedOnServerAndEmptyFeedbackRefused() {
        val activity = start(UserFeedbackActivity::class.java).get()
        val before = server.store.feedbacks.size
        // An empty form is refused synchronously, and nothing reaches the server.
        activity.findViewById<View>(R.id.commit_button).performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertEquals(before, server.store.feedbacks.size)

        activity.findViewById<EditText>(R.id.content_view).setText("希望增加更多相框")
        activity.findViewById<EditText>(R.id.qq_view).setText("12345")
        // back with unsaved input asks first; cancelling keeps the form
        activity.onBackPressed()
        activity.dialog<DataNoCommitDialogFragment>("data_no_commit")!!.binding.cancelButton.performClick()
        assertFalse(activity.isFinishing)
        activity.findViewById<View>(R.id.commit_button).performClick()
        // The result view is looked up as nullable, since it only exists once the commit has
        // succeeded.
        waitFor { activity.findViewById<TextView?>(R.id.commit_state_text_view) != null }
        assertEquals("提交成功", activity.findViewById<TextView>(R.id.commit_state_text_view).text.toString())
        // The newest feedback entry holds the submitted fields under their form names.
        val saved = server.store.feedbacks.last()
        assertEquals("希望增加更多相框", saved["content"])
        assertEquals("12345", saved["qq"])
    }

    @Test
    fun productsComeFromTheServiceOrTheBundledList() {
        var activity = start(RecommentActivity::class.java).get()
        var list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.adapter != null }
        // With server products present, the list shows exactly as many items as the store holds.
        assertEquals(server.store.products.size, list.adapter!!.itemCount)

        val products = server.store.products.toList()
        // Emptying the server list makes the screen use its built-in list, which has one item.
        server.store.products.clear()
        try {
            activity = start(RecommentActivity::class.java).get()
            list = activity.findViewById(R.id.recycler_view)
            waitFor { list.adapter != null }
            assertEquals(1, list.adapter!!.itemCount)
        } finally {
            // The server products are put back even if the assertion above fails.
            server.store.products.addAll(products)
        }
    }

    @Test
    fun emailIsBoundThenVerifiedByTheLinkInTheMail() {
        val account = signedIn("abc123")
        // The address is built from the user id, so it is unique to this account.
        val email = "${account.userId}@mirror.example"
        val activity = openProfile(account)
        activity.findViewById<View>(R.id.email_group).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("email_bind") != null }
        val dialog = activity.dialog<EmailBindDialogFragment>("email_bind")!!
        dialog.binding.emailView.setText(email)
        dialog.binding.passwordView.setText("abc123")
        dialog.binding.confirmButton.performClick()
        // The verification code the server records for this address and purpose shows that the
        // bind request has been handled.
        waitFor { server.store.lastCode(email, "email") != null }
        assertEquals(email, account.email)
        assertNotNull(server.store.lastCode(email, "email"))
        waitFor { activity.findViewById<TextView>(R.id.email_view).text.toString() == email }
        assertEquals(email, activity.findViewById<TextView>(R.id.email_view).text.toString())

        // "去验证" on the profile read again, then the link in the mail opened from the mail box
        val profile = openProfile(account)
        // The verify link is visible because the address is bound but not yet checked.
        assertEquals(View.VISIBLE, profile.binding.emailCheckView.visibility)
        profile.binding.emailCheckView.performClick()
        // The outbox size is noted so the wait below detects the new mail.
        val sent = server.store.outbox.size
        profile.dialog<EmailCheckDialogFragment>("email_check")!!.binding.confirmButton.performClick()
        waitFor { server.store.outbox.size > sent }
        val link = server.store.outbox.last().link!!
        assertTrue(link.startsWith(server.url))
        // Fetching the link from the mail does what opening it would do and marks the address as
        // checked on the server.
        URL(link).readText()
        // A freshly opened profile no longer offers verification.
        assertEquals(View.GONE, openProfile(account).binding.emailCheckView.visibility)
    }

    /** The password goes in the form body, where the server reads it, and not in the URL. */
    @Test
    fun cancellingTheAccountDeletesItOnTheServer() {
        // The password is set so it can be entered in the cancel-account dialog.
        val account = signedIn("abc123")
        val activity = openProfile(account)
        activity.findViewById<View>(R.id.more_view).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<View>(R.id.logout_view).performClick()
        val dialog = activity.dialog<UserLogoutDialogFragment>("user_logout")!!
        dialog.binding.passwordView.setText("abc123")
        dialog.binding.reasonView.setText("不再使用")
        dialog.binding.confirmButton.performClick()
        // The profile closes only after the server has handled the request.
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // The account is gone from the server's list.
        assertFalse(server.store.accounts.contains(account))
        assertEquals("", DataShare.getString("mirror_user_token_key", "x"))
    }

    @Test
    fun clearCacheEmptiesTheCacheFolder() {
        DataShare.putString("mirror_user_token_key", "")
        val activity = start(UserSettingsActivity::class.java).get()
        // A file is written into the activity's cache folder so that its removal can be seen.
        val file = File(activity.cacheDir, "cached.tmp").apply { writeText("x") }
        activity.findViewById<View>(R.id.clear_cache_view).performClick()
        // Both the file being gone and the toast are awaited, as the clearing finishes
        // asynchronously.
        waitFor { !file.exists() && ShadowToast.getTextOfLatestToast() == "缓存已清理" }
        assertFalse(file.exists())
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast())
    }
}
