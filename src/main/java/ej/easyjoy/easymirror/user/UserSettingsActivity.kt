/*
 * The personal centre screen. onResume rereads the stored token and either shows the signed-out
 * state or starts a refresh for that token off the main thread. updateUserResult swaps the
 * observed user and goods LiveData to a given token, and showUser and showGoods render whatever
 * those deliver. showGoods also derives isVip from the row whose goodsTypeId is
 * CompanyServer.VIP_ID, and it resets the two member switches when VIP is absent.
 */
package ej.easyjoy.easymirror.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import ej.easyjoy.easymirror.BaseActivity
import ej.easyjoy.easymirror.CompanyServer
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.databinding.ActivityUserSettingsBinding
import ej.easyjoy.easymirror.databinding.UserSettingsMemberLayoutBinding
import ej.easyjoy.easymirror.databinding.UserSettingsOtherLayoutBinding
import ej.easyjoy.easymirror.databinding.UserSettingsSubscribeLayoutBinding
import ej.easyjoy.easymirror.vo.User
import ej.easyjoy.easymirror.vo.UserGoods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Personal centre, opened from the main screen's user button: head and name (sign in, or the
 * profile), subscriptions, the VIP switches, clear cache, sign out, feedback and more products.
 */
class UserSettingsActivity : BaseActivity() {
    lateinit var binding: ActivityUserSettingsBinding
    lateinit var memberBinding: UserSettingsMemberLayoutBinding
    lateinit var subscribeBinding: UserSettingsSubscribeLayoutBinding
    lateinit var otherBinding: UserSettingsOtherLayoutBinding
    var userViewModel: UserViewModel? = null
    /** The session token; "" when signed out. */
    var userToken: String? = null
    /** The VIP goods row (goodsTypeId CompanyServer.VIP_ID) of the signed-in user. */
    var mVipGoods: UserGoods? = null
    /**
     * Recomputed by showGoods on every goods update.
     */
    var isVip = false
    /** Layout of UserGoods.effictEndTime, which the VIP gates compare as text. */
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    private var waitDialogFragment: WaitDialogFragment? = null
    private val userGoodsAdapter = UserGoodsAdapter2()
    /**
     * Both LiveData are kept so updateUserResult can detach them before following another token.
     */
    private var userLiveData: LiveData<User?>? = null
    private var goodsLiveData: LiveData<List<UserGoods>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(this, R.color.user_settings_bg_color)
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        binding = ActivityUserSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The three included sections are bound separately from their root views, found by id.
        memberBinding = UserSettingsMemberLayoutBinding.bind(findViewById(R.id.user_settings_member))
        subscribeBinding = UserSettingsSubscribeLayoutBinding.bind(findViewById(R.id.user_settings_subscribe))
        otherBinding = UserSettingsOtherLayoutBinding.bind(findViewById(R.id.user_settings_other))

        binding.backView.setOnClickListener { finish() }
        binding.headGroup.setOnClickListener {
            // A missing token opens sign-in with request code 1; otherwise the wait dialog stays
            // up until checkAccountComplete(true) returns on IO.
            if (TextUtils.isEmpty(userToken)) {
                startActivityForResult(Intent(this, UserSignInActivity::class.java), 1)
            } else {
                showWaitDialog()
                lifecycleScope.launch(Dispatchers.IO) {
                    checkAccountComplete(true)
                    withContext(Dispatchers.Main) { dismissWaitDialog() }
                }
            }
        }
        binding.subscribeButton.setOnClickListener {
            if (TextUtils.isEmpty(userToken)) {
                startActivityForResult(Intent(this, UserSignInActivity::class.java), 1)
            } else {
                startActivity(Intent(this, UserVipActivity::class.java))
            }
        }
        binding.subscribeView.setOnClickListener(SubscribeButtonClickListener(binding))
        subscribeBinding.userSubscribeButton.setOnClickListener(SubscribeButtonClickListener(binding))
        subscribeBinding.userGoodsRecyclerView.layoutManager = LinearLayoutManager(this)
        subscribeBinding.userGoodsRecyclerView.adapter = userGoodsAdapter

        // The ad switch defaults to off and the watermark switch to on when nothing has been
        // stored yet.
        memberBinding.adHideCheck.isChecked = DataShare.getBoolean("ad_hide_state")
        memberBinding.adHideCheck.setOnCheckedChangeListener(AdHideCheckedListener(this))
        memberBinding.adHideGroup.setOnClickListener(AdHideClickListener(this))
        memberBinding.screenshotWaterCheck.isChecked = DataShare.getBoolean("screen_water_state", true)
        memberBinding.screenshotWaterCheck.setOnCheckedChangeListener(ScreenshotWaterCheckedListener(this))
        memberBinding.screenshotWaterGroup.setOnClickListener(ScreenshotWaterClickListener(this))

