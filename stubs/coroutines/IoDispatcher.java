package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Stands in for kotlinx.coroutines' Dispatchers.IO, which the optimised build left as a field of a
 * renamed class; the files read it under several field names, all the same dispatcher.
 */
public final class IoDispatcher {
    public static final CoroutineDispatcher IO = Dispatchers.getIO();
    public static final CoroutineDispatcher io = IO;
    public static final CoroutineDispatcher dispatcher = IO;
    public static final CoroutineDispatcher INSTANCE = IO;
    public static final CoroutineDispatcher instance = IO;

    private IoDispatcher() {
    }
}
