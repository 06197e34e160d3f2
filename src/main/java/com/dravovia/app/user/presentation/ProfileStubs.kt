package com.dravovia.app.user.presentation

import com.dravovia.app.login.domain.model.User

object ProfileStubs {

    /**
     * Fixed sample user; profileImageUrl is null, covering the no-image case.
     */
    val userStub = User(
        id = "",
        fullName = "Sample User",
        emailAddress = "sample.user@mail.example",
        profileImageUrl = null
    )
}
