// Stand-in for Firebase Realtime Database's DataSnapshot (not served): one node of the JSON tree,
// or a missing one (no children, null value).
package com.google.firebase.database;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final JsonNode node;

    DataSnapshot(DatabaseReference ref, JsonNode node) {
        this.ref = ref;
        this.node = node;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(new DatabaseReference(ref.path + "/" + path), node == null ? null : node.get(path));
    }

    /** The children in the order of the query or, below it, of their keys. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node != null) {
            for (Iterator<String> keys = node.fieldNames(); keys.hasNext(); ) {
                children.add(child(keys.next()));
            }
        }
        return children;
    }

    public Object getValue() {
        return getValue(Object.class);
    }

    public <T> T getValue(Class<T> valueType) {
        if (node == null) {
            return null;
        }
        try {
            return FirebaseDatabase.MAPPER.treeToValue(node, valueType);
        } catch (JsonProcessingException e) {
            throw new DatabaseException(e.getMessage());
        }
    }
}
