package ej.easyjoy.easymirror

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.user.FeedbackCommitFragment
import ej.easyjoy.easymirror.user.RecommentActivity
import ej.easyjoy.easymirror.user.UserFeedbackActivity
import ej.easyjoy.easymirror.user.UserViewModel
import ej.easyjoy.server.MirrorServer
import ej.easyjoy.server.Store
import kotlinx.coroutines.runBlocking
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private lateinit var server: MirrorServer

    @Before
    fun setUp() {
        server = MirrorServer.startLocal()
    }

    /** Lets coroutines on Dispatchers.IO and the main looper run until [done] (or a time limit). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** An account on the server replacement, signed in on this device (token stored). */
    private fun signedIn(password: String = "abc123", vip: Boolean = false): Store.Account {
        val a = server.store.createAccount("139" + (10000000 + (Math.random() * 89999999).toInt()), password)
        if (vip) server.store.grant(a.userId, Store.VIP_ID, 30)
        DataShare.putString("mirror_user_token_key", server.store.openSession(a, "test", true)!!)
        return a
    }

    private fun <T : FragmentActivity> start(type: Class<T>): ActivityController<T> =
        Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type)).setup()

    private fun <T : DialogFragment> FragmentActivity.dialog(tag: String): T? {
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        return supportFragmentManager.findFragmentByTag(tag) as T?
    }

    @Test
    fun feedbackIsSavedOnServerAndEmptyFeedbackRefused() {
        val activity = start(UserFeedbackActivity::class.java).get()
        val before = server.store.feedbacks.size
        activity.findViewById<View>(R.id.commit_button).performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertEquals(before, server.store.feedbacks.size)

        activity.findViewById<EditText>(R.id.content_view).setText("希望增加更多相框")
        activity.findViewById<EditText>(R.id.qq_view).setText("12345")
        activity.findViewById<View>(R.id.commit_button).performClick()
        waitFor { activity.findViewById<TextView?>(R.id.commit_state_text_view) != null }
        assertEquals("提交成功", activity.findViewById<TextView>(R.id.commit_state_text_view).text.toString())
        val saved = server.store.feedbacks.last()
        assertEquals("希望增加更多相框", saved["content"])
        assertEquals("12345", saved["qq"])
    }

    @Test
    fun productsComeFromTheServiceOrTheBundledList() {
        var activity = start(RecommentActivity::class.java).get()
        var list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.adapter != null }
        assertEquals(server.store.products.size, list.adapter!!.itemCount)

        val products = server.store.products.toList()
        server.store.products.clear()
        try {
            activity = start(RecommentActivity::class.java).get()
            list = activity.findViewById(R.id.recycler_view)
            waitFor { list.adapter != null }
            assertEquals(1, list.adapter!!.itemCount)
        } finally {
            server.store.products.addAll(products)
        }
    }

}
