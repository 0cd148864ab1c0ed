/*
 * Holds one fast for display and copies it into the Realm Fasting model. The split date fields
 * (month, dateOfMonth, weekOfMonth, year) are kept beside the full start and end dates.
 */
package com.welvetia.ifasting.data.models.viewmodel;

import com.welvetia.ifasting.data.models.Fasting;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class FastingViewModel {

    private String id;
    /**
     * Elapsed time is whole hours plus a minutes part; the fasts stat sums add the two apart.
     */
    private int elapseHours;
    private int elapseMinutes;
    /**
     * The yearly fasts stats compare this with Calendar month constants, so a fast needs a
     * zero-based month to land in the right row.
     */
    private int month;
    private int dateOfMonth;
    private int weekOfMonth;
    private int year;
    private Date startDate;
    private Date endDate;
    private int target;
    private float percent;
    private String notes;
    private Date timestamp;
    private String mood;

    /**
     * Field-by-field copy into a new, unmanaged Fasting.
     */
    public static Fasting toRealmModel(FastingViewModel fastingViewModel) {
        // A field added to this class must also be added to this builder chain, or it is dropped
        // from the Fasting.
        return Fasting.builder()
                .id(fastingViewModel.getId())
                .elapseHours(fastingViewModel.getElapseHours())
                .elapseMinutes(fastingViewModel.getElapseMinutes())
                .month(fastingViewModel.getMonth())
                .dateOfMonth(fastingViewModel.getDateOfMonth())
                .weekOfMonth(fastingViewModel.getWeekOfMonth())
                .year(fastingViewModel.getYear())
                .startDate(fastingViewModel.getStartDate())
                .endDate(fastingViewModel.getEndDate())
                .target(fastingViewModel.getTarget())
                .percent(fastingViewModel.getPercent())
                .notes(fastingViewModel.getNotes())
                .timestamp(fastingViewModel.getTimestamp())
                .mood(fastingViewModel.getMood())
                .build();
    }
}
