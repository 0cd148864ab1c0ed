/*
 * Wraps one fast as a timeline row. Its fixed view type 1 picks the fasting card in the adapter.
 */
package com.welvetia.ifasting.data.models.viewmodel;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class TimelineFastingViewModel extends AbstractTimelineViewModel {

    @Getter
    private FastingViewModel fastingViewModel;

    @Override
    public int getItemViewType() {
        return 1;
    }
}
