// Stand-in for Realm's query results (Realm isn't served here and needs a native library; see
// Realm.java): a read-only List. Unlike Realm's live results it is a snapshot taken when the query
// ran; objects added later do not appear in it.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }
}
