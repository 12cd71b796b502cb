package au.com.dortelio.ui.view.dailyinfoviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll view that copies its scroll offset to one partner view. DailyInfoView links
 * the header and the info rows to each other.
 */
public final class DailyHorizontalScrollView extends HorizontalScrollView {
  public DailyHorizontalScrollView relatedScrollView;

  public DailyHorizontalScrollView(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, i);
  }

  public DailyHorizontalScrollView(Context context) {
    super(context);
  }

  public DailyHorizontalScrollView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  // Mirrors the horizontal scroll position onto the related view.
  @Override
  public final void onScrollChanged(int i, int j, int k, int l) {
    super.onScrollChanged(i, j, k, l);
    final DailyHorizontalScrollView relatedScrollView = this.relatedScrollView;
    if(relatedScrollView != null) {
      relatedScrollView.scrollTo(i, 0);
    }
  }

  public final void setRelatedScrollView(DailyHorizontalScrollView relatedScrollView) {
    this.relatedScrollView = relatedScrollView;
  }
}
