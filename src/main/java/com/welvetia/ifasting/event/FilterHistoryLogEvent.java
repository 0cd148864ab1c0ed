/*
 * Carries one StatsVariation value chosen at construction.
 */
package com.welvetia.ifasting.event;

import com.welvetia.ifasting.data.enums.StatsVariation;

public class FilterHistoryLogEvent {

    /**
     * Not checked for null, and it cannot be changed after construction.
     */
    private StatsVariation variation;

    public FilterHistoryLogEvent(StatsVariation variation) {
        this.variation = variation;
    }

    public StatsVariation getVariation() {
        return variation;
    }
}
