// Stands in for Realm's io.realm.RealmConfiguration: names the file (under the files directory) a Realm keeps its data in.
package io.realm;

public class RealmConfiguration {

    final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    public static class Builder {

        private String name = "default.realm";

        public Builder() {
        }

        /** Accepted for the real API; the stand-in writes only its own format, so no version step or migration runs. */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /** Accepted for the real API; see schemaVersion. */
        public Builder migration(RealmMigration migration) {
            return this;
        }

        /** Accepted for the real API; the stand-in allows queries on every thread. */
        public Builder allowQueriesOnUiThread(boolean allow) {
            return this;
        }

        /** Accepted for the real API; the stand-in allows writes on every thread. */
        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
