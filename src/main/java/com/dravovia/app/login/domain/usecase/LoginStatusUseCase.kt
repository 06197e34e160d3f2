/*
 * Keeps the app-wide login status in a BehaviorSubject, so each subscriber first receives the
 * latest status and then every status passed to onNewStatus.
 */
package com.dravovia.app.login.domain.usecase

import com.dravovia.app.core.di.annotations.GlobalScope
import com.dravovia.app.login.domain.model.LoginStatus
import com.dravovia.app.login.domain.model.User
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

@GlobalScope
class LoginStatusUseCase @Inject constructor(
    private val sessionUseCase: SessionUseCase
) {

    /**
     * Seeded once from the session at construction; later changes arrive only through onNewStatus.
     */
    private val loginStatus = BehaviorSubject.createDefault(getLoginStatus())

    fun loginStatusStream(): Observable<LoginStatus> = loginStatus

    fun onNewStatus(newStatus: LoginStatus) = loginStatus.onNext(newStatus)

    /**
     * Does not wait, since the subject always holds a value.
     */
    val loginStatusSync: LoginStatus get() = loginStatus.blockingFirst()

    private fun getLoginStatus(): LoginStatus = sessionUseCase.getUserIfLoggedIn().let { currentUser ->
        when (currentUser) {
            null -> LoginStatus.Anonymous
            else -> LoginStatus.LoggedIn(currentUser)
        }
    }
}
