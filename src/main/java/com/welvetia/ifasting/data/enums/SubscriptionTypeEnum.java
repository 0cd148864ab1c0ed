/*
 * Two subscription periods, YEARLY and MONTHLY, with no extra data.
 */
package com.welvetia.ifasting.data.enums;

public enum SubscriptionTypeEnum {
    YEARLY,
    MONTHLY
}
