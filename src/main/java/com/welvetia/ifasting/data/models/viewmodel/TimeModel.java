package com.welvetia.ifasting.data.models.viewmodel;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * A duration split into hours, minutes and seconds; hours are not wrapped at 24.
 */
@Data
@AllArgsConstructor
public class TimeModel {

    private int hours;
    private int minutes;
    private int seconds;
}
