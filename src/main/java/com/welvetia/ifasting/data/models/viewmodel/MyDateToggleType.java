/*
 * Gives implementers one accessor that exposes their current DateToggleType.
 */
package com.welvetia.ifasting.data.models.viewmodel;

import com.welvetia.ifasting.data.enums.DateToggleType;

public interface MyDateToggleType {
    DateToggleType getDateToggleType();
}
