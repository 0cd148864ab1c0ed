package com.welvetia.ifasting.data.models.viewmodel;

/**
 * A timeline row; the view type tells the adapter which card to show (0 header, 1 fast, 2 drink,
 * 3 weight).
 */
public abstract class AbstractTimelineViewModel {

    public abstract int getItemViewType();
}
