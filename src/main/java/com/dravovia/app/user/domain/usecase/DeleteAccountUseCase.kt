/*
 * Deletes the account remotely and then logs out, as one Completable.
 */
package com.dravovia.app.user.domain.usecase

import com.dravovia.app.login.domain.usecase.DravoviaLoginUseCase
import com.dravovia.app.user.data.DeleteAccountRemoteDataSource
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class DeleteAccountUseCase @Inject constructor(
    private val deleteAccountRemoteDataSource: DeleteAccountRemoteDataSource,
    private val loginUseCase: DravoviaLoginUseCase
) {

    /**
     * andThen subscribes to logout only after deletion completes. A failed deletion skips logout
     * and passes its error on.
     */
    fun deleteAccount(): Completable =
        deleteAccountRemoteDataSource.deleteAccount()
            .andThen(loginUseCase.logout(false))
}
