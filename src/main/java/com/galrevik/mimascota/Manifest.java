/*
 * Holds a custom permission name as a string constant inside a nested permission class.
 */
package com.galrevik.mimascota;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE =
                "com.galrevik.mimascota.permission.C2D_MESSAGE";
    }
}
