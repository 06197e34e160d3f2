/*
 * Keeps one Serializable value under the fixed key given at construction, passing it to the object
 * setter and getter of SharedPreferencesDataSource. get, save and remove all act on that single
 * key.
 */
package com.dravovia.app.storage

import com.dravovia.app.common.data.datasource.SharedPreferencesDataSource
import java.io.Serializable

class JsonLocalDataSource<T : Serializable>(
    private val clazz: Class<T>,
    private val sharedPreferencesDataSource: SharedPreferencesDataSource,
    private val key: String
) : LocalDataSource<T> {

    override fun get(): T? = getFromJson(key, clazz)

    override fun save(item: T) {
        saveAsJson(key, item)
    }

    override fun remove() {
        sharedPreferencesDataSource.removeKey(key)
    }

    private fun saveAsJson(key: String, value: Serializable) {
        sharedPreferencesDataSource.setObject(key, value)
    }

    /**
     * clazz is handed on so the stored object can be read back as T.
     */
    private fun getFromJson(key: String, clazz: Class<T>): T? {
        return sharedPreferencesDataSource.getObject(key, clazz)
    }

}
