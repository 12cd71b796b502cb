package app.publicmode;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;

import au.com.dortelio.R;
import databinding.VisitorSignInBinding;
import app.dialog.DialogHelper;
import app.attendancedetail.coroutine.SpinnerItemListener;

import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.publicmode.VisitorSignInFragment;

import app.ui.common.StateObserver;

import com.google.android.gms.internal.ads.ub1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class VisitorSignInAdapterHandler extends StateObserver {
    public final int type;
    public final VisitorSignInFragment fragment;

    public VisitorSignInAdapterHandler(VisitorSignInFragment fragment, int type) {
        super(fragment);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onGenericError(Object p) {
        // Type 0 handles the regular-visitor list; any other type handles the sign-in result.
        int type = this.type;
        VisitorSignInFragment fragment = this.fragment;
        
        switch (type) {
            case 0:
            {
                List list = (List) p;
                super.onGenericError(list);
                
                Collection collection = (Collection) list;
                // A null or empty list hides both the container and the spinner.
                boolean isEmpty = (collection == null || collection.isEmpty());
                if (isEmpty) {
                    VisitorSignInBinding binding = (VisitorSignInBinding) fragment.binding;
                    ub1.l(binding);
                    binding.regularVisitorsContainer.setVisibility(View.GONE);
                    VisitorSignInBinding binding2 = (VisitorSignInBinding) fragment.binding;
                    ub1.l(binding2);
                    binding2.spnRegularVisitors.setVisibility(View.GONE);
                } else {
                    ArrayList<String> list2 = new ArrayList<>();
                    // The "--" placeholder sits at position 0, so spinner positions run one ahead
                    // of indices in list, which the listener receives unshifted.
                    list2.add("--");
                    
                    for (UserModel model : (List<UserModel>) list) {
                        list2.add(model.displayName);
                    }
                    
                    BaseActivity activity = fragment.getBaseActivity();
                    VisitorSignInBinding binding3 = (VisitorSignInBinding) fragment.binding;
                    ub1.l(binding3);
                    Spinner spnRegularVisitors = binding3.spnRegularVisitors;
                    ub1.n("spnRegularVisitors", spnRegularVisitors);
                    
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(
                        activity, 
                        R.layout.item_spn_belvelix, 
                        list2
                    );
                    spnRegularVisitors.setAdapter(adapter);
                    
                    Drawable background = spnRegularVisitors.getBackground();
                    ub1.n("getBackground(...)", background);
                    int colorPrimary = ContextCompat.getColor(activity, R.color.colorPrimary);
                    // The spinner's background is tinted with the primary colour.
                    DialogHelper.tint(background, colorPrimary);
                    
                    VisitorSignInBinding binding4 = (VisitorSignInBinding) fragment.binding;
                    ub1.l(binding4);
                    SpinnerItemListener listener = new SpinnerItemListener(3, list, fragment);
                    binding4.spnRegularVisitors.setOnItemSelectedListener(listener);
                }
                break;
            }
            default:
            {
                BaseEntity entity = (BaseEntity) p;
                super.onGenericError(entity);
                
                if (entity != null) {
                    String result = entity.getResult();
                    // Only a result that passes the check against "visitor_successfully_logged"
                    // gets a message; any other result leaves resId at 0.
                    int resId = ub1.b(result, "visitor_successfully_logged") 
                        ? R.string.attendance_visitor_signed_in
                        : 0;
                    
                    // The confirmation is shown before the screen hides the keyboard and finishes;
                    // otherwise nothing happens here.
                    boolean shouldNavigate = (resId != 0);
                    if (shouldNavigate) {
                        fragment.showErrorRes(resId);
                        fragment.getBaseActivity().hideKeyboardAndFinish();
                    }
                }
                break;
            }
        }
    }
}
