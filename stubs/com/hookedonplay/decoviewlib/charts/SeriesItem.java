// Stand-in for DecoView (com.hookedonplay.decoviewlib): one arc series, with its colour, range,
// current position, line width, cap and visibility.
package com.hookedonplay.decoviewlib.charts;

public class SeriesItem {
    private final int color;
    private final float minValue;
    private final float maxValue;
    private float position;
    private final float lineWidth;
    private boolean visible;
    private final boolean capRounded;

    private SeriesItem(Builder builder) {
        this.color = builder.color;
        this.minValue = builder.minValue;
        this.maxValue = builder.maxValue;
        this.position = builder.initialValue;
        this.lineWidth = builder.lineWidth;
        this.visible = builder.initialVisibility;
        this.capRounded = builder.capRounded;
    }

    public int getColor() {
        return color;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getPosition() {
        return position;
    }

    public void setPosition(float position) {
        this.position = Math.max(minValue, Math.min(maxValue, position));
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isCapRounded() {
        return capRounded;
    }

    public static class Builder {
        private final int color;
        private float minValue = 0f;
        private float maxValue = 100f;
        private float initialValue = 0f;
        private float lineWidth = 30f;
        private boolean initialVisibility = true;
        private boolean capRounded = true;

        public Builder(int color) {
            this.color = color;
        }

        /**
         * Nothing checks that minValue is below maxValue, unlike DecoView, which throws
         * IllegalArgumentException. Here DecoView.onDraw just skips such a series.
         */
        public Builder setRange(float minValue, float maxValue, float initialValue) {
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.initialValue = initialValue;
            return this;
        }

        public Builder setLineWidth(float lineWidth) {
            this.lineWidth = lineWidth;
            return this;
        }

        public Builder setInitialVisibility(boolean visible) {
            this.initialVisibility = visible;
            return this;
        }

        public Builder setCapRounded(boolean capRounded) {
            this.capRounded = capRounded;
            return this;
        }

        public SeriesItem build() {
            return new SeriesItem(this);
        }
    }
}
