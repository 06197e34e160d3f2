/*
 * Converts DravoviaAccessToken to and from a JSON object with Moshi. fromJson stores each
 * recognised field in a nullable local and builds the token only after the object closes. toJson
 * writes all three fields in a fixed order. One string adapter serves both string fields.
 */
package com.dravovia.app.login.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DravoviaAccessTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DravoviaAccessToken>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is token, 1 is expiresAt, 2
   * is refreshToken.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "expiresAt",
      "refreshToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * expiresAt uses the primitive long type, so a JSON null there throws unexpectedNull.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "expiresAt")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DravoviaAccessToken").append(')') }

  override fun fromJson(reader: JsonReader): DravoviaAccessToken {
    var token: String? = null
    var expiresAt: Long? = null
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unlisted names return -1. A repeated key overwrites the earlier value, so the last one
      // wins.
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("token", "token", reader)
        1 ->
            expiresAt = longAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("expiresAt", "expiresAt", reader)
        2 -> refreshToken = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails only here, after the whole object is read. For example,
    // {"token":"a","expiresAt":1} throws missingProperty for refreshToken.
    return DravoviaAccessToken(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expiresAt", reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DravoviaAccessToken?) {
    // A null value throws instead of writing a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("expiresAt")
    longAdapter.toJson(writer, value_.expiresAt)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }
}
