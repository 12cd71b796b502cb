/*
 * Serves as one single-argument callback whose behaviour depends on mode. With mode 0 or 1, set by
 * the first constructor, each upload snapshot it receives starts a coroutine in the given scope.
 * That coroutine carries the snapshot along with the shared map, key, repository and index
 * counter. With mode 2, set by the second constructor, it receives a back stack entry, marks the
 * shared flag, advances the shared index past that entry and navigates the controller to the
 * entry's destination. The Object fields hold different types per mode, so every cast holds only
 * for the constructor that set the mode.
 */
package app.imageupload;

import android.os.Bundle;
import android.util.ArrayMap;

import com.google.firebase.storage.UploadTask;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

public final class DispatchCallback extends Lambda implements Function1 {
    public final int mode;
    /**
     * Holds a CoroutineScope in modes 0 and 1 and a Ref.BooleanRef in mode 2; the next three
     * fields likewise change type with the mode.
     */
    public final Object scopeOrFlag;
    public final Object mapOrEntries;
    public final Object keyOrController;
    public final Object repositoryOrState;
    /**
     * Counter shared by reference with whoever built this callback; in mode 2 it marks how far
     * into the back stack list entries have been taken, and it only moves forward.
     */
    public final Ref.IntRef index;

    /**
     * Only modes 0 and 1 fit this constructor: invoke treats any other value as mode 2 and would
     * then cast the scope to a BooleanRef.
     */
    public DispatchCallback(CoroutineScope scope, ArrayMap map, String key, MediaRepository mediaRepository, Ref.IntRef index, int mode) {
        super(1);
        this.mode = mode;
        this.scopeOrFlag = scope;
        this.mapOrEntries = map;
        this.keyOrController = key;
        this.repositoryOrState = mediaRepository;
        this.index = index;
    }

    public final void onSnapshot(UploadTask.TaskSnapshot snapshot) {
        int mode = this.mode;
        Object repositoryOrState = this.repositoryOrState;
        Object keyOrController = this.keyOrController;
        Object mapOrEntries = this.mapOrEntries;
        Object scopeOrFlag = this.scopeOrFlag;
        // Mode 0 launches ProgressSnapshotUpdate and every other mode that reaches here launches
        // ProgressSnapshotRecord; launch returns at once, so the caller never waits for that work.
        switch (mode) {
            case 0:
                {
                    BuildersKt.launch((CoroutineScope) scopeOrFlag, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressSnapshotUpdate((ArrayMap) mapOrEntries, (String) keyOrController, snapshot, (MediaRepository) repositoryOrState, index, null));
                    return;
                }
            default:
                {
                    BuildersKt.launch((CoroutineScope) scopeOrFlag, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressSnapshotRecord((ArrayMap) mapOrEntries, (String) keyOrController, snapshot, (MediaRepository) repositoryOrState, index, null));
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                onSnapshot((UploadTask.TaskSnapshot) obj);
                return unit;
            case 1:
                onSnapshot((UploadTask.TaskSnapshot) obj);
                return unit;
            default:
                {
                    // The flag is set before the lookup below, so it turns true even when the
                    // entry is not in the list.
                    NavBackStackEntry entry = (NavBackStackEntry) obj;
                    ((Ref.BooleanRef) scopeOrFlag).element = true;
                    List backStack = (List) mapOrEntries;
                    int entryIndex = backStack.indexOf(entry);
                    List restoredEntries;
                    // Example: with the index at 0 and the entry at position 2, the slice covers 0
                    // up to 3 and the index moves to 3; an entry missing from the list leaves the
                    // index unchanged.
                    if (entryIndex != -1) {
                        Ref.IntRef lastIndex = index;
                        int start = lastIndex.element;
                        int end = entryIndex + 1;
                        restoredEntries = backStack.subList(start, end);
                        lastIndex.element = end;
                    } else {
                        restoredEntries = EmptyList.INSTANCE;
                    }
                    // addEntryToBackStack is private to NavController: its public navigate puts the
                    // destination (with its parents) on the back stack, and takes no restoredEntries.
                    ((NavController) keyOrController).navigate(entry.getDestination().getId(), (Bundle) repositoryOrState);
                    return unit;
                }
        }
    }

    public DispatchCallback(Ref.BooleanRef navigated, ArrayList backStack, Ref.IntRef index, NavController controller, Bundle savedState) {
        super(1);
        this.mode = 2;
        this.scopeOrFlag = navigated;
        this.mapOrEntries = backStack;
        this.index = index;
        this.keyOrController = controller;
        this.repositoryOrState = savedState;
    }
}
