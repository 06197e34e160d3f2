/*
 * Wraps Android SharedPreferences with typed getters and setters, nullable getters that tell a
 * missing key apart from a stored value, and JSON storage of whole objects. Objects are written as
 * Gson JSON strings and read back through Moshi adapters, so a stored type must produce JSON that
 * a default Moshi adapter for it can parse. A read that fails to parse deletes the key, with a
 * special recovery for the environment selection. Every write goes through apply(), which updates
 * the in-memory values at once and persists them in the background.
 */
package com.dravovia.app.common.data.datasource

import android.content.SharedPreferences
import com.google.gson.Gson
import com.dravovia.app.core.utils.HLog
import com.dravovia.app.settings.domain.usecase.Environment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class SharedPreferencesDataSource(
    private val preferences: SharedPreferences,
    private val moshi: Moshi,
    private val gson: Gson
) {

    // region getters
    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return preferences.getBoolean(key, defValue)
    }

    fun getLong(key: String, defValue: Long): Long {
        return preferences.getLong(key, defValue)
    }

    fun getInt(key: String, defValue: Int): Int {
        return preferences.getInt(key, defValue)
    }

    fun getString(key: String, default: String): String {
        return preferences.getString(key, default) ?: default
    }

    fun getStringSet(key: String, default: Set<String>): Set<String> {
        return preferences.getStringSet(key, default) ?: default
    }

    /**
     * The contains check is what makes null mean absent: the false and -1 defaults here and in the
     * next two getters are only placeholders, because the key is known to exist.
     */
    fun getBooleanOrNull(key: String): Boolean? {
        return if (preferences.contains(key)) {
            preferences.getBoolean(key, false)
        } else {
            null
        }
    }

    fun getLongOrNull(key: String): Long? {
        return if (preferences.contains(key)) {
            preferences.getLong(key, -1)
        } else {
            null
        }
    }

    fun getIntOrNull(key: String): Int? {
        return if (preferences.contains(key)) {
            preferences.getInt(key, -1)
        } else {
            null
        }
    }

    fun getStringOrNull(key: String): String? {
        return preferences.getString(key, null)
    }

    fun getStringSetOrNull(key: String): Set<String>? {
        return preferences.getStringSet(key, null)
    }

    /**
     * Builds a generic type such as List<Foo> from rawType List and parametrizedTypes Foo, then
     * reads through a newly built default Moshi instance.
     */
    fun <T> getObjectWithParametrizedType(
        key: String,
        rawType: Class<*>,
        vararg parametrizedTypes: Type
    ): T? {
        val moshiType = Types.newParameterizedType(rawType, *parametrizedTypes)
        return getObjectFromAdapter(Moshi.Builder().build().adapter(moshiType), key)
    }

    fun <T> getObject(key: String, clazz: Class<T>): T? {
        val adapter = Moshi.Builder().build().adapter(clazz)
        return getObjectFromAdapter(adapter, key)
    }

    /**
     * Returns null when the key is missing, when parsing throws, or when the adapter itself yields
     * null.
     */
    private fun <T> getObjectFromAdapter(adapter: JsonAdapter<T>, key: String): T? {
        var anObject: T? = null
        val serialized = preferences.getString(key, null)
        if (serialized != null) {
            try {
                anObject = adapter.fromJson(serialized)
            } catch (exception: Exception) {
                // For the environment key a parse failure is recovered silently: the key is
                // cleared and, if the raw text contains the STAGING name, STAGING is stored again
                // through setObject and returned; otherwise the result stays null.
                if (key == "ENVIRONMENT_SELECTED_KEY") {
                    removeKey(key)
                    if (serialized.contains(Environment.STAGING.name)) {
                        setObject(key, Environment.STAGING)
                        anObject = Environment.STAGING as T
                    }
                } else {
                    // Any other key is reported through HLog.logOrCrash and then deleted, so the
                    // next read returns null instead of failing again.
                    val message =
                        "Malformed data in Shared preferences. Object with key $key has been removed to avoid future issues (removal only in release versions)"
                    HLog.logOrCrash(Exception(message))
                    removeKey(key)
                }
            }
        }
        return anObject
    }

    // endregion

    // region setters
    fun setBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun setLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun setInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun setString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun setStringSet(key: String, value: Set<String>) {
        preferences.edit().putStringSet(key, value).apply()
    }

    fun <T : Any> setObject(key: String, anObject: T) {
        val serialized = gson.toJson(anObject)
        setString(key, serialized)
    }
    // endregion

    //region remover
    fun removeKey(key: String) {
        preferences.edit().remove(key).apply()
    }
    //endregion
}
