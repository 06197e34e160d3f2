/*
 * Enumerates three operating-system values plus an UNKNOWN__ fallback, and publishes only the
 * three known names as an Apollo EnumType.
 */
package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class Os(
  val rawValue: String,
) {
  ANDROID("ANDROID"),
  IOS("IOS"),
  WEB("WEB"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    /**
     * Linear scan by rawValue; any unmatched string, such as "ios" in lower case, yields
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Os = Os.values().find { it.rawValue == rawValue } ?: UNKNOWN__

    val type: EnumType = EnumType(
      name = "Os",
      values = listOf("ANDROID", "IOS", "WEB")
    )

    fun knownValues(): Array<Os> = arrayOf(ANDROID, IOS, WEB)
  }
}
