/*
 * Two progress counting modes, ELAPSE and REMAINING, with no extra data.
 */
package com.welvetia.ifasting.data.enums;

public enum ProgressBarCountTypeEnum {
    ELAPSE,
    REMAINING
}
