/*
 * Converts the migration mutation's response between JSON and Kotlin objects. Data reads the root
 * list and passes each element to MigrateFavoriteItem, which reads two string IDs. Fields are
 * matched by name, so their order in the JSON does not matter. Neither reader opens or closes an
 * object itself; each relies on the obj() wrapper around it for that.
 */
package com.dravovia.app.favorites.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dravovia.app.favorites.data.model.MigrateFavoriteItemsMutation

public object MigrateFavoriteItemsMutation_ResponseAdapter {
  public object Data: Adapter<MigrateFavoriteItemsMutation.Data> {
    /**
     * The index of each name here is what selectName returns, so the when branches below must keep
     * this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "migrateFavoriteItems",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MigrateFavoriteItemsMutation.Data {
      var _migrateFavoriteItems: List<MigrateFavoriteItemsMutation.MigrateFavoriteItem?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Elements pass through nullable() but the list does not. For example, [{...}, null]
          // yields a two-entry list whose second entry is null. If the field never appears, the
          // variable stays null and the !! below throws NullPointerException.
          0 -> _migrateFavoriteItems = MigrateFavoriteItem.obj().nullable().list()
            .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MigrateFavoriteItemsMutation.Data(
        migrateFavoriteItems = _migrateFavoriteItems!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MigrateFavoriteItemsMutation.Data,
    ) {
      writer.name("migrateFavoriteItems")
      MigrateFavoriteItem.obj().nullable().list().toJson(writer, customScalarAdapters, value.migrateFavoriteItems)
    }
  }

  public object MigrateFavoriteItem: Adapter<MigrateFavoriteItemsMutation.MigrateFavoriteItem> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "favoriteId",
      "productId",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MigrateFavoriteItemsMutation.MigrateFavoriteItem {
      var _favoriteId: String? = null
      var _productId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _favoriteId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _productId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both IDs are required; a missing name leaves its variable null and its !! throws
      // NullPointerException.
      return MigrateFavoriteItemsMutation.MigrateFavoriteItem(
        favoriteId = _favoriteId!!,
        productId = _productId!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MigrateFavoriteItemsMutation.MigrateFavoriteItem,
    ) {
      // Only names and values are written here; the braces come from the obj() wrapper.
      writer.name("favoriteId")
      StringAdapter.toJson(writer, customScalarAdapters, value.favoriteId)
      writer.name("productId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productId)
    }
  }
}
