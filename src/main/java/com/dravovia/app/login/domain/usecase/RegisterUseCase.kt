/*
 * Registers a new account through the remote data source and sends the language taken from the
 * lazily supplied locale, which is resolved on the first register call and reused after that.
 */
package com.dravovia.app.login.domain.usecase

import com.dravovia.app.core.extensions.languageOrDefault
import com.dravovia.app.login.data.datasource.DravoviaRegisterRemoteDataSource
import io.reactivex.rxjava3.core.Completable
import java.util.Locale

class RegisterUseCase(
    private val dravoviaRegisterRemoteDataSource: DravoviaRegisterRemoteDataSource,
    private val locale: Lazy<Locale>,
) {
    fun register(name: String, email: String, password: String): Completable =
        dravoviaRegisterRemoteDataSource.register(
            name, email, password, locale.value.languageOrDefault()
        )
}
