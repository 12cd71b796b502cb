package r1;

import app.binding.AudioViewBinding;
import app.camera.AudioRecordFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback of the audio recorder; kind selects the screen (target). 18: each amplitude the
 * recorder reads is drawn on the audio screen's visualizer while its view exists. Other kinds do
 * nothing.
 */
public final class z_2 implements Function1 {
    public final int kind;
    public final Object target;

    public z_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 18) {
            AudioViewBinding binding = (AudioViewBinding) ((AudioRecordFragment) target).binding;
            if (binding != null) {
                binding.audioVisualizer.addAmplitude(((Number) value).floatValue());
            }
        }
        return Unit.INSTANCE;
    }
}
