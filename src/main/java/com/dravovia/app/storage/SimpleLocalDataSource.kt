/*
 * Keeps one Boolean, Long, Int, String or string set under a fixed key, using the typed
 * SharedPreferencesDataSource methods. get picks its getter from the class given at construction,
 * while save picks its setter from the runtime type of the item. The init check rejects any other
 * class when the object is built, so get's error branch is not reached on a constructed instance.
 */
package com.dravovia.app.storage

import com.dravovia.app.common.data.datasource.SharedPreferencesDataSource
import java.lang.reflect.Type

class SimpleLocalDataSource<T : Any>(
    private val clazz: Class<T>,
    private val sharedPreferencesDataSource: SharedPreferencesDataSource,
    private val key: String
) : LocalDataSource<T> {

    /**
     * check throws IllegalStateException with this message when the class is not one of the
     * accepted ones.
     */
    init {
        check(isAcceptedType(clazz)) {
            "Class ${clazz.name} is not supported by SimpleLocalDataSource."
        }
    }

    override fun get(): T? = getField(key, clazz) as T?

    override fun save(item: T) {
        saveField(key, item)
    }

    override fun remove() {
        sharedPreferencesDataSource.removeKey(key)
    }

    private fun saveField(key: String, value: Any?) {
        // A null value removes the key instead of storing anything.
        value?.run {
            when (this) {
                is Boolean -> sharedPreferencesDataSource.setBoolean(key, this)
                is Long -> sharedPreferencesDataSource.setLong(key, this)
                is Int -> sharedPreferencesDataSource.setInt(key, this)
                is String -> sharedPreferencesDataSource.setString(key, this)
                is Set<*> ->
                    sharedPreferencesDataSource.setStringSet(key, this as Set<String>)
                else -> error("Type not supported: ${this.javaClass.name}")
            }
        } ?: sharedPreferencesDataSource.removeKey(key)
    }

    private fun getField(key: String, type: Type): Any? = when (type) {
        // These branches compare against the primitive classes. A caller must pass, for example,
        // Boolean::class.javaPrimitiveType, because the boxed java.lang.Boolean class fails the
        // init check.
        Boolean::class.javaPrimitiveType -> sharedPreferencesDataSource.getBooleanOrNull(key)
        Long::class.javaPrimitiveType -> sharedPreferencesDataSource.getLongOrNull(key)
        Int::class.javaPrimitiveType -> sharedPreferencesDataSource.getIntOrNull(key)
        String::class.java -> sharedPreferencesDataSource.getStringOrNull(key)
        // Only the Set interface class itself matches. A concrete class such as
        // HashSet::class.java is rejected by isAcceptedType.
        Set::class.java -> sharedPreferencesDataSource.getStringSetOrNull(key)
        else -> error("Type not supported: $type")
    }

    /**
     * Membership uses equals on Class objects, so the match is exact and subclasses do not count.
     */
    private fun <T> isAcceptedType(clazz: Class<T>): Boolean {
        return listOf(
            Boolean::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            Set::class.java
        ).contains(clazz)
    }

}
