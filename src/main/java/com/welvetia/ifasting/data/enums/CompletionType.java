/*
 * Two completion states, COMPLETED and UNCOMPLETED, with no extra data or behavior.
 */
package com.welvetia.ifasting.data.enums;

public enum CompletionType {
    COMPLETED,
    UNCOMPLETED
}
