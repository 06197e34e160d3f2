/*
 * Models the LoginResponse GraphQL fragment as nested immutable data classes: each companion's
 * invoke reads a value from a ResponseReader, and each marshaller writes it back through a
 * ResponseWriter. Every class indexes one private RESPONSE_FIELDS array for both reading and
 * writing, so the field order there decides which value goes with which field. The top level reads
 * user and token, either of which may be null. Token reads its own __typename and then hands the
 * same reader to Fragments, which builds the wrapped DravoviaTokenFragment.
 */
package com.dravovia.app.graphql.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class LoginResponseFragment(
  val __typename: String = "LoginResponse",
  val user: User?,
  val token: Token?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // A null user or token passes a null marshaller, which matches the optional flag set for that
    // field in RESPONSE_FIELDS.
    writer.writeObject(RESPONSE_FIELDS[1], user?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[2], token?.marshaller())
  }

  companion object {
    /**
     * The fourth argument is the optional flag. __typename is required, while user and token may
     * be absent from the response.
     */
    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("user", "user", null, true, null),
        ResponseField.forObject("token", "token", null, true, null)
    )

    /**
     * The spread of DravoviaTokenFragment means any GraphQL document using this fragment must
     * also include that fragment's definition. This selection must stay in step with
     * RESPONSE_FIELDS.
     */
    val FRAGMENT_DEFINITION: String = """
        fragment LoginResponseFragment on LoginResponse {
          __typename
          user {
            __typename
            id
            email
            username
            avatar
          }
          token {
            __typename
            ...DravoviaTokenFragment
          }
        }
        """.trimIndent()

    operator fun invoke(reader: ResponseReader): LoginResponseFragment {
      // __typename is declared required, so a missing value throws a NullPointerException here
      // rather than yielding a partial object.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val user = reader.readObject<User>(RESPONSE_FIELDS[1]) { reader ->
        User(reader)
      }
      val token = reader.readObject<Token>(RESPONSE_FIELDS[2]) { reader ->
        Token(reader)
      }
      return LoginResponseFragment(
          __typename = __typename,
          user = user,
          token = token
      )
    }

    /**
     * Wraps invoke so the parser can be passed wherever Apollo expects a ResponseFieldMapper;
     * User, Token and Fragments follow the same pattern.
     */
    fun Mapper(): ResponseFieldMapper<LoginResponseFragment> = ResponseFieldMapper { reader ->
      LoginResponseFragment(reader)
    }
  }

  data class User(
    val __typename: String = "User",
    val id: String,
    val email: String?,
    val username: String,
    val avatar: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], email)
      writer.writeString(RESPONSE_FIELDS[3], username)
      writer.writeString(RESPONSE_FIELDS[4], avatar)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("id", "id", null, false, null),
          ResponseField.forString("email", "email", null, true, null),
          ResponseField.forString("username", "username", null, false, null),
          ResponseField.forString("avatar", "avatar", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): User {
        // id, username and __typename are asserted non-null to match their required flags; email
        // and avatar stay nullable.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readString(RESPONSE_FIELDS[1])!!
        val email = reader.readString(RESPONSE_FIELDS[2])
        val username = reader.readString(RESPONSE_FIELDS[3])!!
        val avatar = reader.readString(RESPONSE_FIELDS[4])
        return User(
            __typename = __typename,
            id = id,
            email = email,
            username = username,
            avatar = avatar
        )
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { reader ->
        User(reader)
      }
    }
  }

  data class Token(
    val __typename: String = "DravoviaToken",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragments writes into the same writer rather than a nested object, so the fragment's
      // fields sit beside __typename at the token level.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val dravoviaTokenFragment: DravoviaTokenFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(dravoviaTokenFragment.marshaller())
      }

      companion object {
        /**
         * The single entry is a fragment field, and readFragment reads through it to build
         * DravoviaTokenFragment from the current token object.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The non-null assertion makes a token without DravoviaTokenFragment data throw a
          // NullPointerException instead of building a Fragments value.
          val dravoviaTokenFragment = reader.readFragment<DravoviaTokenFragment>(RESPONSE_FIELDS[0]) { reader ->
            DravoviaTokenFragment(reader)
          }!!
          return Fragments(
              dravoviaTokenFragment = dravoviaTokenFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments(reader)
        }
      }
    }

    companion object {
      /**
       * Only index 0 is read by invoke or written by marshaller; the second entry is never
       * indexed.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Token {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader as the token, so the spread fragment's data comes
        // from the token object itself and not from a child field.
        val fragments = Fragments(reader)
        return Token(
            __typename = __typename,
            fragments = fragments
        )
      }

      /**
       * Returns a mapper that delegates to invoke, so the nested token parses the same way when it
       * is read as an object field.
       */
      fun Mapper(): ResponseFieldMapper<Token> = ResponseFieldMapper { reader ->
        Token(reader)
      }
    }
  }
}
