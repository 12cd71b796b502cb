/*
 * Holds a menu entry as five int fields, all of which take part in equality, hashing and the text
 * form. Every overloaded constructor first runs the no-arg one, which zeroes all five fields, and
 * then sets only the ones it takes. So unreadMessage becomes non-zero only by assigning the field
 * directly.
 */
package app.listing;

public final class ListingMenuItem {
    public int res;
    public int res1;
    public int res2;
    public int resNameId;
    public int unreadMessage;

    public ListingMenuItem() {
        this.res = 0;
        this.res1 = 0;
        this.res2 = 0;
        this.resNameId = 0;
        this.unreadMessage = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListingMenuItem)) {
            return false;
        }
        ListingMenuItem listingMenuItem = (ListingMenuItem) obj;
        return this.res == listingMenuItem.res && this.res1 == listingMenuItem.res1 && this.res2 == listingMenuItem.res2 && this.resNameId == listingMenuItem.resNameId && this.unreadMessage == listingMenuItem.unreadMessage;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31 and wraps on int overflow. For
        // example, res=1 with all others 0 gives 31^4 = 923521.
        return (((((((this.res * 31) + this.res1) * 31) + this.res2) * 31) + this.resNameId) * 31) + this.unreadMessage;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ListingMenuItem(res=");
        sb2.append(this.res);
        sb2.append(", res1=");
        sb2.append(this.res1);
        sb2.append(", res2=");
        sb2.append(this.res2);
        sb2.append(", resNameId=");
        sb2.append(this.resNameId);
        sb2.append(", unreadMessage=");
        sb2.append(this.unreadMessage);
        sb2.append(")");
        return sb2.toString();
    }

    /**
     * res1 and res2 stay 0.
     */
    public ListingMenuItem(int res, int resNameId) {
        this();
        this.res = res;
        this.resNameId = resNameId;
    }

    /**
     * res2 stays 0.
     */
    public ListingMenuItem(int res, int res1, int resNameId) {
        this();
        this.res = res;
        this.res1 = res1;
        this.resNameId = resNameId;
    }

    public ListingMenuItem(int res, int res1, int res2, int resNameId) {
        this();
        this.res = res;
        this.res1 = res1;
        this.res2 = res2;
        this.resNameId = resNameId;
    }
}
