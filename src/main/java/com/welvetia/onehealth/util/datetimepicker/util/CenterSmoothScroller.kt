package com.welvetia.onehealth.util.datetimepicker.util

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller that stops with the target item's center on the list's center, where the snap
 * helper expects the selected row.
 */
class CenterSmoothScroller(context: Context?) : LinearSmoothScroller(context) {

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        val boxCenter = boxStart + (boxEnd - boxStart) / 2
        val viewCenter = viewStart + (viewEnd - viewStart) / 2
        return boxCenter - viewCenter
    }
}
