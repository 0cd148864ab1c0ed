/*
 * Two progress bar kinds, FASTING and INTAKE, with no extra data.
 */
package com.welvetia.ifasting.data.enums;

public enum ProgressBarType {
    FASTING,
    INTAKE
}
