package com.welvetia.ifasting.event;

import com.welvetia.ifasting.data.enums.OperationType;

/**
 * Posted when a fasting entry is created, updated or deleted; id is the entry's id and may be null.
 */
public class FastingEntityUpdated {

    private OperationType type;
    private String id;

    public FastingEntityUpdated(OperationType type, String id) {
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
