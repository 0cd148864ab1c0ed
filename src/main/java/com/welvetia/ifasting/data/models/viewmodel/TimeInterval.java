/*
 * Pairs a clock time, given as hour of day and minute, with its display text; Lombok generates the
 * accessors and builder.
 */
package com.welvetia.ifasting.data.models.viewmodel;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class TimeInterval {
    private int hourOfDay;
    private int minute;
    private String displayTime;
}
