// Stands in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines with no native library (aarch64).
package io.objectbox;

/** The transaction a Cursor works in; the in-memory store commits each write at once (see BoxStore.runInTx). */
public class Transaction {
    private final BoxStore store;

    /**
     * The transaction handle and the commit count are ignored here.
     */
    public Transaction(BoxStore store, long transaction, int initialCommitCount) {
        this.store = store;
    }

    public BoxStore getStore() {
        return store;
    }
}
