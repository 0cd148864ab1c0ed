/*
 * Wraps one weigh-in as a timeline row. Its fixed view type 3 picks the weight card in the
 * adapter.
 */
package com.welvetia.ifasting.data.models.viewmodel;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class TimelineWeightViewModel extends AbstractTimelineViewModel {

    @Getter
    private WeightViewModel weightViewModel;

    @Override
    public int getItemViewType() {
        return 3;
    }
}
