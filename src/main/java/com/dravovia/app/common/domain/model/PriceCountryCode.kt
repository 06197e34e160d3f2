/*
 * Countries a price can belong to, each with a lowercase code; EN uses "en".
 */
package com.dravovia.app.common.domain.model

enum class PriceCountryCode(
    val code: String
) {
    FR("fr"),
    ES("es"),
    IT("it"),
    DE("de"),
    EN("en"),
    SE("se"),
    NL("nl"),
    PL("pl"),
    BE("be")
}
