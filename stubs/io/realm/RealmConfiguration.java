// Stand-in for Realm's configuration (Realm isn't served here and needs a native library; see
// Realm.java). Only the name matters: it picks which in-memory store a Realm uses. The schema
// version is kept but has no effect (there is no file to migrate).
package io.realm;

public final class RealmConfiguration {
    static final String DEFAULT_NAME = "default.realm";

    private final String name;
    private final long schemaVersion;

    private RealmConfiguration(String name, long schemaVersion) {
        this.name = name;
        this.schemaVersion = schemaVersion;
    }

    String getName() {
        return name;
    }

    public static class Builder {
        private String name = DEFAULT_NAME;
        private long schemaVersion;

        /** As in Realm, Realm.init(Context) must have been called first. */
        public Builder() {
            if (!Realm.isInitialized()) {
                throw new IllegalStateException("Realm.init(Context) has not been called yet");
            }
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("name must not be null or empty");
            }
            this.name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("schemaVersion must not be negative: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name, schemaVersion);
        }
    }
}
