/*
 * Drives the profile screen: each view action either emits a copied ProfileState on states or
 * emits a one-off ProfileEvent such as closing the screen. Logout takes two steps: a click only
 * opens a confirmation dialog, and confirming runs the logout Completable, kept in
 * compositeDisposable.
 */
package com.dravovia.app.user.presentation

import com.dravovia.app.core.presentation.Presenter
import com.dravovia.app.core.utils.HLog
import com.dravovia.app.core.utils.ReactiveTransformer
import com.dravovia.app.login.domain.usecase.DravoviaLoginUseCase
import com.dravovia.app.user.domain.usecase.ProfileTrackingUseCase
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

class ProfilePresenter @Inject constructor(
    initialState: ProfileState,
    private val dravoviaLoginUseCase: DravoviaLoginUseCase,
    private val reactiveTransformer: ReactiveTransformer,
    private val profileTrackingUseCase: ProfileTrackingUseCase,
) : Presenter<ProfileState, ProfileEvent>(initialState),
    ProfileUserInteractions {

    override fun onViewBecomesVisible() {
        profileTrackingUseCase.trackProfileScreenPageView()
    }

    override fun onLogoutClicked() {
        states.onNext(currentState().copy(showLogoutConfirmationDialog = true))
    }

    /**
     * On subscribe, the logout is tracked and the dialog is swapped for a loading state in one
     * emission; on error the exception is logged and loading is cleared so the user stays on the
     * screen, while success emits CloseScreen.
     */
    override fun onLogoutConfirmed() {
        dravoviaLoginUseCase.logout()
            .compose(reactiveTransformer.ioCompletableTransformer())
            .doOnSubscribe {
                profileTrackingUseCase.trackLogout()
                states.onNext(
                    currentState().copy(showLogoutConfirmationDialog = false, isLoadingLogout = true)
                )
            }
            .subscribeBy(
                onError = {
                    HLog.logException(it, null)
                    states.onNext(
                        currentState().copy(isLoadingLogout = false)
                    )
                },
                onComplete = { events.onNext(ProfileEvent.CloseScreen) }
            )
            .addTo(compositeDisposable)
    }

    override fun onUpClicked() {
        events.onNext(ProfileEvent.CloseScreen)
    }

    override fun onAccountSettingsClicked() {
        events.onNext(ProfileEvent.OpenAccountSettings)
    }

    /**
     * Not part of ProfileUserInteractions, so it must be called directly on the presenter after
     * account deletion succeeds.
     */
    fun onAccountDeletionSuccess() {
        events.onNext(ProfileEvent.CloseWithSuccessfulAccountDeletion)
    }

    override fun onLogoutCancelled() {
        states.onNext(currentState().copy(showLogoutConfirmationDialog = false))
    }
}
