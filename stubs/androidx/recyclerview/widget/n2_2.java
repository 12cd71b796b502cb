// Stands in for media3's VideoRendererEventListener.EventDispatcher (obfuscated in the build and
// moved to this package; its fields are private in the library): the handler events are posted
// on and the video renderer's listener.
package androidx.recyclerview.widget;

import android.os.Handler;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class n2_2 {
    public final Handler a;
    public final VideoRendererEventListener b;

    public n2_2(Handler handler, VideoRendererEventListener listener) {
        this.a = handler;
        this.b = listener;
    }
}
