/*
 * Wraps a producer function as a Function0 whose result depends on type. Types 0 to 11 return the
 * producer's result cast to ViewModelStoreOwner through getViewModelStore; any other type casts
 * the result to List and turns an SSLPeerUnverifiedException into an empty list. Every call runs
 * the producer again, so nothing is cached.
 */
package app.report.daily;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class StoreSupplier extends Lambda implements Function0 {
    public final int type;
    public final Function0 producer;

    public StoreSupplier(Function0 supplier, int i) {
        // The argument 0 gives the lambda an arity of zero, matching Function0.
        super(0);
        this.type = i;
        this.producer = supplier;
    }

    public final ViewModelStoreOwner getViewModelStore() {
        switch (this.type) {
            case 0:
                // Types 0 to 10 and the default all expect the producer to return ViewModelStoreOwner. Anything
                // else throws ClassCastException.
                return (ViewModelStoreOwner) this.producer.invoke();
            case 1:
                return (ViewModelStoreOwner) this.producer.invoke();
            case 2:
                return (ViewModelStoreOwner) this.producer.invoke();
            case 3:
                return (ViewModelStoreOwner) this.producer.invoke();
            case 4:
                return (ViewModelStoreOwner) this.producer.invoke();
            case 5:
                return (ViewModelStoreOwner) this.producer.invoke();
            case 6:
                return (ViewModelStoreOwner) this.producer.invoke();
            case 7:
                return (ViewModelStoreOwner) this.producer.invoke();
            case 8:
                return (ViewModelStoreOwner) this.producer.invoke();
            case 9:
                return (ViewModelStoreOwner) this.producer.invoke();
            case 10:
                return (ViewModelStoreOwner) this.producer.invoke();
            default:
                // Type 11 from invoke reaches this default and is handled like the numbered cases.
                return (ViewModelStoreOwner) this.producer.invoke();
        }
    }

    @Override
    public Object invoke() {
        switch (this.type) {
            case 0:
                return getViewModelStore();
            case 1:
                return getViewModelStore();
            case 2:
                return getViewModelStore();
            case 3:
                return getViewModelStore();
            case 4:
                return getViewModelStore();
            case 5:
                return getViewModelStore();
            case 6:
                return getViewModelStore();
            case 7:
                return getViewModelStore();
            case 8:
                return getViewModelStore();
            case 9:
                return getViewModelStore();
            case 10:
                return getViewModelStore();
            case 11:
                return getViewModelStore();
            default:
                List list;
                try {
                    // The producer may throw this checked exception without declaring it
                    if (false) {
                        // The unreachable throw makes the catch below legal, since Java rejects
                        // catching a checked exception that the try body cannot throw and invoke()
                        // declares none.
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // The cast is unchecked, so a producer result that is not a List throws
                    // ClassCastException, which the catch does not cover.
                    list = (List) this.producer.invoke();
                } catch (SSLPeerUnverifiedException unused) {
                    list = CollectionsKt.emptyList();
                }
                return list;
        }
    }
}
