// Part of the company server replacement (the stand-in for the company server, see MirrorServer).
package ej.easyjoy.server

import ej.easyjoy.server.MirrorServer.Companion.fail
import ej.easyjoy.server.MirrorServer.Companion.ok

/**
 * Personal centre: profile and head image, phone/email binding (and the verification mail's link),
 * password change, account completion and cancelling, feedback; and the recommendation service's
 * product list (the same loopback server answers for api.recommend-service.example).
 */
class ProfileRoutes(private val server: MirrorServer) {
    private val store = server.store

    fun register() {
        server.route("api/user/updateUserInfo") { req ->
            val a = req.account(store) ?: return@route fail("登录已失效", 401)
            synchronized(store) {
                a.nickname = req.string("nickname")
                a.name = req.string("name")
                a.birthday = req.string("birthday")
                a.sex = req.string("sex")
                a.bloodType = req.string("bloodType")
                a.provinceCode = req.string("provinceCode")
                a.cityCode = req.string("cityCode")
                a.areaCode = req.string("areaCode")
                a.headImg = req.string("headImg")
            }
            ok(true, "修改成功")
        }
        server.route("api/common/upload") { req ->
            req.account(store) ?: return@route fail("登录已失效", 401)
            val name = "head_" + System.nanoTime() + ".jpg"
            synchronized(store) { store.files[name] = req.bodyBytes }
            mapOf("success" to true, "code" to MirrorServer.OK, "message" to "上传成功",
                "url" to server.url + "api/common/file?name=" + name)
        }
        server.route("api/common/file") { req ->
            synchronized(store) { store.files[req.query["name"]] } ?: fail("文件不存在", 404)
        }
        server.route("product/api/user/checkPassword") { req ->
            val a = req.account(store) ?: return@route fail("登录已失效", 401)
            ok(mapOf("account" to a.account, "empty" to (a.account == null || a.passwordHash == null)))
        }
        server.route("product/api/user/updateAccount") { req ->
            val a = req.account(store) ?: return@route fail("登录已失效", 401, false)
            val phone = req.string("account")
            val other = store.findAccount(phone)
            when {
                phone.isNullOrEmpty() -> fail("请输入手机号", result = false)
                other != null && other !== a -> fail("该手机号已单独注册账户", CODE_PHONE_TAKEN, false)
                req.int("verificationType") != 1 && !store.checkPassword(a, req.string("password")) ->
                    fail("密码错误", result = false)
                else -> {
                    synchronized(store) { a.account = phone }
                    ok(true, "绑定成功")
                }
            }
        }
        server.route("product/api/user/updateEmail") { req ->
            val a = req.account(store) ?: return@route fail("登录已失效", 401, false)
            val email = req.string("email")
            val other = store.findAccount(email)
            when {
                email.isNullOrEmpty() -> fail("请输入邮箱", result = false)
                other != null && other !== a -> fail("该邮箱已被其他账号绑定", result = false)
                req.int("verificationType") != 1 && !store.checkPassword(a, req.string("password")) ->
                    fail("密码错误", result = false)
                else -> {
                    synchronized(store) {
                        a.email = email
                        a.emailCheck = 0
                    }
                    ok(true, "邮箱更新成功")
                }
            }
        }
        // the link in the verification mail, opened from the mail box (GET)
        server.route(VERIFY_EMAIL) { req ->
            val email = req.query["email"] ?: ""
            val a = store.findAccount(email)
            val code = store.lastCode(email, "email")
            if (a == null || a.email != email || code == null || code != req.query["code"]) return@route fail("验证链接无效")
            synchronized(store) { a.emailCheck = 1 }
            ok(true, "邮箱已验证")
        }
        server.route("product/api/user/updateUserPwd") { req ->
            val a = req.account(store) ?: return@route fail("登录已失效", 401, false)
            val password = req.string("password")
            when {
                req.int("type") != 1 && !store.checkPassword(a, req.string("oldPassword")) ->
                    fail("原密码错误", result = false)
                password.isNullOrEmpty() || password != req.string("password2") -> fail("两次输入的密码不一致", result = false)
                else -> {
                    store.setPassword(a, password)
                    store.revokeAll(a.userId)
                    ok(true, "密码修改成功")
                }
            }
        }
        server.route("product/api/user/perfectUser") { req ->
            val a = req.account(store) ?: return@route fail("登录已失效", 401)
            val phone = req.string("account")
            val password = req.string("password")
            val other = store.findAccount(phone)
            when {
                phone.isNullOrEmpty() || password.isNullOrEmpty() -> fail("请输入手机号和密码", result = token(""))
                password != req.string("password2") -> fail("两次输入的密码不一致", result = token(""))
                other != null && other !== a -> ok(token(""), "该手机号已单独注册账户，无法绑定，请您重新输入。")
                else -> {
                    synchronized(store) { a.account = phone }
                    store.setPassword(a, password)
                    store.revoke(req.header("token"))
                    ok(token(store.openSession(a, req.deviceId, true)!!, phone), "已完善账号")
                }
            }
        }
        server.route("api/user/logOutAccount") { req ->
            val a = req.account(store) ?: return@route fail("登录已失效", 401)
            if (!store.checkPassword(a, req.form["password"])) return@route fail("密码错误")
            synchronized(store) {
                store.revokeAll(a.userId)
                store.userGoods.remove(a.userId)
                store.accounts.remove(a)
            }
            ok(null, "注销成功")
        }
        server.route("api/user/saveFeedback") { req ->
            if (req.string("content").isNullOrEmpty()) return@route fail("请输入反馈内容")
            synchronized(store) {
                store.feedbacks.add(listOf("content", "email", "qq", "telephone", "wechat").associateWith { req.string(it) })
            }
            ok(true, "提交成功")
        }
        // the recommendation service (api.recommend-service.example)
        server.route("api/product/getRecommendList") {
            ok(synchronized(store) { store.products.toList() })
        }
    }

    private fun token(token: String, account: String? = null) = mapOf("token" to token, "account" to account)

    companion object {
        /** updateAccount: the phone is already a separate account. */
        const val CODE_PHONE_TAKEN = 10010
        const val VERIFY_EMAIL = "api/user/verifyEmail"
    }
}
