/*
 * Holds the GraphQL token fragment and converts it to and from Apollo responses. The companion's
 * field array drives both directions: marshaller writes the fields by index, and invoke reads them
 * by the same indexes. The array order must therefore stay consistent with both.
 */
package com.dravovia.app.graphql.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class DravoviaTokenFragment(
  val __typename: String = "DravoviaToken",
  val accessToken: String,
  val expiresIn: Int,
  val refreshToken: String
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], accessToken)
    writer.writeInt(RESPONSE_FIELDS[2], expiresIn)
    writer.writeString(RESPONSE_FIELDS[3], refreshToken)
  }

  companion object {
    /**
     * All four fields are declared non-null, which matches the !! on each read.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("accessToken", "accessToken", null, false, null),
      ResponseField.forInt("expiresIn", "expiresIn", null, false, null),
      ResponseField.forString("refreshToken", "refreshToken", null, false, null)
    )

    /**
     * GraphQL text of the fragment; its field list mirrors RESPONSE_FIELDS.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment DravoviaTokenFragment on DravoviaToken {\n"+
        "  __typename\n"+
        "  accessToken\n"+
        "  expiresIn\n"+
        "  refreshToken\n"+
        "}"

    /**
     * Wraps invoke so Apollo can use it as a mapper.
     */
    fun Mapper(): ResponseFieldMapper<DravoviaTokenFragment> = ResponseFieldMapper {
      invoke(it)
    }

    operator fun invoke(reader: ResponseReader): DravoviaTokenFragment {
      // Arguments are positional, so the reads must follow constructor order; a missing field
      // throws NullPointerException.
      return DravoviaTokenFragment(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])!!,
        reader.readInt(RESPONSE_FIELDS[2])!!,
        reader.readString(RESPONSE_FIELDS[3])!!
      )
    }
  }
}
