/*
 * Carries a single ProgressBarType value fixed at construction.
 */
package com.welvetia.ifasting.event;

import com.welvetia.ifasting.data.enums.ProgressBarType;

public class ProgressBarColorChanged {

    /**
     * No setter exists, so the value given to the constructor is what receivers read; null is not
     * rejected.
     */
    private ProgressBarType progressBarType;

    public ProgressBarColorChanged(ProgressBarType progressBarType) {
        this.progressBarType = progressBarType;
    }

    public ProgressBarType getProgressBarType() {
        return progressBarType;
    }
}
