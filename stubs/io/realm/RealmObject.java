// Stand-in for Realm's model base class (Realm isn't served here and needs a native library; see
// Realm.java). Only a base type: none of its members are used by the app.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
