/*
 * Wraps one day's drink target as a timeline row. Its fixed view type 2 picks the drink card in
 * the adapter.
 */
package com.welvetia.ifasting.data.models.viewmodel;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class TimelineDrinkViewModel extends AbstractTimelineViewModel {

    @Getter
    private IntakeTargetViewModel targetViewModel;

    @Override
    public int getItemViewType() {
        return 2;
    }
}
