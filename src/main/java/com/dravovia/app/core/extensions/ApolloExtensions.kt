package com.dravovia.app.core.extensions

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.rx3.Rx3Apollo
import com.dravovia.app.core.utils.apollo.GraphQlDataInvalidException
import com.dravovia.app.core.utils.apollo.GraphQlErrorsException
import io.reactivex.rxjava3.annotations.CheckReturnValue
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Returns a [Single] emitting non-null data from this [ApolloCall].
 * Emits a custom error if the data is null, or there are errors.
 *
 * @param ResponseData The operation data type of this [ApolloCall].
 * @return A single with non-null operation data, or error.
 */
@CheckReturnValue
fun <ResponseData : Operation.Data> ApolloCall<ResponseData>.errorOnPartialFailure():
    Single<ResponseData> {
    // Any GraphQL error fails the Single, even when data came back alongside it.
    return Rx3Apollo.single(this)
        .failOnPresentErrors()
}

/**
 * Returns a [Single] emitting non-null data from this [ApolloCall].
 * Emits a custom error only if the data is completely null.
 * Accepts partial failure.
 *
 * @param ResponseData The operation data type of this [ApolloCall].
 * @return A single with non-null operation data.
 */
@CheckReturnValue
fun <ResponseData : Operation.Data> ApolloCall<ResponseData>.acceptPartialFailure():
    Single<ResponseData> {
    // A response with both data and errors emits the data, and the errors are dropped.
    return Rx3Apollo.single(this)
        .failOnEmptyData()
}

/**
 * Converts this [Single] to a [Completable] using the [isSuccessful] lambda.
 * Utilizes the [mapDataToErrorMessage] lambda (if passed), and exposes the error as a
 * [GraphQlDataInvalidException].
 *
 * @param ResponseData The class of this [Single] data.
 * @param isSuccessful A lambda that checks whether this [Single] completed successfully.
 * @param mapDataToErrorMessage A lambda for determining the error message. Only used when a
 * [GraphQlDataInvalidException] is thrown.
 * @return A Completable.
 */
@CheckReturnValue
fun <ResponseData : Any> Single<ResponseData>.dataToCompletable(
    mapDataToErrorMessage: ((ResponseData) -> String?)? = null,
    isSuccessful: (ResponseData) -> Boolean
): Completable {
    // When isSuccessful is false the data is discarded and the Completable fails.
    return flatMapCompletable { data ->
        if (isSuccessful(data)) {
            Completable.complete()
        } else {
            // The message is null when no mapDataToErrorMessage is passed.
            Completable.error(GraphQlDataInvalidException(mapDataToErrorMessage?.invoke(data)))
        }
    }
}

/**
 * Converts this [Single] to a [Single] of the return type of the [mapDataToModel] lambda.
 * Utilizes the [mapDataToErrorMessage] lambda, and exposes the error as a
 * [GraphQlDataInvalidException].
 *
 * @param ResponseData The class of this [Single] data.
 * @param Model The class of the returned model.
 * @param mapDataToModel A lambda to extract the model from this [Single].
 * Returns the model if the data was sufficient to create it, null otherwise.
 * @param mapDataToErrorMessage A lambda for determining the error message. Only used when the full
 * model cannot be extracted from this [Single].
 * @return A Single of the model, or error.
 */
@CheckReturnValue
fun <ResponseData : Any, Model : Any> Single<ResponseData>.mapToModelOrError(
    mapDataToErrorMessage: ((ResponseData) -> String?)? = null,
    mapDataToModel: (ResponseData) -> Model?
): Single<Model> {
    return flatMap { data ->
        val model = mapDataToModel(data)
        // A null from mapDataToModel is the only failure signal. Data that maps to a model always
        // succeeds.
        if (model != null) {
            Single.just(model)
        } else {
            Single.error(GraphQlDataInvalidException(mapDataToErrorMessage?.invoke(data)))
        }
    }
}

@CheckReturnValue
fun <ResponseData : Operation.Data> Single<ApolloResponse<ResponseData>>.failOnPresentErrors(): Single<ResponseData> {
    return flatMap {
        val data = it.data
        val errors = it.errors
        val operationName = it.operation.name()
        // Errors are checked before data. A partial response, with data and errors, fails with
        // GraphQlErrorsException.
        if (!errors.isNullOrEmpty()) {
            Single.error(GraphQlErrorsException(errors, operationName))
        } else if (data == null) {
            // No errors and no data still counts as a failure, tagged with the operation name.
            Single.error(GraphQlDataInvalidException("Data is null.", operationName))
        } else {
            Single.just(data)
        }
    }
}

@CheckReturnValue
fun <ResponseData : Operation.Data> Single<ApolloResponse<ResponseData>>.failOnEmptyData(): Single<ResponseData> {
    return flatMap {
        val data = it.data
        val errors = it.errors
        val operationName = it.operation.name()
        // Data is checked first, so errors only surface when data is null.
        if (data != null) {
            Single.just(data)
        } else if (!errors.isNullOrEmpty()) {
            Single.error(GraphQlErrorsException(errors, operationName))
        } else {
            // Null data with a null or empty error list ends up here.
            Single.error(GraphQlDataInvalidException("Data is null.", operationName))
        }
    }
}
