/*
 * Handles two events for a HomeFragment: the result of a post screen and a native ad finishing
 * loading. A result carries "intent_post_media" and "intent_post_pos". A negative media value
 * removes the post at that position from timelines and resubmits the list. Any other value becomes
 * that post's comments count, and only its row is redrawn. A loaded ad is wrapped in a PostModel
 * and inserted into originalItems, and timelines is then rebuilt through filterBlockedPosts before
 * it reaches the adapter.
 */
package app.home;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CollectionUtils;

import au.com.dortelio.domain.model.PostModel;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.ub1;

import java.util.ArrayList;
import java.util.Collection;

public final class HomeCallbacks implements androidx.activity.result.ActivityResultCallback, NativeAd.OnNativeAdLoadedListener {
    /**
     * Both callbacks read and change this fragment's timelines, originalItems and adapter.
     */
    public final HomeFragment fragment;

    public HomeCallbacks(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        Intent intent;
        int zero = HomeFragment.ZERO;
        HomeFragment homeFragment = this.fragment;
        ub1.o("this$0", homeFragment);
        if (activityResult.getData() == null) {
            return;
        }
        ArrayList arrayList = homeFragment.timelines;
        // A result is dropped when timelines is null or empty, so one that arrives before the feed
        // loads changes nothing.
        if (arrayList == null || arrayList.size() == 0 || (intent = activityResult.getData()) == null) {
            return;
        }
        int intExtra = intent.getIntExtra("intent_post_media", 0);
        // Missing extras default to media 0 and position -1, and -1 makes either branch below
        // return with no change.
        int postPosition = intent.getIntExtra("intent_post_pos", -1);
        // A negative media value means the post was removed
        if (intExtra < 0) {
            ListAdapter adapter = homeFragment.adapter;
            if (adapter == null) {
                ub1.c0("adapter");
                throw null;
            }
            ArrayList arrayList2 = homeFragment.timelines;
            if (arrayList2 == null) {
                ub1.c0("timelines");
                throw null;
            }
            // Like updates, removals ignore positions outside timelines.
            if (postPosition < 0 || postPosition >= arrayList2.size()) {
                return;
            }
            PostModel postModel = (PostModel) arrayList2.remove(postPosition);
            // The shortened list is resubmitted whole, so the adapter diffs it and shifts the rows
            // after the removed one.
            adapter.submitList(CollectionUtils.toList(arrayList2));
            return;
        }
        if (postPosition < 0) {
            return;
        }
        ArrayList arrayList3 = homeFragment.timelines;
        if (arrayList3 != null) {
            // Example: media 7 and position 2 with five posts sets post 2's comments to 7 and
            // redraws row 2 only; position 5 or more is ignored.
            if (postPosition < arrayList3.size()) {
                ArrayList arrayList4 = homeFragment.timelines;
                if (arrayList4 == null) {
                    ub1.c0("timelines");
                    throw null;
                }
                ((PostModel) arrayList4.get(postPosition)).comments = intExtra;
                RecyclerView.Adapter changedAdapter = homeFragment.adapter;
                if (changedAdapter != null) {
                    changedAdapter.notifyItemChanged(postPosition);
                    return;
                } else {
                    ub1.c0("adapter");
                    throw null;
                }
            }
            return;
        }
        ub1.c0("timelines");
        throw null;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        int zero = HomeFragment.ZERO;
        HomeFragment homeFragment = this.fragment;
        ub1.o("this$0", homeFragment);
        // When the activity is missing or already destroyed, the ad is destroyed and not added.
        if (homeFragment.getActivity() == null || homeFragment.getActivity().isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        Collection collection = homeFragment.originalItems;
        if (collection != null) {
            // When originalItems is empty, the method returns without placing the ad.
            if (collection.isEmpty()) {
                return;
            }
            // The copy carries the "Advertisement" label and holds the NativeAd in postListener,
            // which PostAdapter's ad rows read when binding.
            PostModel copy = PostModel.copy(new PostModel(), null, "Advertisement", null, null, null, -5);
            copy.postListener = nativeAd;
            ArrayList arrayList = homeFragment.originalItems;
            if (arrayList != null) {
                // Index 1 puts the ad right after the first item. originalItems is non-empty here,
                // so the index is valid, and a one-item list gets the ad at its end.
                arrayList.add(1, copy);
                ArrayList arrayList2 = homeFragment.originalItems;
                if (arrayList2 != null) {
                    // Only originalItems holds the ad directly; submitTimeline may also add a
                    // header row before the list is shown.
                    ArrayList arrayList3 = homeFragment.filterBlockedPosts(arrayList2);
                    homeFragment.timelines = arrayList3;
                    PostAdapter postAdapter = homeFragment.adapter;
                    if (postAdapter != null) {
                        postAdapter.submitTimeline(arrayList3);
                        return;
                    } else {
                        ub1.c0("adapter");
                        throw null;
                    }
                }
                ub1.c0("originalItems");
                throw null;
            }
            ub1.c0("originalItems");
            throw null;
        }
        ub1.c0("originalItems");
        throw null;
    }
}
