// Part of the company server replacement (the stand-in for the company server, see MirrorServer).
package ej.easyjoy.server

import ej.easyjoy.server.MirrorServer.Companion.fail
import ej.easyjoy.server.MirrorServer.Companion.ok

/**
 * Accounts: sign-up, sign-in (checked passwords, device limit 1001 unless forced), profile,
 * goods rows, sign-out, third-party and one-click sign-in, password reset.
 */
class AccountRoutes(private val server: MirrorServer) {
    private val store = server.store

    fun register() {
        server.route("apiLogin/register") { req ->
            val account = req.string("account")
            val password = req.string("password")
            when {
                account.isNullOrEmpty() || password.isNullOrEmpty() -> fail("请输入账号和密码")
                password != req.string("password2") -> fail("两次输入的密码不一致")
                store.findAccount(account) != null -> fail("该账号已注册")
                else -> {
                    val a = store.createAccount(account, password)
                    bindGiven(a, req.string("thirdUserId"), req.string("thirdUserType"))
                    ok(null, "注册成功")
                }
            }
        }
        server.route("apiLogin/login") { req ->
            val a = store.findAccount(req.string("account"))
            if (a == null || !store.checkPassword(a, req.string("password"))) {
                return@route fail("账号或密码错误", result = token(""))
            }
            val thirdId = req.string("thirdUserId")
            val thirdType = req.string("thirdUserType")
            if (!thirdId.isNullOrEmpty() && !thirdType.isNullOrEmpty()) {
                val bound = a.third[thirdType]
                if (bound != null && bound != thirdId && req.int("updateBind") != 1) {
                    return@route ok(token("", 1), "该账号已绑定其他账号")
                }
            }
            signIn(a, req, req.int("force") == 1) { bindGiven(a, thirdId, thirdType) }
        }
        server.route("api/user/getUserInfo") { req ->
            val a = req.account(store) ?: return@route fail("登录已失效", 401)
            ok(a.profile())
        }
        server.route("apiLogin/loginOut") { req ->
            if (store.revoke(req.header("token"))) ok(null, "已退出登录") else fail("登录已失效", 401)
        }
        server.route("product/api/goods/getUserGoods") { req ->
            val a = req.account(store) ?: return@route fail("登录已失效", 401)
            ok(store.goodsOf(a.userId))
        }
        server.route("apiLogin/sendEmailCode") { req ->
            val to = req.string("email")
            val type = req.string("type") ?: ""
            val a = store.findAccount(to)
            if (a == null || to == null) fail("该账号不存在", result = false) else {
                store.sendCode(to, type, if (type == "email") server.url + ProfileRoutes.VERIFY_EMAIL else null)
                ok(true, "已发送")
            }
        }
        server.route("product/api/user/resetCheck") { req ->
            val account = req.string("account")
            val a = store.findAccount(account) ?: return@route fail("该账号不存在", result = 0)
            val phone = ThirdPartyIdentities.phoneOf(req.string("token")).also { ThirdPartyIdentities.useUp(req.string("token")) }
            if (a.account != null && phone == a.account) {
                synchronized(store) { store.phoneVerified.add(account!!) }
                ok(2)
            } else {
                ok(1)
            }
        }
        server.route("api/user/resetUserPwd") { req ->
            val account = req.string("account")
            val password = req.string("password")
            val a = store.findAccount(account)
            when {
                a == null || account == null -> fail("该账号不存在", result = false)
                password.isNullOrEmpty() || password != req.string("password2") -> fail("两次输入的密码不一致", result = false)
                req.int("type") == 1 && !synchronized(store) { store.phoneVerified.remove(account) } ->
                    fail("请先验证手机号", result = false)
                req.int("type") != 1 && (req.string("code").isNullOrEmpty() || req.string("code") != store.lastCode(account, "up_pass")) ->
                    fail("验证码错误", result = false)
                else -> {
                    store.setPassword(a, password)
                    synchronized(store) { store.outbox.removeAll { it.to == account && it.type == "up_pass" } }
                    store.revokeAll(a.userId)
                    ok(true, "密码已重置")
                }
            }
        }

        // one-click sign-in over the operator's token
        server.route("product/apiLogin/api/chinaMobilePerm") { ok(1) }
        server.route("product/apiLogin/api/chinaMobileLogin") { req ->
            val phone = ThirdPartyIdentities.phoneOf(req.query["token"]) ?: return@route fail("一键登录失败")
            val a = store.findAccount(phone) ?: store.createAccount(phone, null)
            signIn(a, req, req.query["isForce"] == "1") { ThirdPartyIdentities.useUp(req.query["token"]) }
        }
        server.route("product/apiLogin/api/checkMobile") { req ->
            val phone = ThirdPartyIdentities.phoneOf(req.query["token"]).also { ThirdPartyIdentities.useUp(req.query["token"]) }
            ok(mapOf("isSelf" to if (phone != null && phone == req.query["phoneNumber"]) 0 else 1))
        }

        // third-party sign-in
        server.route("oauth2.0/me") { req ->
            // graph.qq.com's answer (not the company server's envelope)
            val unionId = ThirdPartyIdentities.qqUnionIdOf(req.query["access_token"])
                ?: return@route mapOf("error" to 100016, "error_description" to "access token check failed")
            // The client_id here is fixed, and the openid is built from the union id, whereas
            // graph.qq.com answers with the app id the access token was issued to and an openid
            // that it assigns itself.
            mapOf("client_id" to "YOUR_QQ_APP_ID", "openid" to "openid-$unionId", "unionid" to unionId)
        }
        server.route("apiThirdLogin/qqQuickLogin") { req ->
            thirdSignIn(req, "qq", req.query["thirdUserId"])
        }
        server.route("apiThirdLogin/thirdQuickLogin") { req ->
            val reply = if (req.query["thirdType"] == "alipay") {
                alipaySignIn(req)
            } else {
                thirdSignIn(req, req.query["thirdType"] ?: "", ThirdPartyIdentities.wechatUnionIdOf(req.query["code"]))
            }
            // the app sends the same code again when the answer asks to force the sign-in or to move the Alipay binding
            if (reply.code != DEVICE_SIGN_IN_UPPER_CODE && (reply.result as? Map<*, *>)?.get("otherAli") != true) {
                ThirdPartyIdentities.useUp(req.query["code"])
            }
            reply
        }
        server.route("product/apiThirdLogin/skipBindLogin") { req ->
            val id = req.query["thirdUserId"]
            val type = req.query["thirdUserType"]
            if (id.isNullOrEmpty() || type.isNullOrEmpty()) return@route fail("缺少第三方账号")
            val a = store.findThird(type, id) ?: store.createAccount(null, null).also { store.bindThird(it, type, id) }
            signIn(a, req, req.query["isForce"] == "1") {}.let { r ->
                r.copy(result = third(r.result as? Map<*, *>, true, id, type))
            }
        }
        server.route("apiThirdLogin/getAuthInfoStr") {
            // The app_id and pid are fixed numbers and sign is fixed text rather than the RSA2
            // signature over the other fields that Alipay checks; only target_id changes, taken
            // from System.nanoTime() on each call.
            ok("apiname=com.alipay.account.auth&app_id=2021000000000000&biz_type=openservice&pid=2088000000000000" +
                    "&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=${System.nanoTime()}&auth_type=AUTHACCOUNT&sign_type=RSA2&sign=stand-in")
        }
    }

