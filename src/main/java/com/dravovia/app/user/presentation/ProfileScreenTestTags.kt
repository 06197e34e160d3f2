/*
 * Tag strings shared by the profile screen and UI tests to locate image, name and email.
 */
package com.dravovia.app.user.presentation

object ProfileScreenTestTags {
    const val profileImageTag = "ProfileImageTag"
    const val profileUserNameTag = "ProfileUserNameTag"
    const val profileEmailTag = "ProfileEmailTag"
}
