package com.google.android.gms.internal.ads;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Stands in for the helpers that the optimised build gathered under this name: kotlinx.coroutines'
 * MutableStateFlow(), Hilt's DefaultViewModelFactories, kotlin.collections' toMutableList, and the
 * app's small date and time formatting helpers.
 */
public final class qa1 {
    private qa1() {
    }

    /** MutableStateFlow(value). */
    public static <T> MutableStateFlow<T> a(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /** Hilt's view-model factory for an activity, wrapping the activity's default factory. */
    public static ViewModelProvider.Factory q(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegate);
    }

    /** Hilt's view-model factory for a fragment, wrapping the fragment's default factory. */
    public static ViewModelProvider.Factory v(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    /** list?.toMutableList(). */
    public static <T> List<T> e(Collection<? extends T> items) {
        return items == null ? null : CollectionsKt.toMutableList(items);
    }

    /** Formats a time in milliseconds with the given pattern. */
    public static String u(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /** A duration in milliseconds as hours and minutes, e.g. "38h 30m". */
    public static String D(long millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours);
        return String.format(Locale.US, "%dh %02dm", hours, minutes);
    }

    /** Whether a "yyyy-MM-dd" date lies after today; an unreadable date does not. */
    public static boolean A(String date) {
        return compareWithToday(date) > 0;
    }

    /** Whether a "yyyy-MM-dd" date is today. */
    public static boolean B(String date) {
        return compareWithToday(date) == 0;
    }

    private static int compareWithToday(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            return format.parse(date).compareTo(format.parse(format.format(new Date())));
        } catch (ParseException e) {
            return Integer.MIN_VALUE;
        }
    }
}
