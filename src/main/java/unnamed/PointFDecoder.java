/*
 * Stateless Lottie value parser that reads a JSON point into a PointF through
 * JsonUtils.jsonToPoint with the given scale, so one shared INSTANCE is enough.
 */
package unnamed;

import com.airbnb.lottie.parser.JsonUtils;
import com.airbnb.lottie.parser.ValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import android.graphics.PointF;

import java.io.IOException;

public class PointFDecoder implements ValueParser {

    public static final PointFDecoder INSTANCE = new PointFDecoder();

    private PointFDecoder() {
    }

    @Override
    public PointF parse(JsonReader reader, float scale) throws IOException {
        return JsonUtils.jsonToPoint(reader, scale);
    }
}
