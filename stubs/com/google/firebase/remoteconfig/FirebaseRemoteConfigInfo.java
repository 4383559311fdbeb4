// Stand-in for Firebase Remote Config's info interface, which isn't served here (see
// FirebaseRemoteConfig): only the settings currently in force.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    FirebaseRemoteConfigSettings getConfigSettings();
}
