/*
 * Serves as a CameraX image analyzer that turns each frame into one number, the average of its
 * first plane's bytes read as 0 to 255, and passes it as a Double to every listener. The
 * constructor adds just one listener, which ignores its argument and returns Unit. Frame arrival
 * times are also kept in a deque, with the newest first.
 */
package app.camera;

import com.google.android.gms.internal.ads.ub1;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FrameAmplitudeAnalyzer implements ImageAnalysis.Analyzer {

    /**
     * analyze pushes the newest time at the front and trims from the back while 8 or more remain,
     * so at most 7 are left after each call.
     */
    public final ArrayDeque frameTimestamps = new ArrayDeque(5);

    public final ArrayList<Function1> listeners;

    public FrameAmplitudeAnalyzer() {

        Function1<Object, Unit> listener = value -> Unit.INSTANCE;
        ArrayList<Function1> list = new ArrayList();
        list.add(listener);
        listeners = list;
    }

    @Override
    public final void analyze(ImageProxy image) {
        ArrayList<Function1> arrayList = listeners;
        // Every path closes the image, because CameraX delivers the next frame only after the
        // current one is closed.
        if (arrayList.isEmpty()) {
            image.close();
            return;
        }
        long now = System.currentTimeMillis();

        ArrayDeque arrayDeque = frameTimestamps;
        arrayDeque.push(now);

        while (arrayDeque.size() >= 8) {
            arrayDeque.removeLast();
        }

        Long lastPop = (Long) arrayDeque.peekFirst();
        if (lastPop != null) {
            lastPop.longValue();
        }
        Long firstPop = (Long) arrayDeque.peekLast();
        if (firstPop != null) {
            firstPop.longValue();
        }

        arrayDeque.size();

        Long l1 = (Long) arrayDeque.getFirst();
        ub1.n("getFirst(...)", l1);
        l1.longValue();

        ImageProxy.PlaneProxy plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        ub1.n("getBuffer(...)", buffer);
        Buffer rawBuffer = (Buffer) buffer;
        // rewind sets the position back to 0, so remaining() counts the whole plane even if it was
        // read before.
        rawBuffer.rewind();

        byte[] rawBytes = new byte[rawBuffer.remaining()];
        buffer.get(rawBytes);

        ArrayList<Integer> intList = new ArrayList(rawBytes.length);
        for (byte b : rawBytes) {
            // & 0xFF turns signed bytes into 0 to 255, so byte -1 becomes 255.
            intList.add((int) b & 0xFF);
        }

        // Mean unsigned byte value of the first plane
        double sum = 0.0;
        int count = 0;
        for (Object number : (Iterable) intList) {
            sum += ((Number) number).intValue();
            count++;
            // A negative count means the int passed Integer.MAX_VALUE elements, and this throws
            // rather than divide by a wrong count.
            if (count < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        // An empty plane gives NaN instead of dividing by zero; bytes 0, 255 and 255 give 510 / 3
        // = 170.0.
        double pcmValue = count == 0 ? Double.NaN : sum / (double) count;

        for (Function1 listener : arrayList) {
            // The double is boxed to a Double for each Function1 call.
            listener.invoke(pcmValue);
        }

        image.close();
    }

    public final void b() {
        // NOOP
    }
}
