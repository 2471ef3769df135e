/*
 * Integer state built on StateBase whose reads and increments run under the object's monitor. The
 * constructor emits the starting value so a latest value exists before any read.
 */
package unnamed;

final class CounterState extends StateBase implements MutableState {
    public CounterState(int value) {
        // Capacity, limit and overflow policy are passed straight to StateBase.
        super(1, Integer.MAX_VALUE, Annotations.DROP_OLDEST);
        this.tryEmit(value);
    }

    @Override
    public Integer getValue() {
        Integer value;
        synchronized(this) {
            value = ((Number)this.getLatestValue()).intValue();
        }
        return value;
    }

    public final boolean tryAdd(int amount) {
        boolean isSuccessfullyAdded;
        // Reading and emitting under the same lock keeps concurrent adds from losing updates:
        // latest 5, tryAdd(3) emits 8.
        synchronized(this) {
            isSuccessfullyAdded = this.tryEmit(((Number)this.getLatestValue()).intValue() + amount);
        }
        return isSuccessfullyAdded;
    }
}
