/*
 * Receives the entered weight and the selected date's epoch milliseconds from the weight dialogs.
 */
package com.welvetia.ifasting.ui.config.dialog;

public interface WeightCallback {
    void onWeightResult(float weight, long timeInMillis);
}
