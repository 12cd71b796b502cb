package androidx.activity;

/**
 * Work bound to a screen; kind selects the screen (target). 21: the camera screen's lazily made
 * task, which its caller does not tell apart, so no kind acts yet.
 */
public final class f_2 implements Runnable {
    public final int kind;
    public final Object target;

    public f_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
