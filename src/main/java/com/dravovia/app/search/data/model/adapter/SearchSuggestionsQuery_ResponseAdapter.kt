/*
 * Converts the search suggestions query's JSON response into SearchSuggestionsQuery models and
 * back. Data reads the suggestionsResults key and passes that object to SuggestionsResults, which
 * reads the suggestions array of strings. Both levels read forward only, so they use unbuffered
 * obj(false) and never rewind. toJson writes each key name and then its value through the same
 * adapter chain used for reading.
 */
package com.dravovia.app.search.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dravovia.app.search.data.model.SearchSuggestionsQuery

// response adapters
object SearchSuggestionsQuery_ResponseAdapter {
    // SuggestionsResults adapter
    object SuggestionsResults : Adapter<SearchSuggestionsQuery.SuggestionsResults> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery.SuggestionsResults {
            var suggestions: List<String>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The list itself may be null, but StringAdapter has no nullable wrapper here,
                    // so entries are read as non-null String.
                    0 -> suggestions = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the suggestions key never appears, suggestions stays null.
            return SearchSuggestionsQuery.SuggestionsResults(
                suggestions = suggestions
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchSuggestionsQuery.SuggestionsResults) {
            writer.name("suggestions")
            // Writes JSON null for a null list, otherwise an array of the strings in order.
            StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.suggestions)
        }

        val RESPONSE_NAMES: List<String> = listOf(
            "suggestions"
        )
    }

    // Data adapter
    object Data : Adapter<SearchSuggestionsQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery.Data {
            var suggestionsResults: SearchSuggestionsQuery.SuggestionsResults? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A missing or null suggestionsResults leaves the field null; unlike required
                    // fields elsewhere, no !! is applied at this level.
                    0 -> suggestionsResults = SuggestionsResults.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SearchSuggestionsQuery.Data(
                suggestionsResults = suggestionsResults
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchSuggestionsQuery.Data) {
            writer.name("suggestionsResults")
            // Uses the same obj(false).nullable() chain as fromJson, so a null field is written as
            // JSON null.
            SuggestionsResults.obj(false).nullable().toJson(writer, customScalarAdapters, value.suggestionsResults)
        }

        val RESPONSE_NAMES: List<String> = listOf(
            "suggestionsResults"
        )
    }
}
