// Part of the company server replacement (the stand-in for the company server, see MirrorServer).
package ej.easyjoy.server

import com.google.gson.JsonObject

/**
 * App update check: the newest published version, offered to a caller whose app version is older.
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
                release == null || !newer(release.versionName, appVersion) -> mapOf("isUpdate" to -1, "version" to null)
                else -> mapOf("isUpdate" to (if (force) 1 else 0), "version" to release)
            }
        }
    }

    /** Version names compared number by number ("1.10" after "1.9"); no version sent counts as older. */
    private fun newer(name: String, than: String?): Boolean {
        val a = name.split(".").map { it.toIntOrNull() ?: 0 }
        val b = (than ?: "").split(".").map { it.toIntOrNull() ?: 0 }
        val diffs = (0 until maxOf(a.size, b.size)).map { a.getOrElse(it) { 0 } - b.getOrElse(it) { 0 } }
        return (diffs.firstOrNull { it != 0 } ?: 0) > 0
    }
}
