/*
 * Supplies the video player with TextureRenderView surfaces, each wrapped in a
 * TextureRenderViewWrapper; factory instances come from the constructor or Companion.create.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

public final class TextureRenderViewFactory extends RenderViewFactory {
    public static final Companion companion = new Companion(null);

    public static final class Companion {

        /**
         * Accepts the Kotlin default-constructor marker and ignores it.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final TextureRenderViewFactory create() {
            return new TextureRenderViewFactory();
        }

        private Companion() {
        }

    }

    @Override // xyz.doikki.videoplayer.render.RenderViewFactory
    public IRenderView createRenderView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Builds a new view on every call, so no view is shared between calls.
        return new TextureRenderViewWrapper(new TextureRenderView(context));
    }
}
