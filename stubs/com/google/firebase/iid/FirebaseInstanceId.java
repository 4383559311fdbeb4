// Stand-in for Firebase Instance ID, which isn't served here: no registration with any server.
// getToken() returns one random token made on first use and kept in memory for the life of the
// process (a restart gives a new token, as a reinstall would).
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }
}
