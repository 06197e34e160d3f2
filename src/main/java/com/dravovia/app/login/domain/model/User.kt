package com.dravovia.app.login.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The logged-in user. Moshi reads and writes it through UserJsonAdapter; id and name are required,
 * email and imageUrl may be null.
 */
@JsonClass(generateAdapter = true)
data class User(
    val id: String,
    val name: String,
    val email: String?,
    val imageUrl: String?
) : Serializable {

    companion object {
        val EMPTY = User("", "", null, null)
    }
}

fun User.isEmpty() = this == User.EMPTY
