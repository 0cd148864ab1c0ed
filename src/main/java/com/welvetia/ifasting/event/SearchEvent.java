/*
 * Holds the filter text given at construction.
 */
package com.welvetia.ifasting.event;

public class SearchEvent {

    /**
     * Stored exactly as given; null or empty text is not checked.
     */
    private String textToFilter;

    public SearchEvent(String textToFilter) {
        this.textToFilter = textToFilter;
    }

    public String getTextToFilter() {
        return textToFilter;
    }
}
