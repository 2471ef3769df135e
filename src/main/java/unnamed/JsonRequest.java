/*
 * Network request whose payload is a JSON string sent as UTF-8. The string body is turned into
 * bytes on demand, and a parsed response goes to a listener read under a private lock.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * An {@link NetworkRequest} for sending String-wrapped JSONs
 */
public abstract class JsonRequest extends NetworkRequest {
    /**
     * Resolves to "application/json; charset=utf-8".
     */
    private static final String CONTENT_TYPE = String.format("application/json; charset=%s",
            "utf-8");

    /**
     * Guards reads of listener.
     */
    private final Object lock;
    private final String body;

    private NetworkResponse.ResponseListener listener;

    public JsonRequest(int method, String url, String body, NetworkResponse.ResponseListener listener, NetworkResponse.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.lock = new Object();
        this.listener = listener;
        this.body = body;
    }

    @Override
    public byte[] getPostBody() {
        // The POST body is the same bytes as the regular body.
        return getBodyBytes();
    }

    @Override
    public String getBodyContentType() {
        return CONTENT_TYPE;
    }

    @Override
    public byte[] getBodyBytes() {
        try {
            // A null body gives a null byte array, which means no payload.
            return body == null ? null : body.getBytes("utf-8");
        } catch (final UnsupportedEncodingException e) {
            // On failure the error is logged and null is returned instead of throwing.
            Logger.error("Unsupported Encoding while trying to get the bytes of %s using %s",
                    body, "utf-8");
            return null;
        }
    }

    @Override
    protected void deliverResponse(Object response) {
        NetworkResponse.ResponseListener tempListener;
        // The listener is copied under the lock and called outside it, so the callback never runs
        // while the lock is held.
        synchronized (lock) {
            tempListener = listener;
        }
        if (tempListener != null) {
            tempListener.onResponse(response);
        }
    }

}
