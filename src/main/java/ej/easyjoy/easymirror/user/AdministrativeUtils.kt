/*
 * Parses the bundled region JSON with Gson into nested province, city and area lists, reading the
 * whole file again on every call.
 */
package ej.easyjoy.easymirror.user

import android.content.Context
import com.google.gson.Gson

/**
 * Region table (province > city > area, GB/T 2260 codes) read from the app's own
 * assets/administrative.json; no server is involved.
 */
object AdministrativeUtils {

    class Area(val code: String, val name: String)

    class City(val code: String, val name: String, val areas: List<Area>)

    class Province(val code: String, val name: String, val cities: List<City>)

    /**
     * Gson maps JSON keys to these property names, so renaming one leaves that data null.
     */
    class AdministrativeMap(val provinces: List<Province>)

    fun getProvinces(context: Context): AdministrativeMap {
        val json = context.assets.open("administrative.json").bufferedReader().use { it.readText() }
        return Gson().fromJson(json, AdministrativeMap::class.java)
    }
}
