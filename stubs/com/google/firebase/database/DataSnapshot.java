/*
 * Stand-in for the Firebase Realtime Database, which no registry here serves: one in-memory tree
 * per process. setValue is the console's part; listeners get the node's snapshot on the main
 * looper when they are attached and after every later write under that node.
 */
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String name) {
        return new DataSnapshot(value instanceof Map ? ((Map<?, ?>) value).get(name) : null);
    }

    /** Null where the node is missing or holds another type. */
    public <T> T getValue(Class<T> type) {
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
