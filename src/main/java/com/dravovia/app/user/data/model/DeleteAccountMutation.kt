/*
 * Describes the DeleteAccount GraphQL mutation to Apollo. It supplies the operation id, document
 * text and name, a response adapter that parses into Data, and a root field built from the
 * generated selections. The mutation takes no variables, so serializeVariables writes nothing. It
 * holds no state, so any two instances are equal and share one hash code.
 */
package com.dravovia.app.user.data.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dravovia.app.graphql.type.Mutations
import com.dravovia.app.user.data.model.adapter.DeleteAccountMutation_ResponseAdapter
import com.dravovia.app.user.data.model.selections.DeleteAccountMutationSelections

class DeleteAccountMutation : Mutation<DeleteAccountMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = DeleteAccountMutation_ResponseAdapter.Data.obj()

  /**
   * The root is typed as Mutations and uses the selection set from
   * DeleteAccountMutationSelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutations.type)
      .selections(DeleteAccountMutationSelections.__root)
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  /**
   * Mirrors the document's selection. Both deleteAccount and ok are nullable, so callers must
   * handle either being absent.
   */
  data class Data(
    val deleteAccount: DeleteAccount?
  ) : Mutation.Data

  data class DeleteAccount(
    val ok: Boolean?
  )

  /**
   * Equality depends only on the class, which matches having no fields or variables.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == this.javaClass

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    const val OPERATION_ID: String = "5e909772c821e936e974a4fad28c52ddb6c824ecd9fd34146793380070f75a3c"

    // A getter returns the same constant query text on every access.
    val OPERATION_DOCUMENT: String
      get() = "mutation DeleteAccount { deleteAccount { ok } }"

    const val OPERATION_NAME: String = "DeleteAccount"
  }
}
