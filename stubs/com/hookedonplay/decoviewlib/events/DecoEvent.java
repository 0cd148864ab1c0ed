// Stand-in for DecoView (com.hookedonplay.decoviewlib): an event that shows, hides or moves a
// series (or every series when no index is set) after a delay, over a duration.
package com.hookedonplay.decoviewlib.events;

public class DecoEvent {

    public enum EventType {
        EVENT_SHOW, EVENT_HIDE, EVENT_MOVE
    }

    private final EventType eventType;
    private final boolean display;
    private final float endPosition;
    private final int index;
    private final long delay;
    private final long duration;

    private DecoEvent(Builder builder) {
        this.eventType = builder.eventType;
        this.display = builder.display;
        this.endPosition = builder.endPosition;
        this.index = builder.index;
        this.delay = builder.delay;
        this.duration = builder.duration;
    }

    public EventType getEventType() {
        return eventType;
    }

    /** For EVENT_SHOW and EVENT_HIDE: whether the event applies (false makes it do nothing). */
    public boolean isDisplay() {
        return display;
    }

    public float getEndPosition() {
        return endPosition;
    }

    /** The series index, or -1 for every series. */
    public int getIndex() {
        return index;
    }

    public long getDelay() {
        return delay;
    }

    public long getDuration() {
        return duration;
    }

    public static class Builder {
        private final EventType eventType;
        private final boolean display;
        private final float endPosition;
        private int index = -1;
        private long delay = 0;
        private long duration = 0;

        public Builder(EventType eventType, boolean display) {
            this.eventType = eventType;
            this.display = display;
            this.endPosition = 0f;
        }

        public Builder(float endPosition) {
            this.eventType = EventType.EVENT_MOVE;
            this.display = true;
            this.endPosition = endPosition;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setDelay(long delay) {
            this.delay = delay;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public DecoEvent build() {
            return new DecoEvent(this);
        }
    }
}