    /** Token for the account on the caller's device; 1001 when the device limit is hit and not forced. */
    private fun signIn(a: Store.Account, req: MirrorServer.Request, force: Boolean, onSuccess: () -> Unit): MirrorServer.Reply {
        val token = store.openSession(a, req.deviceId, force)
            ?: return fail("该账号登录设备已达上限", DEVICE_SIGN_IN_UPPER_CODE, token(""))
        onSuccess()
        return ok(token(token), "登录成功")
    }

    private fun thirdSignIn(req: MirrorServer.Request, type: String, id: String?): MirrorServer.Reply {
        if (id.isNullOrEmpty()) return fail("授权失败")
        val a = store.findThird(type, id) ?: return ok(third(null, false, id, type))
        val r = signIn(a, req, req.query["isForce"] == "1") {}
        return r.copy(result = third(r.result as? Map<*, *>, true, id, type))
    }

    /**
     * Alipay: isMerge 1 moves the phone's account over to this Alipay id; otherwise an account of
     * the same phone bound to another Alipay id is answered with otherAli.
     */
    private fun alipaySignIn(req: MirrorServer.Request): MirrorServer.Reply {
        val id = ThirdPartyIdentities.alipayUserIdOf(req.query["code"]) ?: return fail("授权失败")
        val phone = ThirdPartyIdentities.alipayPhone
        val samePhone = store.findAccount(phone)
        if (store.findThird("alipay", id) == null && samePhone != null) {
            if (req.query["isMerge"] == "1") {
                store.bindThird(samePhone, "alipay", id)
            } else if (samePhone.third["alipay"] != null) {
                return ok(third(null, false, id, "alipay", otherAli = true))
            }
        }
        return thirdSignIn(req, "alipay", id)
    }

    private fun bindGiven(a: Store.Account, id: String?, type: String?) {
        if (!id.isNullOrEmpty() && !type.isNullOrEmpty()) store.bindThird(a, type, id)
    }

    private fun token(token: String, existBind: Int = 0) = mapOf("token" to token, "existBind" to existBind)

    private fun third(signIn: Map<*, *>?, bound: Boolean, id: String, type: String, otherAli: Boolean = false) = mapOf(
        "token" to (signIn?.get("token") ?: ""), "bindAccount" to bound, "thirdUserId" to id,
        "thirdUserType" to type, "otherAli" to otherAli
    )

    companion object {
        const val DEVICE_SIGN_IN_UPPER_CODE = 1001
    }
}
