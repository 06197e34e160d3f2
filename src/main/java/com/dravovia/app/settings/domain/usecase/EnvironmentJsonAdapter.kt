/*
 * Converts an Environment to and from a JSON object with three string properties. Reading walks
 * the object's names once, matches each against a fixed option list and decodes every value with
 * one shared string adapter. Writing emits the same three properties in the same order. Both
 * directions throw on null instead of producing a partial Environment.
 */
package com.dravovia.app.settings.domain.usecase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EnvironmentJsonAdapter(moshi: Moshi) : JsonAdapter<Environment>() {

    /**
     * The positions in this list are the numbers matched in fromJson, so reordering it means
     * reordering those branches too.
     */
    private val options = JsonReader.Options.of(
        "name",
        "graphQlAddress",
        "graphQlAuthorizationHeader"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): Environment {
        var name: String? = null
        var graphQlAddress: String? = null
        var graphQlAuthorizationHeader: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name that is not in the options gives -1, and both its name and its value are
            // skipped, so extra JSON fields are ignored.
            when (reader.selectName(options)) {
                // An explicit JSON null for any of the properties throws at once.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                1 -> graphQlAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "graphQlAddress",
                    "graphQlAddress",
                    reader
                )
                2 -> graphQlAuthorizationHeader = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "graphQlAuthorizationHeader",
                        "graphQlAuthorizationHeader",
                        reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A property missing from the object throws here, so {"name":"Live"} fails on
        // graphQlAddress.
        return Environment(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            graphQlAddress = graphQlAddress ?: throw Util.missingProperty(
                "graphQlAddress",
                "graphQlAddress",
                reader
            ),
            graphQlAuthorizationHeader = graphQlAuthorizationHeader ?: throw Util.missingProperty(
                "graphQlAuthorizationHeader",
                "graphQlAuthorizationHeader",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: Environment?) {
        // Writing a null Environment throws; nullable values need the adapter's nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("graphQlAddress")
        stringAdapter.toJson(writer, value.graphQlAddress)
        writer.name("graphQlAuthorizationHeader")
        stringAdapter.toJson(writer, value.graphQlAuthorizationHeader)
        writer.endObject()
    }

    override fun toString(): String {
        // Sizes the builder to the label's length before appending the label.
        return "GeneratedJsonAdapter(Environment)".length.let {
            buildString(it) {
                append("GeneratedJsonAdapter(").append("Environment").append(')')
            }
        }
    }
}
