// Stand-in for Firebase Realtime Database's DatabaseReference (not served): a query on one path.
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(String path) {
        super(path, null, 0);
    }

    /** The last segment of the path. */
    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
