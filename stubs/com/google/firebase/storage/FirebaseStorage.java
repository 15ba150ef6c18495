// Stand-in for Firebase Storage's FirebaseStorage (not served): the screens only ask for the
// instance; nothing is stored or fetched.
package com.google.firebase.storage;

public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }
}
