package unnamed;

import android.graphics.PointF;

import java.io.IOException;

/**
 * Stateless singleton that reads a point from the stream, scaled by the given factor.
 */
public class PointFDecoder implements ValueDecoder {

    public static final PointFDecoder INSTANCE = new PointFDecoder();

    private PointFDecoder() {
    }

    @Override
    public PointF decode(JsonStream reader, float scale) throws IOException {
        return JsonValues.readPoint(reader, scale);
    }
}
