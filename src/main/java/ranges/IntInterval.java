package ranges;

/**
 * The whole numbers from first to last, both included; shown as "first..last".
 */
public final class IntInterval {
    public final int first;
    public final int last;

    public IntInterval(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
