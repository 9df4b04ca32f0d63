/*
 * Shows and edits the signed-in user's profile. On create it refreshes the user for the stored
 * token from the server, then observes the local row through UserViewModel. Text watchers, the sex
 * group and a picked head image write straight into `user` and call userInfoChangeListener, which
 * sets isCanUpdate and switches the save button's background; UserInfoSaveClickListener later
 * reads these same fields off the main thread. The blocking network helpers read the token and
 * global params afresh on every call, so once accountComplete stores a new token, every later
 * request uses it.
 */
package ej.easyjoy.easymirror.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import ej.easyjoy.easymirror.BaseActivity
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.databinding.ActivityUserInfoBinding
import ej.easyjoy.easymirror.manager.GlobalInfoManager
import ej.easyjoy.easymirror.net.NetManager
import ej.easyjoy.easymirror.vo.AccountCompleteInfo
import ej.easyjoy.easymirror.vo.AccountCompleteResult
import ej.easyjoy.easymirror.vo.CheckParamsResult
import ej.easyjoy.easymirror.vo.UpdateAccountInfo
import ej.easyjoy.easymirror.vo.UpdateEmailInfo
import ej.easyjoy.easymirror.vo.UpdatePasswordInfo
import ej.easyjoy.easymirror.vo.User
import ej.easyjoy.easymirror.vo.UserHeadResponse
import ej.easyjoy.easymirror.vo.UserInfoRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Profile of the signed-in user: head image, nickname, phone, email, name, sex, birthday, blood
 * type, region; save; phone/email binding, password change and account cancelling.
 */
class UserInfoActivity : BaseActivity() {
    lateinit var binding: ActivityUserInfoBinding
    /**
     * Null until a row for the token has been delivered; the watchers and the save path do nothing
     * while it is null.
     */
    var user: User? = null
    var userViewModel: UserViewModel? = null
    /** Set by any edit; cleared after a successful save. */
    var isCanUpdate = false
    /** The picked head image, uploaded on save. */
    var userHeadFile: File? = null
    /**
     * The picked region; on save the codes are rewritten only when userProvince is set.
     */
    var mAdministrativeMap: AdministrativeUtils.AdministrativeMap? = null
    var userProvince: AdministrativeUtils.Province? = null
    var userCity: AdministrativeUtils.City? = null
    var userArea: AdministrativeUtils.Area? = null
    /** Layout of User.birthday. */
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    var userInfoChangeListener: UserInfoChangeListener? = null
    /**
     * Kept so that observeUser can detach the previous LiveData before following a new token.
     */
    private var userLiveData: LiveData<User?>? = null
    /**
     * Non-null only while a wait dialog has been shown and not yet dismissed, which keeps at most
     * one dialog on screen.
     */
    private var waitDialogFragment: WaitDialogFragment? = null

    interface UserInfoChangeListener {
        fun onChange()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(this, R.color.user_settings_bg_color)
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        binding = ActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userInfoChangeListener = object : UserInfoChangeListener {
            override fun onChange() {
                isCanUpdate = true
                binding.confirmButton.setBackgroundResource(R.drawable.click_button_bg_1)
            }
        }
        binding.backView.setOnClickListener { finish() }
        binding.headGroup.setOnClickListener(HeadChangeClickListener(this))
        binding.birthdayGroup.setOnClickListener(BirthdayClickListener(this))
        binding.bloodTypeGroup.setOnClickListener(BloodTypeClickListener(this))
        binding.confirmButton.setOnClickListener(UserInfoSaveClickListener(this))
        // The phone group passes 0, the email group 1 and the password menu item 2 to
        // checkAccountCompletedTask.
        binding.telGroup.setOnClickListener { checkAccountCompletedTask(0) }
        binding.emailGroup.setOnClickListener { checkAccountCompletedTask(1) }
        binding.emailCheckView.setOnClickListener {
            val fragment = EmailCheckDialogFragment()
            // Requires the user to have been loaded, because `user!!` throws while it is still
            // null.
            fragment.setUser(user!!)
            fragment.setOnConfirmListener(EmailCheckConfirmListener())
            fragment.show(supportFragmentManager, "email_check")
        }
        binding.moreView.setOnClickListener {
            val popupWindow = UserInfoPopupWindow(this)
            popupWindow.setOnMenuItemClickListener(object : UserInfoPopupWindow.OnMenuItemClickListener {
                override fun onItemClick(id: Int) {
                    if (id == UserInfoPopupWindow.UPDATE_PASSWORD) {
                        checkAccountCompletedTask(2)
                    } else if (id == UserInfoPopupWindow.DELETE_ACCOUNT) {
                        UserLogoutDialogFragment().show(supportFragmentManager, "user_logout")
                    }
                }
            })
            popupWindow.showAsDropDown(binding.moreView)
        }
        // Each watcher gets a getter and setter for one field, so the same compare-and-write logic
        // serves both nickname and name.
        binding.nicknameView.addTextChangedListener(EditWatcher({ user?.nickname }, { user?.nickname = it }))
        binding.nameView.addTextChangedListener(EditWatcher({ user?.name }, { user?.name = it }))
        binding.sexButton.setOnCheckedChangeListener { _, checkedId ->
            val sex = if (checkedId == R.id.female_button) "0" else "1"
            if (user != null && user!!.sex != sex) {
                user!!.sex = sex
                userInfoChangeListener?.onChange()
            }
        }
        // the user as the server has it now, then followed in the local database
        lifecycleScope.launch(Dispatchers.IO) {
            // The member overload already starts observing when the server returns a non-empty
            // value. The null check on Main therefore only attaches an observer when it returned
            // "", so the local row is still shown.
            checkUserFormWeb(token)
            withContext(Dispatchers.Main) {
                if (userLiveData == null) observeUser(token)
            }
        }
    }

