/*
 * Realm-stored record of one fasting session. Lombok generates its accessors, equality, builder
 * and constructors. Field name constants give query code string keys that match the stored
 * columns. Two static helpers copy records into FastingViewModel objects field by field, either
 * one record or a whole query result.
 */
package com.welvetia.ifasting.data.models;

import com.welvetia.ifasting.data.models.viewmodel.FastingViewModel;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString
@NoArgsConstructor
@AllArgsConstructor
@Builder
@EqualsAndHashCode
public class Fasting extends RealmObject {
    /**
     * String keys for Realm queries. Each must equal a field name below, because a renamed field
     * whose constant is left unchanged only fails at run time.
     */
    public static final class Fields{
        public static final String ID = "id";
        public static final String ELAPSE_HOURS = "elapseHours";
        public static final String ELAPSE_MINUTES = "elapseMinutes";
        public static final String MONTH = "month";
        public static final String DATE_OF_MONTH = "dateOfMonth";
        public static final String WEEK_OF_MONTH = "weekOfMonth";
        public static final String YEAR = "year";
        public static final String START_DATE = "startDate";
        public static final String END_DATE = "endDate";
        public static final String TARGET = "target";
        public static final String PERCENT = "percent";
        public static final String NOTES = "notes";
        public static final String TIMESTAMP = "timestamp";
        public static final String MOOD = "mood";
    }

    /**
     * Unique string key that identifies each stored row.
     */
    @PrimaryKey
    private String id;
    private int elapseHours;
    private int elapseMinutes;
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
     * Copies all fourteen fields through their getters into a new FastingViewModel, so any field
     * added to Fasting must also be added to this builder chain. A null fasting throws
     * NullPointerException.
     */
    public static FastingViewModel toViewModel(Fasting fasting){
        return FastingViewModel.builder()
                .id(fasting.getId())
                .elapseHours(fasting.getElapseHours())
                .elapseMinutes(fasting.getElapseMinutes())
                .month(fasting.getMonth())
                .dateOfMonth(fasting.getDateOfMonth())
                .weekOfMonth(fasting.getWeekOfMonth())
                .year(fasting.getYear())
                .startDate(fasting.getStartDate())
                .endDate(fasting.getEndDate())
                .target(fasting.getTarget())
                .percent(fasting.getPercent())
                .notes(fasting.getNotes())
                .timestamp(fasting.getTimestamp())
                .mood(fasting.getMood())
                .build();
    }

    /**
     * Converts the results in iteration order into a new ArrayList; empty results give an empty
     * list.
     */
    public static List<FastingViewModel> toViewModels(RealmResults<Fasting> items){
        List<FastingViewModel> results = new ArrayList<>();
        for(Fasting fasting : items){
            results.add(Fasting.toViewModel(fasting));
        }
        return results;
    }
}
