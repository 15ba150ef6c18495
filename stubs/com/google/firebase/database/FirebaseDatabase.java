// Stand-in for Firebase Realtime Database's FirebaseDatabase (not served): the database is a JSON
// tree read from the file that the system property firebase.database.file names (by default the
// sample data stubs/firebase-database.json), read anew for each listener.
package com.google.firebase.database;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.util.TreeMap;

public class FirebaseDatabase {

    public static final String FILE_PROPERTY = "firebase.database.file";

    /** Children are kept in key order; model classes are filled through their private fields. */
    static final ObjectMapper MAPPER = new ObjectMapper()
            .setNodeFactory(new JsonNodeFactory() {
                @Override
                public ObjectNode objectNode() {
                    return new ObjectNode(this, new TreeMap<String, JsonNode>());
                }
            })
            .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    static JsonNode readRoot() throws IOException {
        return MAPPER.readTree(new File(System.getProperty(FILE_PROPERTY, "stubs/firebase-database.json")));
    }
}
