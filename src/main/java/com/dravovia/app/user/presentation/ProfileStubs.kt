package com.dravovia.app.user.presentation

import com.dravovia.app.login.domain.model.User

object ProfileStubs {

    /**
     * Fixed sample user; imageUrl is null, covering the no-image case.
     */
    val userStub = User(
        id = "",
        name = "Sample User",
        email = "sample.user@mail.example",
        imageUrl = null
    )
}
