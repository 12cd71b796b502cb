package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * Stands in for the Kotlin runtime helpers that the optimised build gathered under this name
 * (kotlin.jvm.internal.Intrinsics, kotlinx.coroutines' launch/async, kotlin.collections builders)
 * and for the field that held the app's preference object. Each member hands on to the library.
 */
public final class ub1 {
    /** The signed-in user's details. */
    public static final oi_2 i = new oi_2();

    private ub1() {
    }

    /** Intrinsics.checkNotNullParameter, name first. */
    public static void o(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Intrinsics.checkNotNullExpressionValue, expression first. */
    public static void n(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNull. */
    public static void l(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.areEqual. */
    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.compare. */
    public static int r(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException: a lateinit property read before it was set. */
    public static void c0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** CollectionsKt.throwIndexOverflow. */
    public static void b0() {
        CollectionsKt.throwIndexOverflow();
    }

    /** RxJava's Exceptions.throwIfFatal: rethrows the errors that must never be swallowed. */
    public static void a0(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }

    /** Guava's ObjectArrays.checkElementsNotNull(array, length). */
    public static Object[] i(int length, Object[] array) {
        for (int index = 0; index < length; index++) {
            if (array[index] == null) {
                throw new NullPointerException("at index " + index);
            }
        }
        return array;
    }

    /** arrayListOf(*elements). */
    @SafeVarargs
    public static <T> ArrayList<T> c(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** listOf(element). */
    public static <T> List<T> G(T element) {
        return CollectionsKt.listOf(element);
    }

    /** mutableListOf(*elements). */
    @SafeVarargs
    public static <T> List<T> H(T... elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    /**
     * launch(scope, context, start, block) with its defaults: bit 1 of mask leaves the context
     * out, bit 2 the start (given as CoroutineStart's ordinal).
     */
    public static Job F(CoroutineScope scope, CoroutineContext context, int start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start], block);
    }

    /** The same for a Kotlin caller, to whom a suspend-function object is no Function2. */
    @SuppressWarnings("unchecked")
    public static Job F(CoroutineScope scope, CoroutineContext context, int start, Object block, int mask) {
        return F(scope, context, start, (Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?>) block, mask);
    }

    /** async(scope, context, block) with the default start; bit 1 of mask leaves the context out. */
    public static <T> Deferred<T> d(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block, int mask) {
        return BuildersKt.async(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, block);
    }
}
