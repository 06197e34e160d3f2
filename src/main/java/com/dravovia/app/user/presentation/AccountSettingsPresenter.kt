/*
 * Holds the account-settings state and turns user actions into state updates or one-off events.
 * Deletion goes through a confirmation dialog: a click shows it, cancelling hides it, and
 * confirming runs deletion on the IO transformer. Each update copies currentState(), so fields it
 * does not name are kept.
 */
package com.dravovia.app.user.presentation

import com.dravovia.app.R
import com.dravovia.app.core.presentation.Presenter
import com.dravovia.app.core.utils.HLog
import com.dravovia.app.core.utils.ReactiveTransformer
import com.dravovia.app.user.domain.usecase.DeleteAccountUseCase
import com.dravovia.app.user.domain.usecase.ProfileTrackingUseCase
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

class AccountSettingsPresenter @Inject constructor(
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val reactiveTransformer: ReactiveTransformer,
    private val profileTrackingUseCase: ProfileTrackingUseCase
) : Presenter<AccountSettingsState, AccountSettingsEvent>(AccountSettingsState.initialState),
    AccountSettingsUserInteractions {

    override fun onViewBecomesVisible() {
        profileTrackingUseCase.trackAccountSettingsPageView()
    }

    override fun onUpClicked() {
        // Up is sent as an event, not state, so the activity finishes once without setting a
        // result.
        events.onNext(AccountSettingsEvent.CloseScreen)
    }

    override fun onDeleteAccountClicked() {
        states.onNext(
            currentState().copy(isShowingDeleteAccountConfirmationDialog = true)
        )
    }

    /**
     * On error the failure is logged, loading is cleared and the generic message is set. The
     * dialog flag is already false from doOnSubscribe. On completion the deletion is tracked
     * first, then CloseWithSuccessfulAccountDeletion is emitted. The subscription is added to
     * compositeDisposable.
     */
    override fun onDeleteAccountConfirmed() {
        // isLoadingAccountDeletion is reset only on error. On success the screen closes and the loading state
        // stays.
        deleteAccountUseCase.deleteAccount()
            .compose(reactiveTransformer.ioCompletableTransformer())
            .doOnSubscribe {
                // Runs on subscribe, before any result, so the confirmation dialog gives way to
                // the loading state in one update.
                states.onNext(
                    currentState().copy(
                        isLoadingAccountDeletion = true,
                        isShowingDeleteAccountConfirmationDialog = false
                    )
                )
            }
            .subscribeBy(
                onError = { error ->
                    HLog.logException(error)

                    states.onNext(
                        currentState().copy(
                            isLoadingAccountDeletion = false,
                            errorDialogMessage = R.string.message_error_generic
                        )
                    )
                },
                onComplete = {
                    profileTrackingUseCase.trackAccountDeleted()
                    events.onNext(AccountSettingsEvent.CloseWithSuccessfulAccountDeletion)
                }
            )
            .addTo(compositeDisposable)
    }

    override fun onDeleteAccountCancelled() {
        states.onNext(
            currentState().copy(isShowingDeleteAccountConfirmationDialog = false)
        )
    }

    override fun onErrorDialogClosed() {
        // Clearing errorDialogMessage after the dialog closes keeps the same error from being shown
        // again.
        states.onNext(
            currentState().copy(errorDialogMessage = null)
        )
    }
}
