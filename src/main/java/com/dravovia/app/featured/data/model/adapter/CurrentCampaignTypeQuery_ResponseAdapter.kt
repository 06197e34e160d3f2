/*
 * Converts the response of the current campaign type query between JSON and its model. Data holds
 * an optional GetCurrentCampaign, which carries the campaign type and __typename. Parsing and
 * writing use the same field names, and each nested value goes through its own adapter.
 */
package com.dravovia.app.featured.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dravovia.app.featured.data.model.CurrentCampaignTypeQuery
import com.dravovia.app.graphql.type.CampaignType
import com.dravovia.app.graphql.type.adapter.CampaignType_ResponseAdapter

object CurrentCampaignTypeQuery_ResponseAdapter {
  object Data : Adapter<CurrentCampaignTypeQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getCurrentCampaign")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurrentCampaignTypeQuery.Data {
      var _getCurrentCampaign: CurrentCampaignTypeQuery.GetCurrentCampaign? = null
      while(true) {
        // A field found in RESPONSE_NAMES yields its index and -1 ends the loop, so an absent
        // getCurrentCampaign leaves Data with a null result.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getCurrentCampaign =
              GetCurrentCampaign.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CurrentCampaignTypeQuery.Data(
          getCurrentCampaign = _getCurrentCampaign
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentCampaignTypeQuery.Data,
    ) {
      writer.name("getCurrentCampaign")
      GetCurrentCampaign.obj().nullable().toJson(writer, customScalarAdapters,
          value.getCurrentCampaign)
    }
  }

  object GetCurrentCampaign : Adapter<CurrentCampaignTypeQuery.GetCurrentCampaign> {
    /**
     * The indices 0 and 1 used in fromJson follow this order, so adding or reordering names must
     * keep the when branches matching.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurrentCampaignTypeQuery.GetCurrentCampaign {
      var _type: CampaignType? = null
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum value goes through CampaignType_ResponseAdapter, and nullable() turns a JSON
          // null into a null type instead of an error.
          0 -> _type = CampaignType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! makes an object without __typename fail with a NullPointerException, even though
      // type may be absent.
      return CurrentCampaignTypeQuery.GetCurrentCampaign(
          type = _type,
          __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentCampaignTypeQuery.GetCurrentCampaign,
    ) {
      // Both fields are always written, with type written as JSON null when the value has none.
      writer.name("type")
      CampaignType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
