// Stands in for AndroidX core's ViewPropertyAnimatorListenerAdapter (obfuscated in the build): a()
// is told when the animation ends, c() when it starts; both do nothing unless overridden.
package w3;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class p1_2 extends ViewPropertyAnimatorListenerAdapter {
    public void a() {
    }

    public void c() {
    }

    @Override
    public void onAnimationStart(View view) {
        c();
    }

    @Override
    public void onAnimationEnd(View view) {
        a();
    }
}
