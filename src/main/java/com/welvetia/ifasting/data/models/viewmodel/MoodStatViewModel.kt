/*
 * Pairs a mood icon name with a percentage and a total count.
 */
package com.welvetia.ifasting.data.models.viewmodel

data class MoodStatViewModel(
    val iconName: String,
    val percentCount: Int,
    val totalCount: Int,
)
