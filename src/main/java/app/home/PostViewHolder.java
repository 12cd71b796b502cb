/*
 * One holder type for every row in the post feed, a post header, a native ad, an image, a shimmer
 * placeholder or a full post. The binding type passed in decides which view fields are filled; the
 * rest stay null, so code using a holder must read only the fields of its own row type.
 */
package app.home;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageItemBinding;
import app.binding.NativeAdBinding;
import app.binding.PostHeaderBinding;
import app.binding.PostViewBinding;
import app.binding.ShimmerItemBinding;
import app.board.MultiClickListener;
import app.view.ViewProvider;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.postview.PostView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Because all row types share this class, each field below is set only for the row type noted in
 * the constructor.
 */
public final class PostViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public static final int TYPE_FEED = 0;

    /**
     * The four header fields are set only for PostHeaderBinding rows.
     */
    public CircularImageView avatar;

    public CustomTextView captionText;

    public CustomTextView dateText;

    public CustomTextView statusText;

    /**
     * The three ad fields are set only for NativeAdBinding rows.
     */
    public MediaView adMedia;

    public NativeAdView adView;

    public CustomTextView adHeadline;

    /**
     * Set only for rows whose binding matches none of the other types.
     */
    public PostView postView;

    public ImageView image;

    public ShimmerFrameLayout shimmerLayout;

    public PostViewHolder(PostAdapter adapter, ViewProvider viewProvider) {
        super(viewProvider.getView());



        // The order of the instanceof checks matters only for the final branch, which treats every
        // other binding as a PostViewBinding.
        if (viewProvider instanceof PostHeaderBinding) {
            PostHeaderBinding binding = (PostHeaderBinding) viewProvider;

            this.avatar = binding.avatar;
            this.captionText = binding.captionText;
            this.dateText = binding.dateText;
            this.statusText = binding.statusText;
        } else if (viewProvider instanceof NativeAdBinding) {
            NativeAdBinding binding = (NativeAdBinding) viewProvider;

            this.adMedia = binding.adMedia;
            this.adHeadline = binding.adHeadline;
            this.adView = binding.adView;
        } else if (viewProvider instanceof ImageItemBinding) {
            ImageItemBinding binding = (ImageItemBinding) viewProvider;

            this.image = binding.image;
        } else if (viewProvider instanceof ShimmerItemBinding) {
            ShimmerItemBinding binding = (ShimmerItemBinding) viewProvider;

            this.shimmerLayout = binding.shimmerLayout;
        } else {

            // A provider of any unlisted binding type fails this cast with a ClassCastException.
            this.postView = ((PostViewBinding) viewProvider).postView;
        }

        // Only image rows react to taps; the listener gets the adapter and this holder so it can
        // find the tapped position.
        if (viewProvider instanceof ImageItemBinding) {

            ImageItemBinding binding = (ImageItemBinding) viewProvider;

            MultiClickListener listener = new MultiClickListener(24, adapter, this);

            binding.image.setOnClickListener(listener);
        }

    }

}