        binding.clearCacheView.setOnClickListener(ClearCacheClickListener(this))
        binding.signOutButton.setOnClickListener(SignOutClickListener(this))
        otherBinding.settingsFeedbackView.setOnClickListener {
            startActivity(Intent(this, UserFeedbackActivity::class.java))
        }
        otherBinding.settingsMoreProductView.setOnClickListener {
            startActivity(Intent(this, RecommentActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reread on every resume, so a sign-in or sign-out made in another screen is reflected
        // here.
        userToken = DataShare.getString("mirror_user_token_key", "")
        if (TextUtils.isEmpty(userToken)) {
            updateUserResult("")
        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                updateUser(userToken)
            }
        }
    }

    /** Shows the user of the token (followed in the local database) or the signed-out state. */
    fun updateUserResult(token: String?) {
        // applyUserToken runs first, before the old observers are removed.
        applyUserToken(token)
        userLiveData?.removeObservers(this)
        goodsLiveData?.removeObservers(this)
        if (TextUtils.isEmpty(token)) {
            // A null or empty token clears both the field and the stored token, then shows the
            // signed-out state.
            userToken = ""
            DataShare.putString("mirror_user_token_key", "")
            showUser(null)
            return
        }
        // token is non-null past the isEmpty check above.
        userLiveData = userViewModel!!.observeUserByToken(token!!).also { it.observe(this) { user -> showUser(user) } }
        goodsLiveData = userViewModel!!.observeUserGoodsByToken(token).also { it.observe(this) { goods -> showGoods(goods) } }
    }

    private fun showGoods(goods: List<UserGoods>) {
        // The first row with the VIP id is used; with no such row mVipGoods becomes null and
        // checkVip receives null.
        mVipGoods = goods.firstOrNull { it.goodsTypeId == CompanyServer.VIP_ID }
        isVip = checkVip(mVipGoods)
        userGoodsAdapter.submitList(goods)
        // The details group is hidden for an empty list.
        subscribeBinding.vipDetailsGroup.visibility = if (goods.isEmpty()) View.GONE else View.VISIBLE
        binding.vipTipsImageView.visibility = if (isVip) View.VISIBLE else View.GONE
        binding.subscribeButton.text = if (isVip) "续费会员" else "开通会员"
        // Without VIP its benefits go back: ads shown, watermark on (the switches' listeners save them).
        if (!isVip) {
            memberBinding.adHideCheck.isChecked = false
            memberBinding.screenshotWaterCheck.isChecked = true
        }
    }

    private fun showUser(user: User?) {
        if (user == null) {
            // The signed-out state goes through the same path as a user without goods, which
            // resets the goods list, the VIP views and the switches.
            showGoods(emptyList())
            binding.userNameView.text = "登录/注册"
            binding.userIdView.text = ""
            binding.headView.setImageResource(R.mipmap.user_head_normal_image_1)
            binding.signOutRoot.visibility = View.GONE
            return
        }
        // The name falls back from nickname to account to a fixed prefix followed by userId. For
        // example, an empty nickname with a non-empty account shows the account.
        binding.userNameView.text = when {
            !TextUtils.isEmpty(user.nickname) -> user.nickname
            !TextUtils.isEmpty(user.account) -> user.account
            else -> "用户${user.userId}"
        }
        binding.userIdView.text = "ID：${user.userId}"
        // An empty headImg shows the default image; otherwise the default image serves as a
        // placeholder while Glide loads the circle-cropped head.
        if (!TextUtils.isEmpty(user.headImg)) {
            Glide.with(this).load(user.headImg).apply(RequestOptions.bitmapTransform(CircleCrop()))
                .apply(RequestOptions().placeholder(R.mipmap.user_head_normal_image_1)).into(binding.headView)
        } else {
            binding.headView.setImageResource(R.mipmap.user_head_normal_image_1)
        }
        binding.signOutRoot.visibility = View.VISIBLE
    }

    fun showWaitDialog() {
        // At most one wait dialog exists at a time, and it cannot be cancelled by the user.
        if (waitDialogFragment == null) {
            waitDialogFragment = WaitDialogFragment()
            waitDialogFragment!!.isCancelable = false
            waitDialogFragment!!.show(supportFragmentManager, "wait_dialog")
        }
    }

    fun dismissWaitDialog() {
        // The field is cleared even when the dialog is not showing, so the next showWaitDialog
        // creates a fresh one.
        if (waitDialogFragment != null && waitDialogFragment!!.dialog != null && waitDialogFragment!!.dialog!!.isShowing) {
            waitDialogFragment!!.dismiss()
        }
        waitDialogFragment = null
    }

    /** The token's user and goods rows refreshed from the server; a new token (account completed) is followed from here on. */
    suspend fun checkUserFormWeb(token: String): String? {
        val ret = checkUserFormWeb(this, userViewModel!!, token)
        // For example, with userToken "a", a call for token "b" that returns "b" switches
        // observation to "b". A return of "" or of the token already followed changes nothing.
        if (ret == token && token != userToken) withContext(Dispatchers.Main) { updateUserResult(token) }
        return ret
    }
}
