/*
 * Wraps one FastingTimeViewModel reference given at construction.
 */
package com.welvetia.ifasting.event;

import com.welvetia.ifasting.data.models.viewmodel.FastingTimeViewModel;

public class FastingTimeUpdateEvent {

    /**
     * The reference itself is stored, so later changes to that object are visible through the
     * getter.
     */
    private FastingTimeViewModel viewModel;

    public FastingTimeUpdateEvent(FastingTimeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public FastingTimeViewModel getViewModel() {
        return viewModel;
    }
}