    /** Copies an edited text into the user and marks a change (not when the observer sets it). */
    private inner class EditWatcher(private val getter: () -> String?, private val setter: (String) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // The typed text is compared with the user's current value, with null read as "". Text
            // that the observer writes equal to the field therefore marks no change, while real
            // typing does.
            if (user != null && s.toString() != (getter() ?: "")) {
                setter(s.toString())
                userInfoChangeListener?.onChange()
            }
        }
    }

    private fun observeUser(token: String) {
        // Only the newest token's row drives the screen after a token change.
        userLiveData?.removeObservers(this)
        userLiveData = userViewModel!!.observeUserByToken(token)
        userLiveData!!.observe(this, UserInfoObserver<User>(this))
    }

    private fun checkAccountCompletedTask(state: Int) {
        showWaitDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            checkAccountCompleted(this@UserInfoActivity, state)
        }
    }

    fun showWaitDialog() {
        if (waitDialogFragment == null) {
            waitDialogFragment = WaitDialogFragment()
            waitDialogFragment!!.isCancelable = false
            waitDialogFragment!!.show(supportFragmentManager, "wait_dialog")
        }
    }

    fun dismissWaitDialog() {
        // The dialog is dismissed only if it is actually showing, but the field is cleared either
        // way, so the next showWaitDialog creates a fresh one.
        if (waitDialogFragment != null && waitDialogFragment!!.dialog != null && waitDialogFragment!!.dialog!!.isShowing) {
            waitDialogFragment!!.dismiss()
        }
        waitDialogFragment = null
    }

    /**
     * Read from DataShare on every access; it is "" when no token is stored.
     */
    private val token: String get() = DataShare.getString("mirror_user_token_key", "")

    private val globalParams: String get() = GlobalInfoManager.getInstance().getGlobalParams(this)

    fun bindTel() {
        val fragment = TelephoneBindDialogFragment()
        fragment.addBindSuccessCallback(TelephoneBindCallback(this, fragment))
        fragment.show(supportFragmentManager, "telephone_bind")
    }

    fun bindEmail() {
        val fragment = EmailBindDialogFragment()
        if (!TextUtils.isEmpty(user?.account)) fragment.setTelephone(user!!.account!!)
        fragment.addBindSuccessCallback(EmailBindCallback(this, fragment))
        fragment.show(supportFragmentManager, "email_bind")
    }

    fun showUpdatePasswordView() {
        // The ObjectRef's element is set before the listener is built, so
        // PasswordUpdateConfirmListener reaches this same dialog instance.
        val fragment = Ref.ObjectRef<PasswordUpdateDialogFragment>()
        fragment.element = PasswordUpdateDialogFragment()
        if (!TextUtils.isEmpty(user?.account)) fragment.element.setTelephone(user!!.account!!)
        fragment.element.setOnConfirmListener(PasswordUpdateConfirmListener(this, fragment))
        fragment.element.show(supportFragmentManager, "password_update")
    }

    /** Blocking calls below: run them off the main thread; null when the request fails. */
    fun bindAccount(info: UpdateAccountInfo): CheckParamsResult? = try {
        NetManager.userHttpService.updateAccount(globalParams, token, info).execute().body()
    } catch (e: Exception) {
        null
    }

    fun bindEmail(info: UpdateEmailInfo): CheckParamsResult? = try {
        NetManager.userHttpService.updateEmail(globalParams, token, info).execute().body()
    } catch (e: Exception) {
        null
    }

    fun updatePassword(info: UpdatePasswordInfo): CheckParamsResult? = try {
        NetManager.userHttpService.updatePassword(globalParams, token, info).execute().body()
    } catch (e: Exception) {
        null
    }

    fun updateUserInfo(request: UserInfoRequest): Boolean = try {
        // A null body or a false success both give false. This call and uploadFile pass the token
        // before globalParams, unlike the account calls above.
        NetManager.userHttpService.updateUserInfo(token, globalParams, request).execute().body()?.success == true
    } catch (e: Exception) {
        false
    }

    fun uploadHeadImage(): UserHeadResponse? = try {
        NetManager.userHttpService.uploadFile(
            token, globalParams, userHeadFile!!.asRequestBody("image/jpeg".toMediaType())
        ).execute().body()
    } catch (e: Exception) {
        null
    }

    /**
     * Gives a third-party-only account a phone and password. The server answers with a new token:
     * the user is then followed under it. isEmpty marks success, errorMessage the server's reason.
     */
    suspend fun accountComplete(tel: String, password: String): AccountCompleteResult? {
        // An exception or a null body returns null before any local state is touched.
        val result = try {
            NetManager.userHttpService.importAccountPassword(
                globalParams, token, AccountCompleteInfo(tel, password, password)
            ).execute().body()
        } catch (e: Exception) {
            null
        } ?: return null
        // An empty token means the server refused: the result is returned with isEmpty false and
        // the server's message as errorMessage.
        if (TextUtils.isEmpty(result.result.token)) {
            return result.copy(isEmpty = false, errorMessage = result.message)
        }
        // Observers are detached on Main before the old token's rows are deleted, so that removal
        // is not delivered to this screen.
        withContext(Dispatchers.Main) { userLiveData?.removeObservers(this@UserInfoActivity) }
        userViewModel!!.deleteUserByToken(token)
        userViewModel!!.deleteUserGoodsByToken(token)
        // The new token is stored before the refresh, so the token getter and checkUserFormWeb
        // both use it from here on.
        DataShare.putString("mirror_user_token_key", result.result.token)
        checkUserFormWeb(result.result.token)
        return result.copy(isEmpty = true)
    }

    /** Stores the token's user from the server and follows it; "" when the server no longer knows it. */
    suspend fun checkUserFormWeb(token: String): String? {
        // The three-argument call resolves to the top-level function, not to this one-argument
        // member.
        val ret = checkUserFormWeb(this, userViewModel!!, token)
        // A non-empty result means the server still knows the token, so the local row for it is
        // followed again.
        if (ret != "") withContext(Dispatchers.Main) { observeUser(token) }
        return ret
    }

    fun changeHead() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, PICK_HEAD_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_HEAD_REQUEST && resultCode == Activity.RESULT_OK && data?.data != null) {
            try {
                // The image is copied to one fixed cache file, overwriting any earlier pick. If
                // opening or copying throws, userHeadFile, the head view and the change flag all
                // stay as they were.
                val file = File(cacheDir, "user_head.jpg")
                contentResolver.openInputStream(data.data!!)!!.use { input ->
                    file.outputStream().use { input.copyTo(it) }
                }
                userHeadFile = file
                Glide.with(this).load(file).apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.headView)
                userInfoChangeListener?.onChange()
            } catch (e: Exception) {
            }
        } else if (requestCode == 9 && resultCode == 7) {
            // the password was reset from the forgot-password screen: sign in again
            lifecycleScope.launch(Dispatchers.IO) { clearUserAndFinish(this@UserInfoActivity) }
        }
    }

    companion object {
        /**
         * Kept apart from request code 9, which onActivityResult handles separately.
         */
        const val PICK_HEAD_REQUEST = 10
    }
}
