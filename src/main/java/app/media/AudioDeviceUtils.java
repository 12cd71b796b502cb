/*
 * Reports whether the device currently has any Bluetooth audio output. isBluetoothAudioConnected
 * asks AudioManager for the output devices and tests each device's type against a set that is
 * rebuilt on every call and whose contents depend on the running platform level.
 */
package app.media;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableSet;
import android.os.Build;

import com.google.android.gms.internal.ads.ub1;

public abstract class AudioDeviceUtils {
    // Bluetooth output types: A2DP and SCO, BLE headset and speaker from API 31, BLE broadcast from API 33
    private static final ImmutableSet<Integer> bluetoothDeviceTypes() {
        ImmutableSet.Builder<Integer> builder = new ImmutableSet.Builder<>();
        Integer[] classicTypes = new Integer[]{8, 7};
        ub1.i(2, classicTypes);
        builder.add(classicTypes);
        // Below API 31 only the two classic types are in the set, so a device with only BLE
        // outputs reports false there.
        int i = Build.VERSION.SDK_INT;
        if (i >= 31) {
            Integer[] bleTypes = new Integer[]{26, 27};
            ub1.i(2, bleTypes);
            builder.add(bleTypes);
        }
        if (i >= 33) {
            builder.add(30);
        }
        return builder.build();
    }

    public static final boolean isBluetoothAudioConnected(Context context) {
        AudioManager systemService = (AudioManager) context.getSystemService("audio");
        // Flag 2 is AudioManager.GET_DEVICES_OUTPUTS, so input devices are not checked.
        AudioDeviceInfo[] devices = systemService.getDevices(2);
        ImmutableCollection<Integer> bluetoothDeviceTypes = bluetoothDeviceTypes();
        boolean isBt = false;
        int i = 0;
        // Stops at the first Bluetooth match; an empty device array leaves the result false.
        while (true) {
            if (i >= devices.length) {
                break;
            }
            if (bluetoothDeviceTypes.contains(devices[i].getType())) {
                isBt = true;
                break;
            }
            i = i + 1;
        }
        return isBt;
    }
}
