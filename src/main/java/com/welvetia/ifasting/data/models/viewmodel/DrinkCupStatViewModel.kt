/*
 * Carries one cup row for the drink statistics: icon name, percentage and raw count.
 */
package com.welvetia.ifasting.data.models.viewmodel

data class DrinkCupStatViewModel(
    val cupName: String,
    val percentCount: Int,
    val totalCount: Int
)
