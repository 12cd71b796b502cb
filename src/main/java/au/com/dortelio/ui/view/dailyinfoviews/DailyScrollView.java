/*
 * A vertical ScrollView that pushes its scroll offset to one linked partner, so two views set up
 * as mutual partners move together.
 */
package au.com.dortelio.ui.view.dailyinfoviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public final class DailyScrollView extends ScrollView {
  public DailyScrollView relatedScrollView;

  public DailyScrollView(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, i);
  }

  public DailyScrollView(Context context) {
    super(context);
  }

  public DailyScrollView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  // Mirrors the vertical scroll position onto the related view.
  @Override
  public final void onScrollChanged(int i, int j, int k, int l) {
    super.onScrollChanged(i, j, k, l);
    final DailyScrollView relatedScrollView = this.relatedScrollView;
    if(relatedScrollView != null) {
      // The horizontal offset is forced to 0. The partner's own callback scrolls back to the same
      // offset, which changes nothing, so the echo ends.
      relatedScrollView.scrollTo(0, j);
    }
  }

  public final void setRelatedScrollView(DailyScrollView relatedScrollView) {
    this.relatedScrollView = relatedScrollView;
  }
}
