package ej.easyjoy.server

import java.net.URLEncoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * The server replacement's data: accounts with salted password hashes, third-party identities,
 * sessions (tokens per device), goods types, the users' goods rows and the codes "sent" by
 * mail/SMS (outbox). All access is synchronized on the store.
 */
class Store {
    class Account(val userId: String, var account: String?) {
        var salt: String = UUID.randomUUID().toString()
        var passwordHash: String? = null
        var nickname: String? = null
        var headImg: String? = null
        var email: String? = null
        var emailCheck: Int = 0
        var name: String? = null
        var sex: String? = null
        var bloodType: String? = null
        var birthday: String? = null
        var provinceCode: String? = null
        var cityCode: String? = null
        var areaCode: String? = null
        /** third-party type ("qq", "wechat", "alipay") -> that provider's user id */
        val third = HashMap<String, String>()

        /** The profile as vo.User reads it. */
        fun profile(): Map<String, Any?> = linkedMapOf(
            "userId" to userId, "account" to account, "nickname" to nickname, "headImg" to headImg,
            "email" to email, "emailCheck" to emailCheck, "name" to name, "sex" to sex,
            "bloodType" to bloodType, "birthday" to birthday, "provinceCode" to provinceCode,
            "cityCode" to cityCode, "areaCode" to areaCode
        )
    }

    class Session(val token: String, val userId: String, val deviceId: String)

    /** A goods row as vo.UserGoods reads it. */
    class GoodsRow(
        val goodsTypeId: Int, var goodsTypeName: String?, var goodsTypeIcon: String?,
        var goodsTypeIntroduction: String?, var status: Int, var effictStartTime: String,
        var effictEndTime: String, val id: Int
    )

    class GoodsType(
        val id: Int, val name: String, val icon: String?, val introduction: String?, val desc: String?,
        val salePrice: String, val costPrice: String
    )

    /** A code sent to an account's phone or mail box ("up_pass" reset code, "email" verification with its link). */
    class Message(val to: String, val type: String, val code: String, val link: String? = null)

    val accounts = ArrayList<Account>()
    val sessions = LinkedHashMap<String, Session>()
    val goodsTypes = arrayListOf(
        GoodsType(VIP_ID, "VIP会员", null, "去广告、去水印、全部相框、悬浮镜", "开通会员才能使用专享权益", "18", "30")
    )
    val userGoods = HashMap<String, ArrayList<GoodsRow>>()
    val outbox = ArrayList<Message>()
    /** accounts whose phone was proven by an operator token in resetCheck (reset without code) */
    val phoneVerified = HashSet<String>()
    /** personal centre: uploaded files by name, saved feedback */
    val files = HashMap<String, ByteArray>()
    val feedbacks = ArrayList<Map<String, String?>>()
    /** the recommendation service's product list, as user.OurProduct reads it */
    val products = arrayListOf<Map<String, Any?>>(
        linkedMapOf("sort" to 2, "name" to "闹钟提醒", "icon" to null, "packageName" to "ej.easyjoy.alarmandreminder.cn",
            "introduction" to "简单好用的闹钟和提醒", "content" to "闹钟、待办提醒"),
        linkedMapOf("sort" to 1, "name" to "易镜", "icon" to null, "packageName" to "ej.easyjoy.easymirror",
            "introduction" to "随时随地的便携镜子", "content" to "前置摄像头镜子，补光、边框、悬浮镜")
    )
    private var nextId = 1

    @Synchronized
    fun findAccount(account: String?): Account? =
        if (account.isNullOrEmpty()) null else accounts.firstOrNull { it.account == account || it.email == account }

    @Synchronized
    fun findThird(type: String, id: String): Account? = accounts.firstOrNull { it.third[type] == id }

    @Synchronized
    fun createAccount(account: String?, password: String?): Account {
        val a = Account("u" + (nextId++), account)
        if (password != null) setPassword(a, password)
        accounts.add(a)
        return a
    }

