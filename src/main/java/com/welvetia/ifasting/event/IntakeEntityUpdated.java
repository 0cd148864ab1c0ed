package com.welvetia.ifasting.event;

import com.welvetia.ifasting.data.enums.OperationType;

/**
 * Posted when a intake entry is created, updated or deleted; id is the entry's id and may be null.
 */
public class IntakeEntityUpdated {

    private OperationType type;
    private String id;

    public IntakeEntityUpdated(OperationType type, String id) {
        this.type = type;
        this.id = id;
    }

    public OperationType getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
