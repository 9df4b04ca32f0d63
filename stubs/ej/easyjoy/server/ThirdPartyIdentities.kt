package ej.easyjoy.server

import java.util.UUID

/**
 * Stand-in for the sign-in providers' own back ends (QQ Connect, WeChat, Alipay, the mobile
 * operator's one-click service): who is signed in to each provider's app on this device, and the
 * one-time tokens/codes they hand the app, which the company server replacement resolves.
 * Tests (or a run) set the identities; the SDK stand-ins in stubs/ read them.
 */
object ThirdPartyIdentities {
    /** QQ user (unionid) signed in to the QQ app; null = the user cancels. */
    @Volatile var qqUnionId: String? = "qq-union-demo"
    /** Alipay user id signed in to the Alipay app and its phone; null = the user cancels. */
    @Volatile var alipayUserId: String? = "2088000000000001"
    @Volatile var alipayPhone: String? = null
    /** The SIM's phone number for the operator's one-click sign-in; null = no SIM/number. */
    @Volatile var simPhone: String? = "13800000000"

    private val qqTokens = HashMap<String, String>()
    /**
     * Codes here never expire and can be looked up until useUp removes them, unlike WeChat, whose
     * sign-in codes work only once and lapse after about five minutes.
     */
    private val wechatCodes = HashMap<String, String>()
    private val alipayCodes = HashMap<String, String>()
    private val operatorTokens = HashMap<String, String>()

    private fun issue(map: HashMap<String, String>, who: String): String = synchronized(this) {
        val token = UUID.randomUUID().toString().replace("-", "")
        map[token] = who
        token
    }

    fun issueQqToken(unionId: String) = issue(qqTokens, unionId)
    fun issueWechatCode(unionId: String) = issue(wechatCodes, unionId)
    fun issueAlipayCode(userId: String) = issue(alipayCodes, userId)
    fun issueOperatorToken(phone: String) = issue(operatorTokens, phone)

    fun qqUnionIdOf(token: String?) = synchronized(this) { qqTokens[token] }
    fun wechatUnionIdOf(code: String?) = synchronized(this) { wechatCodes[code] }
    fun alipayUserIdOf(code: String?) = synchronized(this) { alipayCodes[code] }
    fun phoneOf(operatorToken: String?) = synchronized(this) { operatorTokens[operatorToken] }

    /** Uses up a WeChat/Alipay code or operator token once resolved (the server keeps it while its answer asks the app to send it again). */
    fun useUp(code: String?) = synchronized(this) { listOf(wechatCodes, alipayCodes, operatorTokens).forEach { it.remove(code) } }
}
