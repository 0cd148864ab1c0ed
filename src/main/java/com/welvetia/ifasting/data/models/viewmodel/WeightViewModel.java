/*
 * Holds one weigh-in, whose readings may be in several units, with its date split into month, day
 * and year. composeWeightViewModel fills these from one Calendar. toRealmModel copies the entry
 * into the Realm Weight and turns the reading list into a RealmList.
 */
package com.welvetia.ifasting.data.models.viewmodel;

import com.welvetia.ifasting.data.models.Weight;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class WeightViewModel {

    private String id;
    private List<WeightMetadataViewModel> weightMetadataViewModels;
    /**
     * Zero-based; the yearly weight stats compare it with Calendar month constants.
     */
    private int month;
    private int dateOfMonth;
    private int year;
    /**
     * The daily and yearly weight stats keep the entry with the latest timestamp, so this is their
     * ordering key. The daily stats also group entries by this timestamp's calendar day.
     */
    private Date timestamp;

    /**
     * Copies the entry and its metadata into a new, unmanaged Weight.
     */
    public static Weight toRealmModel(WeightViewModel weightViewModel) {
        return Weight.builder()
                .id(weightViewModel.getId())
                .weightMetadata(WeightMetadataViewModel.toRealmModels(weightViewModel.getWeightMetadataViewModels()))
                .month(weightViewModel.getMonth())
                .dateOfMonth(weightViewModel.getDateOfMonth())
                .year(weightViewModel.getYear())
                .timestamp(weightViewModel.getTimestamp())
                .build();
    }

    /**
     * Splits the calendar into day, month (zero-based, Calendar.MONTH) and year; the timestamp is
     * the calendar's time.
     */
    public static WeightViewModel composeWeightViewModel(String id,
                                                         List<WeightMetadataViewModel> weightMetadataViewModels,
                                                         Calendar calendar) {
        return WeightViewModel.builder()
                .id(id)
                .weightMetadataViewModels(weightMetadataViewModels)
                .month(calendar.get(Calendar.MONTH))
                .dateOfMonth(calendar.get(Calendar.DAY_OF_MONTH))
                .year(calendar.get(Calendar.YEAR))
                .timestamp(calendar.getTime())
                .build();
    }
}
