/*
 * Two weight units, kg and lb, named in lowercase as they stand.
 */
package com.welvetia.ifasting.data.enums;

public enum WeightUnit {
    kg,
    lb
}
