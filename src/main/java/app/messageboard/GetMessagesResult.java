/*
 * Holds one load of message board data: the messages, and whether they extend the shown list
 * (loadMore true) or replace it. Equality and hashing use both fields.
 */
package app.messageboard;

import com.google.android.gms.internal.ads.ub1;

import java.util.ArrayList;
import java.util.List;

public final class GetMessagesResult {
    public final List messages;

    public final boolean loadMore;

    public GetMessagesResult(ArrayList arraylist, boolean loadMore) {
        this.messages = arraylist;
        this.loadMore = loadMore;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof GetMessagesResult)) return false;
        GetMessagesResult getMessagesResult = (GetMessagesResult) object;
        return ub1.b(messages, getMessagesResult.messages) && loadMore == getMessagesResult.loadMore;
    }

    @Override
    public final int hashCode() {

        List<?> list = messages;
        // A null list hashes as 0. For example, a list with hash 10 and loadMore true gives 10 *
        // 31 + 1 = 311.
        int i = list == null ? 0 : list.hashCode();
        boolean flag = loadMore;
        return i * 31 + (flag ? 1 : 0);
    }

    public final String toString() {
        return "GetMessagesResult(messages=" + messages + ", loadMore=" + loadMore + ')';
    }
}
