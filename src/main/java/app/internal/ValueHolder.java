package app.internal;

/**
 * Holds one entry whose value is handed to a ValueReceiver.
 */
public final class ValueHolder {
    public final Entry entry;

    public ValueHolder(Object value) {
        this.entry = new Entry(value);
    }

    public static final class Entry {
        public final Object value;

        public Entry(Object value) {
            this.value = value;
        }
    }
}
