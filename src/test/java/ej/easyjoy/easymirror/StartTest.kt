/*
 * Follows the app's start path under Robolectric: the launcher entry resolved from the manifest,
 * the privacy consent dialog on first launch, the splash delays and ad rule that decide when the
 * mirror screen opens, and the page that shows agreements. Consent is kept in DataShare under
 * "first", and once it is 1 the dialog is skipped. Whether the splash asks for an ad depends on a
 * "first_ad_time" value in the "data" shared preferences and on the "ad_hide_state" switch, which
 * the tests set before building LogoActivity. Delays are checked by idling the main looper over
 * fake time.
 */
package ej.easyjoy.easymirror

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import ej.easyjoy.common.base.PrivacyDialogFragment
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.service.LiveService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The launcher intent, resolved through the manifest as a phone's launcher does. */
    private fun launcherIntent(): Intent {
        // Limiting the query to the app's own package keeps other launchers out of the result.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails if the manifest declares no launcher activity or more than one.
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        // Making the intent explicit lets Robolectric build the activity with exactly the intent
        // the launcher would send.
        return intent.setClassName(info.packageName, info.name)
    }

    private fun privacyDialog(activity: LogoActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<PrivacyDialogFragment>().single()

    @Test
    fun launcherOpensLogoActivityAndARelaunchInAnExistingTaskFinishes() {
        assertEquals(LogoActivity::class.java.name, launcherIntent().component!!.className)
        val relaunch = Robolectric.buildActivity(LogoActivity::class.java, launcherIntent())
        // Must be set before create(): the relaunch into an existing task is expected to finish
        // during onCreate.
        shadowOf(relaunch.get()).setIsTaskRoot(false)
        assertTrue(relaunch.create().get().isFinishing)
    }

    @Test
    fun agreeStoresFirstAndGoesOnToTheMirror() {
        val activity = Robolectric.buildActivity(LogoActivity::class.java, launcherIntent()).setup().get()
        val dialog = privacyDialog(activity)
        // Not cancelable, so the user has to press one of the two buttons.
        assertFalse(dialog.isCancelable)
        dialog.requireView().findViewById<Button>(R.id.privacy_agree_button).performClick()
        assertEquals(1, DataShare.getValue("first"))
        // The mirror screen opens only after a delay; 2 s of fake time runs it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MirrorActivity::class.java.name, next.component!!.className)
        // -1 as the default proves the extra is really set to 0.
        assertEquals(0, next.getIntExtra("type", -1))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun declineFinishesAndTheLinksOpenAgreementAndPolicy() {
        val activity = Robolectric.buildActivity(LogoActivity::class.java, launcherIntent()).setup().get()
        val view = privacyDialog(activity).requireView()
        val text = view.findViewById<TextView>(R.id.privacy_message_view).text as Spanned
        // Exactly two clickable spans are expected in the dialog message.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(2, links.size)
        // Spans come back in no promised order, so they are sorted by their position in the text;
        // each click's started activity is taken off the queue before the next click.
        val opened = links.sortedBy { text.getSpanStart(it) }.map {
            it.onClick(view)
            shadowOf(activity).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(UserAgreementActivity::class.java.name, PrivacyActivity::class.java.name), opened)
        view.findViewById<Button>(R.id.privacy_disagree_button).performClick()
        assertTrue(activity.isFinishing)
        // Declining leaves "first" at 0, so the dialog shows again on the next launch.
        assertEquals(0, DataShare.getValue("first"))
    }

    @Test
    fun privacyPageTakesTitleAndUrlExtras() {
        val intent = Intent(app, PrivacyActivity::class.java).putExtra("title", "订阅服务协议").putExtra("url", "https://example.org/a")
        val activity = Robolectric.buildActivity(PrivacyActivity::class.java, intent).setup().get()
        assertEquals("订阅服务协议", activity.binding.titlebar.titleText)
        // ShadowWebView records the last URL passed to loadUrl.
        assertEquals("https://example.org/a", shadowOf(activity.binding.webView).lastLoadedUrl)
    }

    @Test
    fun laterLaunchSkipsTheDialogAndTheSplashGoesOnToTheMirror() {
        // Consent already given, so setup() goes straight to the splash.
        DataShare.putValue("first", 1)
        val activity = Robolectric.buildActivity(LogoActivity::class.java, launcherIntent()).setup().get()
        assertTrue(activity.supportFragmentManager.fragments.none { it is PrivacyDialogFragment })
        val skip = activity.findViewById<ImageView>(R.id.logo_skip_button)
        assertEquals(View.GONE, skip.visibility)
        // No ad in the first 24 h: the ad error path goes on after 1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MirrorActivity::class.java.name, next.component!!.className)
        assertEquals(0, next.getIntExtra("type", -1))
        // The splash also starts LiveService on this path.
        assertEquals(LiveService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun skipButtonShowsAfterTwoSecondsAndOpensTheMirror() {
        DataShare.putValue("first", 1)
        // Past the first 24 h the ad SDK is asked; its stand-in answers through the error callback.
        app.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
            .putLong("first_ad_time", System.currentTimeMillis() - 25 * 3600 * 1000L).commit()
        val activity = Robolectric.buildActivity(LogoActivity::class.java, launcherIntent()).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        // At 900 ms nothing has been started yet.
        assertNull(shadowOf(activity).nextStartedActivity)
        // 900 + 1200 = 2100 ms in all, past the 2 s mark when the skip button appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        assertEquals(View.VISIBLE, activity.findViewById<ImageView>(R.id.logo_skip_button).visibility)
        assertNotNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun adRuleFirstDayAndAdHideSwitch() {
        val ads = AdManager.instance
        // With no stored first_ad_time the rule answers false.
        assertFalse(ads.showAdForAuditing(app))
        app.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
            .putLong("first_ad_time", System.currentTimeMillis() - 25 * 3600 * 1000L).commit()
        assertTrue(ads.showAdForAuditing(app))
        // The VIP ad switch writes through DataShare; AdManager reads it from file "data".
        DataShare.putBoolean("ad_hide_state", true)
        // The hide switch wins over the day rule: false even with first_ad_time 25 h back.
        assertFalse(ads.showAdForAuditing(app))
    }
}
