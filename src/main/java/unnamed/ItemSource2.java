package unnamed;

import java.util.List;

/**
 * A source that delivers lists of items on request.
 */
public interface ItemSource2 {

    Cancellable getDispatcher();

    /**
     * Delivers the given items.
     *
     * @param items list of items to send
     */
    void deliver(List items);

    /**
     * Requests that the source initiates the delivery process.
     */
    void request();

    void finish();
}
