package com.dravovia.app.login.domain.usecase

import com.dravovia.app.login.data.datasource.SendPasswordRecoveryEmailRemoteDataSource
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 * Use case to handle a password recovery attempt with the given email.
 */
class SendPasswordRecoveryEmailUseCase @Inject constructor(
    private val sendPasswordRecoveryEmailRemoteDataSource: SendPasswordRecoveryEmailRemoteDataSource
) {
    /**
     * Forwards the email as given; no emptiness or format check is done at this layer.
     */
    fun sendRecoveryEmail(email: String): Completable =
        sendPasswordRecoveryEmailRemoteDataSource.sendRecoveryEmail(email)
}
