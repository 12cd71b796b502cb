/*
 * Feeds the home list with PostModel rows of five view types: posts, an optional header, native
 * ads, image ads and shimmer placeholders. getItemViewType picks the type from the position,
 * mediaType and mediaUrl. onCreateViewHolder inflates the matching layout and wraps its binding in
 * a PostViewHolder, and onBindViewHolder fills only the holder fields that type uses.
 * submitTimeline is the entry for new data: with the header enabled it makes sure an isSelected
 * placeholder sits at index 0. It then hands the list to ListAdapter, which diffs it against the
 * current one.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageItemBinding;
import app.binding.NativeAdBinding;
import app.binding.PostHeaderBinding;
import app.binding.ShimmerItemBinding;
import app.binding.PostViewBinding;
import app.diff.DiffCallback;
import app.features.FeatureFlags;
import views.ViewFinder;
import app.post.PostListener;
import navigation.Navigator;
import app.res.IdRes;
import app.res.LayoutRes;
import app.ui.helper.UiHelper;
import app.util.CollectionUtils;
import app.view.ViewProvider;

import au.com.dortelio.domain.model.PostModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.postview.PostView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.ub1;

import java.util.ArrayList;
import java.util.List;

public final class PostAdapter extends ListAdapter {
    /**
     * Serves as the context for avatar and image loading in onBindViewHolder.
     */
    public final BaseActivity activity;
    public final PostListener listener;
    /**
     * Created once from the activity and reused for every row that is inflated.
     */
    public final LayoutInflater inflater;

    public PostAdapter(BaseActivity baseActivity, PostListener postListener) {
        // ListAdapter uses the DiffCallback to match old and new items on each submitList.
        super(new DiffCallback(1));
        ub1.o("listener", postListener);
        this.activity = baseActivity;
        this.listener = postListener;
        LayoutInflater from = LayoutInflater.from(baseActivity);
        ub1.n("from(...)", from);
        this.inflater = from;
    }

    // View types: 0 post, 1 RP header, 2 native ad, 3 in-app ad image, 4 shimmer placeholder
    @Override
    public final int getItemViewType(int position) {
        // With the header enabled, position 0 is the header whatever item sits there;
        // submitTimeline puts an isSelected placeholder at index 0 unless the first item already
        // is one.
        if (Navigator.isRpHeaderEnabled() && position == 0) {
            return 1;
        }
        PostModel postModel = (PostModel) getCurrentList().get(position);
        if (!ub1.b(postModel.mediaType, "Advertisement")) {
            return 0;
        }
        // Rows that pass the "Advertisement" check on mediaType split on mediaUrl: empty means a
        // native ad (2), and any URL means an image ad (3). All other items are posts (0).
        return postModel.mediaUrl.length() == 0 ? 2 : 3;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String headline;
        PostViewHolder postViewHolder = (PostViewHolder) holder;
        PostModel postModel = (PostModel) getCurrentList().get(position);
        // The type is recomputed from the same position, so the holder fields read below are the
        // ones onCreateViewHolder set for that layout.
        int itemViewType = getItemViewType(position);
        BaseActivity baseActivity = this.activity;
        if (itemViewType == 1) {
            // Header row: an empty userName hides both texts (8 is View.GONE, 0 is View.VISIBLE).
            // Otherwise captionText shows userName, and dateText shows title or is hidden when
            // title is empty.
            boolean noName = postModel.userName.length() == 0;
            CustomTextView customTextView = postViewHolder.captionText;
            CustomTextView customTextView2 = postViewHolder.dateText;
            if (noName) {
                if (customTextView != null) {
                    customTextView.setVisibility(8);
                }
                if (customTextView2 != null) {
                    customTextView2.setVisibility(8);
                }
            } else {
                if (customTextView != null) {
                    customTextView.setVisibility(0);
                }
                if (customTextView != null) {
                    customTextView.setText(postModel.userName);
                }
                String title = postModel.title;
                if (!(title.length() == 0)) {
                    if (customTextView2 != null) {
                        customTextView2.setVisibility(0);
                    }
                    if (customTextView2 != null) {
                        customTextView2.setText(title);
                    }
                } else if (customTextView2 != null) {
                    customTextView2.setVisibility(8);
                }
            }
            // statusText shows uploadedUrl whether or not userName is empty, and the avatar loads
            // from userId.
            TextView textView = postViewHolder.statusText;
            if (textView != null) {
                textView.setText(postModel.uploadedUrl);
            }
            CircularImageView circularImageView = postViewHolder.avatar;
            if (circularImageView != null) {
                UiHelper.loadAvatar(baseActivity, circularImageView, postModel.userId, "staff", true);
                return;
            }
            return;
        }
        if (itemViewType != 2) {
            if (itemViewType == 3) {
                // The flag is checked before anything loads. With ads enabled the image is hidden
                // and nothing is fetched; with ads disabled it is shown and loaded from mediaUrl.
                boolean isAdsEnabled = FeatureFlags.isAdsEnabled();
                ImageView imageView = postViewHolder.image;
                if (isAdsEnabled) {
                    if (imageView != null) {
                        imageView.setVisibility(8);
                        return;
                    }
                    return;
                } else {
                    if (imageView != null) {
                        imageView.setVisibility(0);
                    }
                    UiHelper.loadImage(baseActivity, imageView, postModel.mediaUrl, null, null);
                    return;
                }
            }
            // Any other type, including 0, binds as a post: the PostView gets the item, its
            // position and the listener.
            if (itemViewType != 4) {
                PostView postView = postViewHolder.postView;
                if (postView != null) {
                    ub1.l(postModel);
                    postView.setMedia(postModel, position, false, this.listener);
                    return;
                }
                return;
            }
            // Shimmer rows only have their shimmer view hidden.
            View view = postViewHolder.shimmerLayout;
            if (view != null) {
                view.setVisibility(8);
                return;
            }
            return;
        }
        // A missing ad leaves the headline null. The row still binds, with empty text.
        TextView textView2 = postViewHolder.adHeadline;
        if (textView2 != null) {
            NativeAd nativeAd = postModel.postListener;
            if (nativeAd != null) {
                headline = nativeAd.getHeadline();
            } else {
                headline = null;
            }
            textView2.setText(headline);
        }
        // The headline view is registered on the NativeAdView even when no ad is attached.
        NativeAdView nativeAdView = postViewHolder.adView;
        if (nativeAdView != null) {
            nativeAdView.setHeadlineView(textView2);
        }
        NativeAd loadedAd = postModel.postListener;
        MediaView mediaView = postViewHolder.adMedia;
        // The media view and the ad are set only when postListener holds an ad, and setNativeAd
        // comes after the headline and media views are registered.
        if (loadedAd != null) {
            if (nativeAdView != null) {
                nativeAdView.setMediaView(mediaView);
            }
            if (nativeAdView != null) {
                nativeAdView.setNativeAd(loadedAd);
            }
        }
        if (mediaView != null) {
            // Each direct ImageView child of the MediaView gets adjustViewBounds, so it keeps its
            // image's aspect ratio when sized; deeper descendants are not touched.
            int childCount = mediaView.getChildCount();
            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                View childAt = mediaView.getChildAt(childIndex);
                ub1.n("getChildAt(...)", childAt);
                if (childAt instanceof ImageView) {
                    ((ImageView) childAt).setAdjustViewBounds(true);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        ViewProvider binding;
        ub1.o("parent", recyclerView);
        // Each branch inflates with attachToRoot false, because RecyclerView adds the row itself,
        // and then looks up each required child in turn.
        LayoutInflater layoutInflater = this.inflater;
        if (viewType == 1) {
            View inflate = layoutInflater.inflate(LayoutRes.item_home_rp, recyclerView, false);
            LinearLayout linearLayout = (LinearLayout) inflate;
            // id is reassigned before each lookup, so the exception names the first id not found:
            // a found avatar with no name child reports item_home_rp_tv_name.
            int id = IdRes.item_home_rp_imv_avatar;
            CircularImageView avatar = (CircularImageView) ViewFinder.findChildView(id, inflate);
            if (avatar != null) {
                id = IdRes.item_home_rp_tv_name;
                CustomTextView nameText = (CustomTextView) ViewFinder.findChildView(id, inflate);
                if (nameText != null) {
                    id = IdRes.item_home_rp_tv_position_title;
                    CustomTextView positionText = (CustomTextView) ViewFinder.findChildView(id, inflate);
                    if (positionText != null) {
                        id = IdRes.item_home_rp_tv_uv;
                        CustomTextView uvText = (CustomTextView) ViewFinder.findChildView(id, inflate);
                        if (uvText != null) {
                            return new PostViewHolder(this, new PostHeaderBinding(linearLayout, avatar, nameText, positionText, uvText));
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        } else if (viewType == 2) {
            View inflate = layoutInflater.inflate(LayoutRes.item_home_native_ads, recyclerView, false);
            int id = IdRes.item_home_imv_native_ads;
            MediaView adMedia = (MediaView) ViewFinder.findChildView(id, inflate);
            if (adMedia != null) {
                id = IdRes.item_home_tv_native_ads;
                CustomTextView adHeadline = (CustomTextView) ViewFinder.findChildView(id, inflate);
                if (adHeadline != null) {
                    // The layout's root is the NativeAdView itself and is passed to
                    // NativeAdBinding twice.
                    NativeAdView nativeAdView = (NativeAdView) inflate;
                    return new PostViewHolder(this, new NativeAdBinding(nativeAdView, adMedia, adHeadline, nativeAdView));
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        } else if (viewType == 3) {
            View inflate = layoutInflater.inflate(LayoutRes.item_home_in_app_ads, recyclerView, false);
            ImageView adImage = (ImageView) ViewFinder.findChildView(IdRes.item_home_imv_ads, inflate);
            if (adImage != null) {
                return new PostViewHolder(this, new ImageItemBinding((LinearLayout) inflate, adImage));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(IdRes.item_home_imv_ads)));
        } else if (viewType != 4) {
            View inflate = layoutInflater.inflate(LayoutRes.item_home, recyclerView, false);
            PostView postView = (PostView) ViewFinder.findChildView(IdRes.item_home_post_view, inflate);
            if (postView != null) {
                return new PostViewHolder(this, new PostViewBinding((LinearLayout) inflate, postView));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(IdRes.item_home_post_view)));
        } else {
            View inflate2 = layoutInflater.inflate(LayoutRes.item_home_shimmer_layout, recyclerView, false);
            // Shimmer rows have no required children, so only a null root is rejected.
            if (inflate2 == null) {
                throw new NullPointerException("rootView");
            }
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) inflate2;
            binding = new ShimmerItemBinding(shimmerFrameLayout, shimmerFrameLayout);
        }
        return new PostViewHolder(this, binding);
    }

    public final void submitTimeline(List list) {
        // With the header disabled, a null list reaches submitList as null, which ListAdapter
        // treats as an empty list.
        if (Navigator.isRpHeaderEnabled()) {
            if (list == null) {
                // Null becomes an empty list here, so the header still appears when there are no
                // posts.
                list = new ArrayList<>();
            }
            // The isSelected check stops repeated calls from stacking headers: [A, B] becomes
            // [header, A, B], and submitting that list again adds nothing. The header is inserted
            // into the caller's own list, so the list must be an ArrayList for the cast below.
            if (list.isEmpty() || !((PostModel) list.get(0)).isSelected) {
                PostModel postModel = new PostModel();
                postModel.isSelected = true;
                ((ArrayList) list).add(0, postModel);
            }
        }
        submitList(list != null ? CollectionUtils.toList(list) : null);
    }
}
