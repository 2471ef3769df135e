package unnamed;

import kotlin.collections.IntIterator;
import java.util.NoSuchElementException;

/**
 * An iterator over a progression of values of type `Int`.
 *
 * @property step the number by which the value is incremented on each step.
 */
public final class IntRangeIterator extends IntIterator {
    private final int step;
    private final int end;
    private boolean hasMore;
    private int next;

    public IntRangeIterator(int first, int end, int step) {
        this.step = step;
        this.end = end;
        boolean z = true;
        // An empty progression (first already past end in the step's direction) starts exhausted,
        // with next parked at end.
        if (step > 0 ? first > end : first < end) {
            z = false;
        }
        this.hasMore = z;
        this.next = this.hasMore ? first : end;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // end is returned once and then hasMore is cleared, so the following call throws. This
        // relies on first + k·step landing exactly on end.
        if (value == this.end) {
            if (this.hasMore) {
                this.hasMore = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = value + this.step;
        }
        return value;
    }
}
