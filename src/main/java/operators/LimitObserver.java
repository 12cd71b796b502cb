package operators;

import android.os.SystemClock;

import reactive.BaseObservable;

/** Passes a value on only when seconds have gone by since the last one it passed. */
public final class LimitObserver implements BaseObservable.Observer {
    public final BaseObservable.Observer downstream;
    public final long seconds;
    public long lastPassed = -1;

    public LimitObserver(BaseObservable.Observer downstream, long seconds) {
        this.downstream = downstream;
        this.seconds = seconds;
    }

    @Override
    public void onNext(Object value) {
        long now = SystemClock.elapsedRealtime();
        if (lastPassed < 0 || now - lastPassed >= seconds * 1000) {
            lastPassed = now;
            downstream.onNext(value);
        }
    }
}
