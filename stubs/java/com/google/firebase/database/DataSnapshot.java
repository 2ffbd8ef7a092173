// Stand-in for Firebase Realtime Database's snapshot: a copy of one location of the in-memory tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final DatabaseReference ref;
    /** A Map of children, a String or a Boolean, or null when nothing is stored. */
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /**
     * The stored value: a Map of children (objects are stored as maps of their fields), a String
     * or a Boolean, or null.
     */
    public Object getValue() {
        // Numbers come back here as Strings, where Firebase gives Long or Double.
        return value;
    }
}
