/*
 * Tags the event with one of two trigger kinds, MAIN or RESULT.
 */
package com.welvetia.ifasting.event;

public class ShowAdEvent {

    /**
     * Nested, so callers refer to it as ShowAdEvent.TriggerType.
     */
    public enum TriggerType { MAIN, RESULT }

    private TriggerType triggerType;

    public ShowAdEvent(TriggerType triggerType) {
        this.triggerType = triggerType;
    }

    public TriggerType getTriggerType() {
        return triggerType;
    }
}
