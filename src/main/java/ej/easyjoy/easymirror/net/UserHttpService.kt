/*
 * Declares the Retrofit endpoints the app uses for accounts: sign-up and login, email codes,
 * password and profile changes, third-party and carrier phone login, logout, feedback, device
 * reporting and update checks. Each method only builds a Call, and nothing is sent until the
 * caller executes or enqueues it. The JSON bodies and results are converted by whatever converter
 * the Retrofit instance was built with. Every request except getQQUnionId carries the globalParams
 * header, and those tied to a signed-in user also carry the token header. Relative paths resolve
 * against the Retrofit base URL, so the "product/", "api/" and "apiLogin/" prefixes all go to the
 * same host.
 */
package ej.easyjoy.easymirror.net

import ej.easyjoy.easymirror.vo.AccountCompleteInfo
import ej.easyjoy.easymirror.vo.AccountCompleteResult
import ej.easyjoy.easymirror.vo.AliPayAuthInfo
import ej.easyjoy.easymirror.vo.AppUpdateResult
import ej.easyjoy.easymirror.vo.CheckAccountCompleteResult
import ej.easyjoy.easymirror.vo.CheckAccountInfo
import ej.easyjoy.easymirror.vo.CheckAccountResult
import ej.easyjoy.easymirror.vo.CheckParamsResult
import ej.easyjoy.easymirror.vo.CheckUserTelephoneResult
import ej.easyjoy.easymirror.vo.DeviceInfo
import ej.easyjoy.easymirror.vo.DeviceInfoResponse
import ej.easyjoy.easymirror.vo.EmailCheckInfo
import ej.easyjoy.easymirror.vo.EmailCheckResult
import ej.easyjoy.easymirror.vo.FeedbackResult
import ej.easyjoy.easymirror.vo.GenAuthResult
import ej.easyjoy.easymirror.vo.LoginModel
import ej.easyjoy.easymirror.vo.LogoutResult
import ej.easyjoy.easymirror.vo.PasswordInfo
import ej.easyjoy.easymirror.vo.PasswordInfoResponse
import ej.easyjoy.easymirror.vo.ResetPasswordInfo
import ej.easyjoy.easymirror.vo.QQResponse
import ej.easyjoy.easymirror.vo.SignInInfo
import ej.easyjoy.easymirror.vo.SignInResult
import ej.easyjoy.easymirror.vo.SignOutResult
import ej.easyjoy.easymirror.vo.SignUpInfo
import ej.easyjoy.easymirror.vo.SignUpResult
import ej.easyjoy.easymirror.vo.ThirdSignInResult
import ej.easyjoy.easymirror.vo.UpdateAccountInfo
import ej.easyjoy.easymirror.vo.UpdateEmailInfo
import ej.easyjoy.easymirror.vo.UpdatePasswordInfo
import ej.easyjoy.easymirror.vo.UserFeedback
import ej.easyjoy.easymirror.vo.UserHeadResponse
import ej.easyjoy.easymirror.vo.UserInfoRequest
import ej.easyjoy.easymirror.vo.UserInfoResponse
import ej.easyjoy.easymirror.vo.UserResultData

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface UserHttpService {

    /**
     * The fixed content-type header marks the serialized SignUpInfo body as JSON. Unlike the
     * profile endpoints further down, no token header is sent.
     */
    @Headers("content-type: application/json")
    @POST("apiLogin/register")
    fun userSignUp(@Header("globalParams")
                   globalParams: String, @Body userSignInfo: SignUpInfo): Call<SignUpResult>

    @Headers("content-type: application/json")
    @POST("apiLogin/login")
    fun userSignIn(@Header("globalParams")
                   globalParams: String, @Body userSignInfo: SignInInfo): Call<SignInResult>

    @Headers("content-type: application/json")
    @POST("apiLogin/sendEmailCode")
    fun userEmailCheck(@Header("globalParams")
                   globalParams: String, @Body userCheckInfo: EmailCheckInfo): Call<EmailCheckResult>

    /**
     * From here to importAccountPassword, each method takes globalParams first and token second.
     * Both are plain Strings, so swapping the arguments still compiles but sends each value under
     * the wrong header.
     */
    @Headers("content-type: application/json")
    @POST("product/api/user/resetCheck")
    fun resetPasswordCheckAccount(@Header("globalParams")
                              globalParams: String, @Header("token")
                              token: String, @Body userCheckInfo: CheckAccountInfo): Call<CheckAccountResult>

    @Headers("content-type: application/json")
    @POST("product/api/user/updateAccount")
    fun updateAccount(@Header("globalParams")
                      globalParams: String, @Header("token")
                      token: String, @Body userResetInfo: UpdateAccountInfo): Call<CheckParamsResult>

    @Headers("content-type: application/json")
    @POST("product/api/user/updateEmail")
    fun updateEmail(@Header("globalParams")
                  globalParams: String, @Header("token")
                  token: String, @Body userResetInfo: UpdateEmailInfo): Call<CheckParamsResult>

    @Headers("content-type: application/json")
    @POST("product/api/user/updateUserPwd")
    fun updatePassword(@Header("globalParams")
                          globalParams: String, @Header("token")
                          token: String, @Body userResetInfo: UpdatePasswordInfo): Call<CheckParamsResult>

    @Headers("content-type: application/json")
    @POST("product/api/user/perfectUser")
    fun importAccountPassword(@Header("globalParams")
                           globalParams: String, @Header("token")
                           token: String, @Body userResetInfo: AccountCompleteInfo): Call<AccountCompleteResult>

    /**
     * Takes no token, so only globalParams and the ResetPasswordInfo body go out.
     */
    @Headers("content-type: application/json")
    @POST("api/user/resetUserPwd")
    fun resetPassword(@Header("globalParams")
                      globalParams: String, @Body userNewPasswordInfo: ResetPasswordInfo): Call<PasswordInfoResponse>

    /**
     * Overloads the updatePassword above, and Kotlin picks between them by body type: PasswordInfo
     * here, UpdatePasswordInfo there. This one takes token before globalParams, the reverse order,
     * and posts to api/user rather than product/api/user.
     */
    @Headers("content-type: application/json")
    @POST("api/user/updateUserPwd")
    fun updatePassword(@Header("token")
                       token: String, @Header("globalParams")
                       globalParams: String, @Body userNewPasswordInfo: PasswordInfo): Call<PasswordInfoResponse>

    /**
     * Also takes token before globalParams. As a GET it has no body, so the request consists only
     * of these two headers.
     */
    @GET("api/user/getUserInfo")
    @Headers("content-type: application/json")
    fun getUserInfo(@Header("token")
                       token: String, @Header("globalParams")
                       globalParams: String): Call<UserResultData>

    /**
     * Returns to the globalParams-then-token order, unlike getUserInfo and updateUserInfo around
     * it.
     */
    @GET("product/api/user/checkPassword")
    @Headers("content-type: application/json")
    fun checkAccountPassword(@Header("globalParams")
                             globalParams: String, @Header("token")
                             token: String): Call<CheckAccountCompleteResult>

    @Headers("content-type: application/json")
    @POST("api/user/updateUserInfo")
    fun updateUserInfo(@Header("token")
                       token: String, @Header("globalParams")
                       globalParams: String, @Body userInfoRequest: UserInfoRequest): Call<UserInfoResponse>

    /**
     * Has no fixed content-type header, so Retrofit takes the media type from the supplied
     * RequestBody, and the caller must build that body with the right type.
     */
    @POST("api/common/upload")
    fun uploadFile(@Header("token") token: String, @Header("globalParams") globalParams: String, @Body file: RequestBody): Call<UserHeadResponse>

    @GET("product/apiThirdLogin/api/checkThirdBind")
    @Headers("content-type: application/json")
    fun checkThirdBind(@Header("globalParams") globalParams: String,
                       @Query("thirdUserId") thirdUserId: String,
                       @Query("thirdUserType") thirdUserType: String
    ): Call<CheckParamsResult>

    /**
     * Sends only the globalParams header, with no query or body.
     */
    @GET("product/apiLogin/api/chinaMobilePerm")
    @Headers("content-type: application/json")
    fun checkLoginModel(@Header("globalParams") globalParams: String
    ): Call<LoginModel>

    /**
     * Here "token" is a query parameter carrying authStr, not the session token header used
     * elsewhere. isForce is sent as its decimal value.
     */
    @GET("product/apiLogin/api/chinaMobileLogin")
    @Headers("content-type: application/json")
    fun userMobileThirdLogin(@Header("globalParams") globalParams: String,
                             @Query("token") authStr: String,
                             @Query("isForce") isForce: Int
    ): Call<GenAuthResult>

    /**
     * The "token" query again carries authStr, sent together with the phone number being checked.
     */
    @GET("product/apiLogin/api/checkMobile")
    @Headers("content-type: application/json")
    fun checkUserTelephone(@Header("globalParams") globalParams: String,
                             @Query("token") authStr: String,
                             @Query("phoneNumber") phoneNumber: String
    ): Call<CheckUserTelephoneResult>

    @GET("product/apiThirdLogin/skipBindLogin")
    @Headers("content-type: application/json")
    fun skipAccountBind(@Header("globalParams") globalParams: String,
                       @Query("thirdUserId") thirdUserId: String,
                       @Query("thirdUserType") thirdUserType: String,
                        @Query("isForce") isForce: Int
    ): Call<ThirdSignInResult>

    /**
     * First of three userThirdLogin overloads, which take three, four and six parameters; Kotlin
     * tells them apart by that count. This one calls the qqQuickLogin path with only a thirdUserId
     * and isForce.
     */
    @GET("apiThirdLogin/qqQuickLogin")
    @Headers("content-type: application/json")
    fun userThirdLogin(@Header("globalParams") globalParams: String,
                       @Query("thirdUserId") thirdUserId: String,
                       @Query("isForce") isForce: Int
    ): Call<ThirdSignInResult>


    /**
     * Form-encoded rather than JSON: reason and password travel in the request body as form
     * fields, while globalParams and token stay headers.
     */
    @FormUrlEncoded
    @POST("api/user/logOutAccount")
    fun userLogout(@Header("globalParams") globalParams: String,
                @Header("token") token: String,
                @Field("reason") reason: String,
                @Field("password") password: String
    ): Call<LogoutResult>

    /**
     * Uses the same thirdQuickLogin path as the next overload, but without thirdUserId and
     * isMerge.
     */
    @GET("apiThirdLogin/thirdQuickLogin")
    @Headers("content-type: application/json")
    fun userThirdLogin(@Header("globalParams") globalParams: String,
                       @Query("code") code: String,
                       @Query("thirdType") thirdType: String,
                       @Query("isForce") isForce: Int
    ): Call<ThirdSignInResult>

    /**
     * Adds thirdUserId and isMerge to the query. Both Int flags go out as their decimal values.
     */
    @GET("apiThirdLogin/thirdQuickLogin")
    @Headers("content-type: application/json")
    fun userThirdLogin(@Header("globalParams") globalParams: String,
                       @Query("code") code: String,
                       @Query("thirdUserId") thirdUserId: String,
                       @Query("thirdType") thirdType: String,
                       @Query("isMerge") isMerge: Int,
                       @Query("isForce") isForce: Int
    ): Call<ThirdSignInResult>

    @GET
    fun getQQUnionId(@Url url: String,
                     @Query("access_token") accessToken: String,
                     @Query("unionid") isUnionId:Int,
                     @Query("fmt") fmt: String
    ): Call<QQResponse>

    @GET("apiLogin/loginOut")
    @Headers("content-type: application/json")
    fun userSignOut(@Header("globalParams") globalParams: String,
                    @Header("token") token: String
    ): Call<SignOutResult>

    @GET("apiThirdLogin/getAuthInfoStr")
    @Headers("content-type: application/json")
    fun getAliPayAuthInfo(@Header("globalParams") globalParams: String
    ): Call<AliPayAuthInfo>

    /**
     * Takes token before globalParams, and the DeviceInfo body is serialized as JSON.
     */
    @POST("api/device/reportInfo")
    @Headers("content-type: application/json")
    fun uploadDeviceInfo(
        @Header("token") token: String,
        @Header("globalParams") globalParams: String,
        @Body deviceInfo: DeviceInfo
    ): Call<DeviceInfoResponse>

    /**
     * Sends no token header, so the feedback request carries only globalParams and the
     * UserFeedback body.
     */
    @POST("api/user/saveFeedback")
    @Headers("content-type: application/json")
    fun userFeedback(@Header("globalParams") globalParams: String,
                          @Body feedbackInfo: UserFeedback): Call<FeedbackResult>

    /**
     * The newest app version for the update prompt; isUpdate -1 when there is none.
     */
    @GET("product/api/app/checkUpdate")
    @Headers("content-type: application/json")
    fun checkAppUpdate(@Header("globalParams") globalParams: String): Call<AppUpdateResult>

}
