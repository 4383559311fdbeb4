// Stand-in for Realm's model marker interface (Realm isn't served here and needs a native
// library; see Realm.java).
package io.realm;

public interface RealmModel {
}
