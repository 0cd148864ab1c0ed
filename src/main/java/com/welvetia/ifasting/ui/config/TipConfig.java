/*
 * Holds a version number and an array of tip strings, built through the Lombok-generated builder
 * or the package-private constructor.
 */
package com.welvetia.ifasting.ui.config;

import lombok.Builder;

@Builder
public class TipConfig {
    private int version;
    private String[] tips;
    TipConfig(int version, String[] tips) {
        this.version = version;
        this.tips = tips;
    }

    public int getVersion() {
        return version;
    }

    public String[] getTips() {
        return tips;
    }
}
