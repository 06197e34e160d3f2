/*
 * Fixes the bottom navigation order with FEATURED first, so FEATURED is the default selected
 * section, and supplies the menu resource for that navigation.
 */
package com.dravovia.app.common.domain.usecase

import com.dravovia.app.R

import javax.inject.Inject

class MainSectionsUseCase @Inject constructor() {

    private val allSectionsFeaturedFirst: List<Section> =
        listOf(Section.FEATURED, Section.SEARCH, Section.FAVORITES, Section.SETTINGS)


    val sections: List<Section>
        get() = allSectionsFeaturedFirst

    val defaultSelectedSection: Section
        get() = sections.first()

    val menuResId: Int
        get() = R.menu.bottom_navigation_menu
}
