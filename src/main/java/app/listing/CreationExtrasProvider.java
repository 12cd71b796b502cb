package app.listing;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import extras.CreationExtras;
import extras.EmptyCreationExtras;
import functions.Supplier;
import helpers.ContextUtils;
import lambda.KotlinLambdaBase;
import lazy.OwnerHolder;

/**
 * Supplies creation extras for a ViewModel lookup. Every type value, listed or not, runs the same
 * steps and gives the same result.
 */
public final class CreationExtrasProvider extends KotlinLambdaBase implements Supplier {

    public final OwnerHolder owner;
    public final int type;

    public CreationExtrasProvider(OwnerHolder owner, int type) {
        super(0);
        this.type = type;
        this.owner = owner;
    }

    /**
     * ownerOf runs again on each call; nothing is cached here.
     */
    public final CreationExtras getExtras() {
        switch (this.type) {
            case 0: {
                ViewModelStoreOwner storeOwner = ContextUtils.ownerOf(this.owner);
                HasDefaultViewModelProviderFactory factoryOwner = null;
                // An owner without a default factory yields EmptyCreationExtras rather than null.
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            }
            case 1: {
                ViewModelStoreOwner storeOwner = ContextUtils.ownerOf(this.owner);
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            }
            case 2: {
                ViewModelStoreOwner storeOwner = ContextUtils.ownerOf(this.owner);
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            }
            case 3: {
                ViewModelStoreOwner storeOwner = ContextUtils.ownerOf(this.owner);
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            }
            case 4: {
                ViewModelStoreOwner storeOwner = ContextUtils.ownerOf(this.owner);
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            }
            case 5: {
                ViewModelStoreOwner storeOwner = ContextUtils.ownerOf(this.owner);
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            }
            case 6: {
                ViewModelStoreOwner storeOwner = ContextUtils.ownerOf(this.owner);
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            }
            case 7: {
                ViewModelStoreOwner storeOwner = ContextUtils.ownerOf(this.owner);
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            }
            case 8: {
                ViewModelStoreOwner storeOwner = ContextUtils.ownerOf(this.owner);
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            }
            case 9: {
                ViewModelStoreOwner storeOwner = ContextUtils.ownerOf(this.owner);
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            }
            // Negative types and types above 9 land here and behave exactly like the numbered
            // cases.
            default: {
                ViewModelStoreOwner storeOwner = ContextUtils.ownerOf(this.owner);
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            }
        }
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            default:
                return getExtras();
        }
    }
}