    fun setPassword(a: Account, password: String) {
        a.passwordHash = hash(a.salt, password)
    }

    fun checkPassword(a: Account, password: String?): Boolean =
        a.passwordHash != null && password != null && a.passwordHash == hash(a.salt, password)

    /** Binds a provider identity to the account, taking it away from any other account. */
    @Synchronized
    fun bindThird(a: Account, type: String, id: String) {
        accounts.forEach { if (it.third[type] == id) it.third.remove(type) }
        a.third[type] = id
    }

    /**
     * A new token for the account on this device, or null when other devices already hold
     * DEVICE_LIMIT sessions and the call does not force (then the caller answers code 1001).
     * Forcing signs the other devices out.
     */
    @Synchronized
    fun openSession(a: Account, deviceId: String, force: Boolean): String? {
        val others = sessions.values.filter { it.userId == a.userId && it.deviceId != deviceId }
        if (others.size >= DEVICE_LIMIT) {
            if (!force) return null
            others.forEach { sessions.remove(it.token) }
        }
        val token = UUID.randomUUID().toString().replace("-", "")
        sessions[token] = Session(token, a.userId, deviceId)
        return token
    }

    @Synchronized
    fun accountOf(token: String?): Account? {
        val session = sessions[token ?: return null] ?: return null
        return accounts.firstOrNull { it.userId == session.userId }
    }

    @Synchronized
    fun revoke(token: String?): Boolean = sessions.remove(token) != null

    @Synchronized
    fun revokeAll(userId: String) {
        sessions.values.removeAll { it.userId == userId }
    }

    /** The user's rows, a row past its end answered as expired (status 0). */
    @Synchronized
    fun goodsOf(userId: String): List<GoodsRow> =
        userGoods[userId]?.onEach { if (it.effictEndTime <= format(Date())) it.status = 0 }?.toList() ?: emptyList()

    /** Adds days to the user's row of a goods type (new row or a new period from now, or extends the end). */
    @Synchronized
    fun grant(userId: String, goodsTypeId: Int, days: Int): GoodsRow {
        val type = goodsTypes.first { it.id == goodsTypeId }
        val rows = userGoods.getOrPut(userId) { ArrayList() }
        val now = Date()
        var row = rows.firstOrNull { it.goodsTypeId == goodsTypeId }
        val from = if (row != null && row.effictEndTime > format(now)) parse(row.effictEndTime) else now
        val end = Date(from.time + days * 24L * 3600 * 1000)
        if (row == null) {
            row = GoodsRow(type.id, type.name, type.icon, type.introduction, 1, format(now), format(end), nextId++)
            rows.add(row)
        } else {
            row.status = 1
            if (from === now) row.effictStartTime = format(now)
            row.effictEndTime = format(end)
        }
        return row
    }

    /** Sends a 6-digit code to an account's phone or mail box; with [link], the mail carries it (address and code added). */
    @Synchronized
    fun sendCode(to: String, type: String, link: String? = null): String {
        val code = (100000 + (Math.random() * 900000).toInt()).toString()
        outbox.add(Message(to, type, code, link?.let { it + "?email=" + URLEncoder.encode(to, "UTF-8") + "&code=" + code }))
        return code
    }

    /** The last code sent to this address for this use. */
    @Synchronized
    fun lastCode(to: String, type: String): String? = outbox.lastOrNull { it.to == to && it.type == type }?.code

    companion object {
        const val VIP_ID = 12
        const val DEVICE_LIMIT = 1
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

        fun format(date: Date): String = synchronized(dateFormat) { dateFormat.format(date) }
        fun parse(text: String): Date = synchronized(dateFormat) { dateFormat.parse(text)!! }

        fun hash(salt: String, password: String): String =
            MessageDigest.getInstance("SHA-256").digest((salt + password).toByteArray())
                .joinToString("") { "%02x".format(it) }
    }
}
