/*
 * Handles a value delivered to the visitor sign-out fragment in one of two modes. In mode 0 it
 * wraps the visitor list in a new CasualDetailAdapter and attaches it to the fragment's
 * RecyclerView. In any other mode it reads a BaseEntity result and may show a message and close
 * the screen. Both paths pass the value to the superclass first and do nothing more when it is
 * null.
 */
package app.publicmode;

import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.publicmode.VisitorSignOuFragment;

import databinding.VisitorSignOutBinding;
import app.casual.CasualDetailAdapter;
import app.ui.common.StateObserver;
import res.StringRes;
import app.view.ViewProvider;

import com.google.android.gms.internal.ads.ub1;

import java.util.List;

public final class VisitorSignOutObserver extends StateObserver {

  // 0 observes the visitor list, any other value the sign-out result.
  public final int mode;
  public final VisitorSignOuFragment fragment;

  public VisitorSignOutObserver(VisitorSignOuFragment fragment, int mode) {
    super(fragment);
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void onGenericError(Object value) {
    switch (mode) {
      case 0: {
        List visitors = (List) value;
        super.onGenericError(visitors);
        if (visitors != null) {
          int companion = VisitorSignOuFragment.RV_ITEM_ANIM_DURATION;
          BaseActivity activity = fragment.getBaseActivity();
          // The adapter is kept on the fragment as well as set on the list, and each new list
          // replaces it.
          fragment.adapter = new CasualDetailAdapter(1, activity, visitors);
          ViewProvider binding = fragment.binding;
          ub1.l(binding);
          ((VisitorSignOutBinding) binding).recyclerView.setAdapter(fragment.adapter);
        }
        return;
      }
      default: {
        BaseEntity entity = (BaseEntity) value;
        super.onGenericError(entity);
        if (entity != null) {
          // When ub1.b holds for the result and "visitor_successfully_logged", the signed-out
          // string is chosen; otherwise messageRes stays 0, so no message is shown and the screen
          // stays open.
          final int messageRes =
              ub1.b(entity.getResult(), "visitor_successfully_logged") ? StringRes.attendance_visitor_signed_out
                  : 0;
          if (messageRes != 0) {
            fragment.showErrorRes(messageRes);
            fragment.getBaseActivity().hideKeyboardAndFinish();
          }
        }
        return;
      }
    }
  }
}
