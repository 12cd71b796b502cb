// Stands in for the delayed profile write of androidx.profileinstaller's
// ProfileInstallerInitializer (private there): writes the app's profile off the main thread.
package profile;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

public final class InstallTask implements Runnable {
    public final Context context;
    public final int kind;

    public InstallTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        new Thread(() -> ProfileInstaller.writeProfile(context)).start();
    }
}
