/*
 * The four CRUD operation kinds, with no extra data or behavior attached.
 */
package com.welvetia.ifasting.data.enums;

public enum OperationType {
    CREATE,
    READ,
    UPDATE,
    DELETE
}
