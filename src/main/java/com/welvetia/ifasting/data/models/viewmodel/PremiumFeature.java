/*
 * Plain data for one premium feature: name, description and sort order.
 */
package com.welvetia.ifasting.data.models.viewmodel;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class PremiumFeature {

    private String name;
    private String description;
    private int order;
}
