/*
 * Two export formats, PDF and CSV, with no extra data or behavior.
 */
package com.welvetia.ifasting.data.enums;

public enum ExportFormat {
    PDF,
    CSV
}
