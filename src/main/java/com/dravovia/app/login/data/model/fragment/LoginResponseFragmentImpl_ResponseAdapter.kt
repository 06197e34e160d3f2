/*
 * Parses and writes the login response fragment with Apollo's JSON reader and writer. The outer
 * adapter reads user and token and hands each object to the nested User or Token adapter. Each
 * nested adapter is wrapped with obj(), which enters and leaves the object, and with nullable(),
 * which maps JSON null to Kotlin null. Token uses obj(true) so its object is buffered:
 * Token.fromJson reads __typename, rewinds, and lets DravoviaTokenFragment's adapter read the
 * token fields from the same object. Writing mirrors this, putting __typename and the token fields
 * into one object.
 */
package com.dravovia.app.login.data.model.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object LoginResponseFragmentImpl_ResponseAdapter {
    public object LoginResponseFragment :
        Adapter<com.dravovia.app.login.data.model.fragment.LoginResponseFragment> {

        /**
         * Index positions map to the when branches below: 0 is user, 1 is token.
         */
        public val RESPONSE_NAMES: List<String> = listOf("user", "token")


        public override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.dravovia.app.login.data.model.fragment.LoginResponseFragment {
            var user: com.dravovia.app.login.data.model.fragment.LoginResponseFragment.User? = null
            var token: com.dravovia.app.login.data.model.fragment.LoginResponseFragment.Token? = null

            // Fields may come in any order. Any selectName result other than 0 or 1 ends the loop,
            // and a key seen twice keeps its last value.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> user =
                        LoginResponseFragmentImpl_ResponseAdapter.User.obj().nullable().fromJson(
                            reader,
                            customScalarAdapters
                        )
                    1 -> token =
                        LoginResponseFragmentImpl_ResponseAdapter.Token.obj(true).nullable()
                            .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // There is no !! here, so an absent or null user or token simply stays null. For
            // example,
            // {"token":{"__typename":"T","accessToken":"a","expiresIn":3600,"refreshToken":"r"}}
            // gives user = null and token = Token("T", DravoviaTokenFragment("a", 3600, "r")).
            return com.dravovia.app.login.data.model.fragment.LoginResponseFragment(
                user = user,
                token = token,
            )
        }


        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: com.dravovia.app.login.data.model.fragment.LoginResponseFragment
        ) {
            writer.name("user")
            LoginResponseFragmentImpl_ResponseAdapter.User.obj().nullable()
                .toJson(writer, customScalarAdapters, value.user)

            // Writes null for a null token; otherwise it writes one object with __typename
            // followed by the fragment's fields.
            writer.name("token")
            LoginResponseFragmentImpl_ResponseAdapter.Token.obj(true).nullable()
                .toJson(writer, customScalarAdapters, value.token)

        }
    }

    public object User : Adapter<com.dravovia.app.login.data.model.fragment.LoginResponseFragment.User> {

        /**
         * Positions 0 to 3 pick the branches in fromJson. id and username are required, while
         * email and avatar may be null.
         */
        public val RESPONSE_NAMES: List<String> = listOf("id", "email", "username", "avatar")


        public override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.dravovia.app.login.data.model.fragment.LoginResponseFragment.User {
            var id: String? = null
            var email: String? = null
            var username: String? = null
            var avatar: String? = null


            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> username = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // id and username throw NullPointerException when absent. email and avatar become null
            // both when absent and when sent as JSON null.
            return com.dravovia.app.login.data.model.fragment.LoginResponseFragment.User(
                id = id!!,
                email = email,
                username = username!!,
                avatar = avatar
            )
        }


        /**
         * All four keys are always written, and a null email or avatar is written as JSON null
         * rather than left out.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: com.dravovia.app.login.data.model.fragment.LoginResponseFragment.User
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("email")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)

            writer.name("username")
            StringAdapter.toJson(writer, customScalarAdapters, value.username)

            writer.name("avatar")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)

        }
    }

    public object Token : Adapter<com.dravovia.app.login.data.model.fragment.LoginResponseFragment.Token> {

        /**
         * Only __typename is matched here; the token fields are read in a second pass after the
         * rewind.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename")


        public override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.dravovia.app.login.data.model.fragment.LoginResponseFragment.Token {
            var __typename: String? = null

            // Reads __typename while it is matched, and the first other result ends the first
            // pass. __typename stays null if it never appeared.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }

            // The fragment fields live on the same object, so read it again from the start.
            reader.rewind()
            val dravoviaTokenFragment =
                DravoviaTokenFragmentImpl_ResponseAdapter.DravoviaTokenFragment.fromJson(
                    reader, customScalarAdapters
                )
            // A missing __typename throws here, after the fragment fields have already been
            // parsed.
            return com.dravovia.app.login.data.model.fragment.LoginResponseFragment.Token(
                __typename!!,
                dravoviaTokenFragment,
            )
        }

        /**
         * Writes into the object the caller has opened: __typename first, then the fragment's
         * three pairs, since neither writer opens an object of its own.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: com.dravovia.app.login.data.model.fragment.LoginResponseFragment.Token
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            DravoviaTokenFragmentImpl_ResponseAdapter.DravoviaTokenFragment.toJson(
                writer,
                customScalarAdapters,
                value.dravoviaTokenFragment
            )
        }
    }
}
