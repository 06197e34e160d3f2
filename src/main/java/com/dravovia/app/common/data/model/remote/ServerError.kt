/*
 * Plain data holder that pairs an integer code with a message.
 */
package com.dravovia.app.common.data.model.remote

@Suppress("unused")
data class ServerError(
	val code: Int,
	val message: String
)
