/*
 * A timeline header item that carries one LocalDate. Its all-args constructor is package-level, so
 * other packages create it through the builder.
 */
package com.welvetia.ifasting.data.models.viewmodel;

import org.joda.time.LocalDate;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class TimelineHeaderViewModel extends AbstractTimelineViewModel {

    @Getter
    private LocalDate localDate;

    @Override
    public int getItemViewType() {
        return 0;
    }
}
