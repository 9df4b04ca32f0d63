// Part of the company server replacement (the stand-in for the company server, see MirrorServer).
package ej.easyjoy.server

import com.google.gson.JsonObject

/**
 * App update check: the newest published version, offered to a caller whose app version differs.
 */
class AppUpdateRoutes(private val server: MirrorServer) {

    class Version(val version: String, val versionName: String, val publishTime: String, val upgradeContent: String)

    /** The newest release and whether it is forced; none published means no update. */
    var latest: Version? = null
    var force = false

    fun register() {
        server.route("product/api/app/checkUpdate") { req ->
            val appVersion = try {
                MirrorServer.gson.fromJson(req.header("globalParams"), JsonObject::class.java).get("appVersion")?.asString
            } catch (e: Exception) {
                null
            }
            val release = latest
            when {
                release == null || release.versionName == appVersion -> mapOf("isUpdate" to -1, "version" to null)
                else -> mapOf("isUpdate" to (if (force) 1 else 0), "version" to release)
            }
        }
    }
}
