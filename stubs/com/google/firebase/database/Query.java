// Stand-in for Firebase Realtime Database's Query (not served): picks the node at its path in the
// JSON tree, orders and limits its children, and posts every answer to the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Query {

    final String path;
    private final String orderBy;
    private final int limit;
    private final Set<ValueEventListener> valueListeners = new HashSet<>();
    private final Set<ChildEventListener> childListeners = new HashSet<>();

    Query(String path, String orderBy, int limit) {
        this.path = path;
        this.orderBy = orderBy;
        this.limit = limit;
    }

    public Query orderByChild(String child) {
        return new Query(path, child, limit);
    }

    public Query limitToLast(int n) {
        return new Query(path, orderBy, n);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        post(listener, null, null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        valueListeners.add(listener);
        post(listener, null, valueListeners);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        childListeners.add(listener);
        post(null, listener, childListeners);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        valueListeners.remove(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        childListeners.remove(listener);
    }

    /** Answers one listener on the main looper, unless it was removed from registered first. */
    private void post(final ValueEventListener value, final ChildEventListener child, final Set<?> registered) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (registered != null && !registered.contains(value != null ? value : child)) {
                    return;
                }
                DataSnapshot snapshot;
                try {
                    snapshot = new DataSnapshot(new DatabaseReference(path), read());
                } catch (IOException e) {
                    DatabaseError error = new DatabaseError(e.toString());
                    if (value != null) {
                        value.onCancelled(error);
                    } else {
                        child.onCancelled(error);
                    }
                    return;
                }
                if (value != null) {
                    value.onDataChange(snapshot);
                    return;
                }
                String previous = null;
                for (DataSnapshot each : snapshot.getChildren()) {
                    child.onChildAdded(each, previous);
                    previous = each.getKey();
                }
            }
        });
    }

    private JsonNode read() throws IOException {
        JsonNode node = FirebaseDatabase.readRoot();
        for (String segment : path.split("/")) {
            if (node != null && !segment.isEmpty()) {
                node = node.get(segment);
            }
        }
        if (node == null || !node.isObject() || (orderBy == null && limit == 0)) {
            return node;
        }
        // Keys arrive in plain string order from the TreeMap node factory, so "10" comes before
        // "9". Firebase instead puts keys that parse as integers first, in numeric order.
        List<String> keys = new ArrayList<>();
        node.fieldNames().forEachRemaining(keys::add);
        if (orderBy != null) {
            final JsonNode parent = node;
            // A stable sort over keys already in key order, so ties stay in key order.
            Collections.sort(keys, new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    return compareValues(parent.get(a).get(orderBy), parent.get(b).get(orderBy));
                }
            });
        }
        if (limit > 0 && keys.size() > limit) {
            keys = keys.subList(keys.size() - limit, keys.size());
        }
        Map<String, JsonNode> children = new LinkedHashMap<>();
        for (String key : keys) {
            children.put(key, node.get(key));
        }
        return new ObjectNode(JsonNodeFactory.instance, children);
    }

    /** Missing values first, then numbers, then strings, then anything else. */
    private static int compareValues(JsonNode a, JsonNode b) {
        int rank = rank(a) - rank(b);
        if (rank != 0) {
            return rank;
        }
        if (rank(a) == 1) {
            return Double.compare(a.asDouble(), b.asDouble());
        }
        return rank(a) == 2 ? a.asText().compareTo(b.asText()) : 0;
    }

    /**
     * Booleans fall into rank 3 here, after strings, while Firebase orders false and true after
     * null and before numbers.
     */
    private static int rank(JsonNode value) {
        if (value == null || value.isNull()) {
            return 0;
        }
        return value.isNumber() ? 1 : value.isTextual() ? 2 : 3;
    }
}
