// Stand-in for Firebase Realtime Database's ChildEventListener (not served): only the calls that
// this stand-in makes; a fixed tree never changes, moves or removes a child.
package com.google.firebase.database;

public interface ChildEventListener {

    /** previousChildName is the key of the child before this one in the query's order, or null. */
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
