/*
 * Moshi adapter that converts User to and from a JSON object. fromJson matches keys by their index
 * in options, skips unknown keys, and throws when id or name are null or missing. toJson writes
 * all four keys, including null values.
 */
package com.dravovia.app.login.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<User>() {
  /**
   * The indices 0 to 3 here are the branch numbers in fromJson's when, so reordering these names
   * would put values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "email", "imageUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("User").append(')') }

  /**
   * Each property starts as null and is set when its key is read. Email and imageUrl stay null
   * when absent, the same as an explicit JSON null. A repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): User {
    var id: String? = null
    var name: String? = null
    var email: String? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id throws unexpectedNull here. A missing id key is only caught after the
        // loop, by missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> email = nullableStringAdapter.fromJson(reader)
        3 -> imageUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // An unknown key gets -1, and both its name and value are skipped. For example,
          // {"id":"1","name":"a","age":3} still yields User("1","a",null,null).
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return User(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        email = email,
        imageUrl = imageUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: User?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }
}
