/*
 * Keeps the map from item id to favorite id as one object under a single shared-preferences key,
 * which can be read back, replaced whole or removed.
 */
package com.dravovia.app.favorites.data.datasource

import com.dravovia.app.common.data.datasource.SharedPreferencesDataSource
import com.dravovia.app.storage.LocalDataSource
import javax.inject.Inject

class FavoriteIdsLocalDataSource @Inject constructor(
    private val sharedPreferencesDataSource: SharedPreferencesDataSource,
) : LocalDataSource<Map<Id, Long>> {
    override fun get(): Map<Id, Long>? {
        // Long::class.javaObjectType is the boxed java.lang.Long, since a generic type argument
        // must be an object type; with it, the map comes back typed as String to Long.
        return sharedPreferencesDataSource.getObjectWithParametrizedType(
            "FAVORITE_ITEMS_ALL_IDS_KEY",
            Map::class.java,
            String::class.java,
            Long::class.javaObjectType,
        )
    }

    override fun save(item: Map<Id, Long>) {
        sharedPreferencesDataSource.setObject("FAVORITE_ITEMS_ALL_IDS_KEY", item)
    }

    override fun remove() {
        sharedPreferencesDataSource.removeKey("FAVORITE_ITEMS_ALL_IDS_KEY")
    }
}
