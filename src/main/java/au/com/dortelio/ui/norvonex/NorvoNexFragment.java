package au.com.dortelio.ui.norvonex;

import binding.FragmentResponsivePersonBinding;
import app.binding.ToolbarBinding;
import app.convert.AppPreferences;
import app.listing.CreationExtrasProvider;
import app.listing.ViewModelFactoryLambda;
import app.listing.ViewModelStoreProvider;
import app.publicmode.FragmentSupplier;
import app.report.daily.StoreSupplier;
import norvonex.NorvoNexFragmentBase;
import norvonex.NorvoNexObserver;
import app.norvonex.NorvoNexCollector;
import app.norvonex.NorvoNexHCollector;
import app.shimmer.wrap.JsonBuilderUtil;
import app.view.ViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelLazy;

import au.com.dortelio.domain.model.InfoModel;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import text.StringUtils;

import res.AppColors;
import res.IdRes;
import res.LayoutRes;

import theme.ThemeHelper;

import androidx.core.content.ContextCompat;

import views.ViewFinder;

import utils.ContextUtils;

import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import reflection.Reflection;

public final class NorvoNexFragment extends NorvoNexFragmentBase<FragmentResponsivePersonBinding> {

    public static final int REQUEST_NONE = 0;
    public final ViewModelLazy viewModel;

    /**
     * A single owner lazy is shared by the store, extras and factory providers, so all three
     * resolve against the same owner.
     */
    public NorvoNexFragment() {
        FragmentSupplier ownerSupplier = new FragmentSupplier(12, this);
        LazyThreadSafetyMode[] modes = LazyThreadSafetyMode.values();
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreSupplier(ownerSupplier, 7));
        viewModel = ContextUtils.createViewModelLazy(this, Reflection.kotlinClass(ResponsiveViewModel.class), new ViewModelStoreProvider(ownerLazy, 6), new CreationExtrasProvider(ownerLazy, 6), new ViewModelFactoryLambda(this, ownerLazy, 6));
    }

    @Override
    public final void initObservers() {
        // This is tied to the view lifecycle, so observation ends when the view is destroyed even
        // if the fragment survives.
        com.bumptech.glide.d_2.e(((ResponsiveViewModel) viewModel.getValue()).alertState).observe(getViewLifecycleOwner(), new NorvoNexObserver(this, 0));
        com.bumptech.glide.d_2.e(((ResponsiveViewModel) viewModel.getValue()).uvState).observe(getViewLifecycleOwner(), new NorvoNexObserver(this, 1));
    }

    @Override
    public final void initViews() {
        boolean z=false;
        boolean isNewUi = false;
        boolean isTimeline = false;
        // With no arguments, both flags stay false, which means the old layout and no timeline
        // styling. Inside this branch, requireArguments cannot fail.
        if (getArguments() != null) {
             isNewUi = requireArguments().getBoolean("IS_NEW_UI", false);
             isTimeline = requireArguments().getBoolean("BUNDLE_IS_TIMELINE", false);
        }
        // In the new UI, only the old layout is hidden. The user-type and timeline handling below
        // does not run.
        if (isNewUi) {
            ((FragmentResponsivePersonBinding) this.binding).norvoNexLlOld.setVisibility(View.GONE);
        }
        else {
            ((FragmentResponsivePersonBinding) this.binding).norvoNexLlNew.setVisibility(8);

            String i = AppPreferences.sharedPreferences != null ? AppPreferences.sharedPreferences.getString("pref_user_type", "") : null;

            // A missing preferences object or an empty user type counts the same as "parent".
            boolean j = (i == null ? "" : i).length() == 0 || StringUtils.isEqual(i == null ? "" : i, "parent", true);

            // Parents lose the first UV text and separator, and other users lose the second pair.
            // So in the old layout, exactly one pair stays visible.
            if (j) {
                ((FragmentResponsivePersonBinding) this.binding).norvoNexTvUv.setVisibility(8);
                ((FragmentResponsivePersonBinding) this.binding).norvoNexViewSep.setVisibility(8);
            } else {
                ((FragmentResponsivePersonBinding) this.binding).norvoNexTvUv2.setVisibility(8);
                ((FragmentResponsivePersonBinding) this.binding).norvoNexViewSep2.setVisibility(8);
            }
            // This recolours for timeline use. Gravity 8388611 is Gravity.START, which aligns the
            // second UV text to the start edge.
            if (isTimeline) {

                Object lock = ThemeHelper.lock;
                int color = ContextCompat.getColor(this.getBaseActivity(), AppColors.colorPrimary);
                ((FragmentResponsivePersonBinding) this.binding).norvoNexTvName1.setTextColor(color);
                int c = ContextCompat.getColor(this.getBaseActivity(), AppColors.colorPrimary);
                ((FragmentResponsivePersonBinding) this.binding).norvoNexLbDuty.setTextColor(c);
                int a = ContextCompat.getColor(this.getBaseActivity(), AppColors.item_list_content);
                ((FragmentResponsivePersonBinding) this.binding).norvoNexTvUv2.setTextColor(a);
                int d0 = ContextCompat.getColor(this.getBaseActivity(), AppColors.grey_bg);
                ((FragmentResponsivePersonBinding) this.binding).norvoNexViewSep2.setBackgroundColor(d0);
                ((FragmentResponsivePersonBinding) this.binding).norvoNexTvUv2.setGravity(8388611);
            }
        }


        String userId = oi_2.I();
        // An empty value skips the info fetch and hides the UV alert views at once.
        z = userId.length() > 0;

        if (z) {
            ResponsiveViewModel value = (ResponsiveViewModel) viewModel.getValue();
            String schoolId = oi_2.J();
            com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(value.infoRepository.fetchList(schoolId, userId), new NorvoNexHCollector(value, null)), com.bumptech.glide.e_2.U(value));
        }
        else {
            showUvAlert(null);
        }
        // This runs in both branches, so the UV status is always requested, whether or not the
        // info fetch was made.
        loadUvStatus();
    }

    /**
     * All three values are fetched on every call, so repeat calls pick up any changes. The
     * argument order must follow fetchPair's parameters.
     */
    public final void loadUvStatus() {
        ResponsiveViewModel value = (ResponsiveViewModel) viewModel.getValue();
        String schoolId = oi_2.Y();
        String currentPersonId = oi_2.W();
        String schoolCode = oi_2.J();
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(value.repository.fetchPair(schoolId, currentPersonId, schoolCode), new NorvoNexCollector(value, null)), com.bumptech.glide.e_2.U(value));
    }

    /**
     * A null model hides every UV alert view. A non-null model shows them with the same text.
     */
    public final void showUvAlert(InfoModel model) {
        // This makes both old-layout UV texts visible, which undoes the per-user-type hiding done
        // in initViews.
        if (model != null) {
            ((FragmentResponsivePersonBinding) this.binding).norvoNexTvUv.setVisibility(0);
            ((FragmentResponsivePersonBinding) this.binding).norvoNexTvUv2.setVisibility(0);
            ((FragmentResponsivePersonBinding) this.binding).norvoNexTvUvNew.setVisibility(0);
            ((FragmentResponsivePersonBinding) this.binding).norvoNexViewSepNew.setVisibility(0);
            // One string is built and set on all three text views, so the old and new layouts
            // always agree.
            String alert = JsonBuilderUtil.format(new Object[]{model.message}, 1, "UV Alert: %s", "format(format, *args)");
            ((FragmentResponsivePersonBinding) this.binding).norvoNexTvUv.setText(alert);
            ((FragmentResponsivePersonBinding) this.binding).norvoNexTvUv2.setText(alert);
            ((FragmentResponsivePersonBinding) this.binding).norvoNexTvUvNew.setText(alert);
        }
        else {
            // Visibility 8 is GONE, so the hidden views take no space.
            ub1.l(this.binding);
            ((FragmentResponsivePersonBinding) this.binding).norvoNexTvUv.setVisibility(8);
            ub1.l(this.binding);
            ((FragmentResponsivePersonBinding) this.binding).norvoNexTvUv2.setVisibility(8);
            ub1.l(this.binding);
            ((FragmentResponsivePersonBinding) this.binding).norvoNexTvUvNew.setVisibility(8);
            ub1.l(this.binding);
            ((FragmentResponsivePersonBinding) this.binding).norvoNexViewSepNew.setVisibility(8);
        }
    }

    @Override
    public final ViewProvider inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ub1.o("inflater", layoutInflater);
        // The parent is passed only for layout parameters. Passing false leaves attaching the view
        // to the fragment machinery.
        View view = layoutInflater.inflate(LayoutRes.fragment_responsive_person, viewGroup, false);
        int o = IdRes.layout_toolbar;
        View toolbar = ViewFinder.findChildViewById(o, view);
        if (toolbar != null) {
            ToolbarBinding.bind(toolbar);

            o = IdRes.responsive_person_imv_avatar;
            CircularImageView imageView = (CircularImageView) ViewFinder.findChildViewById(o, view);
            if (imageView != null) {
                o = IdRes.responsive_person_imv_avatar_new;
                CircularImageView imageView2 = (CircularImageView) ViewFinder.findChildViewById(o, view);
                if (imageView2 != null) {
                    o = IdRes.responsive_person_lb_duty;
                    CustomTextView responsive_person_lb_duty = (CustomTextView) ViewFinder.findChildViewById(o, view);
                    if (responsive_person_lb_duty != null) {
                        o = IdRes.responsive_person_ll_new;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(o, view);
                        if (relativeLayout != null) {

                            o = IdRes.responsive_person_ll_old;

                            LinearLayout responsive_imv_person_tv_name_ll = (LinearLayout) ViewFinder.findChildViewById(o, view);

                            if (responsive_imv_person_tv_name_ll != null) {
                                o = IdRes.responsive_person_tv_name1;
                                CustomTextView person_name = (CustomTextView) ViewFinder.findChildViewById(o, view);

                                if (person_name != null) {

                                    o = IdRes.responsive_person_tv_name2;
                                    CustomTextView person_name_2 = (CustomTextView) ViewFinder.findChildViewById(o, view);
                                    if (person_name_2 != null) {

                                        o = IdRes.responsive_person_tv_position_title1;
                                        CustomTextView responsive_person_tv_position_title_1 = (CustomTextView) ViewFinder.findChildViewById(o, view);
                                        if (responsive_person_tv_position_title_1 != null) {

                                            o = IdRes.responsive_person_tv_position_title2;
                                            CustomTextView responsive_person_tv_position_title_2 = (CustomTextView) ViewFinder.findChildViewById(o, view);
                                            if (responsive_person_tv_position_title_2 != null) {

                                                o = IdRes.responsive_person_tv_uv;
                                                CustomTextView tv_uv = (CustomTextView) ViewFinder.findChildViewById(o, view);
                                                if (tv_uv != null) {

                                                    o = IdRes.responsive_person_tv_uv2;
                                                    CustomTextView tv_uv2 = (CustomTextView) ViewFinder.findChildViewById(o, view);
                                                    if (tv_uv2 != null) {

                                                        o = IdRes.responsive_person_tv_uv_new;
                                                        CustomTextView responsive_person_tv_uv_new = (CustomTextView) ViewFinder.findChildViewById(o, view);
                                                        if (responsive_person_tv_uv_new != null) {

                                                            o = IdRes.responsive_person_view_sep;
                                                            View responsive_person_view_sep = ViewFinder.findChildViewById(o, view);
                                                            if (responsive_person_view_sep != null) {

                                                                o = IdRes.responsive_person_view_sep2;
                                                                View responsive_person_view_sep2 = ViewFinder.findChildViewById(o, view);
                                                                if (responsive_person_view_sep2 != null) {

                                                                    o = IdRes.responsive_person_view_sep_new;
                                                                    View responsive_person_view_sep_new = ViewFinder.findChildViewById(o, view);
                                                                    if (responsive_person_view_sep_new != null) {
                                                                        return new FragmentResponsivePersonBinding((LinearLayout) view, imageView, imageView2, responsive_person_lb_duty, relativeLayout, responsive_imv_person_tv_name_ll, person_name, person_name_2, responsive_person_tv_position_title_1, responsive_person_tv_position_title_2, tv_uv, tv_uv2, responsive_person_tv_uv_new, responsive_person_view_sep, responsive_person_view_sep2, responsive_person_view_sep_new);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // o holds the ID of the first view that was not found, so the message names the missing
        // view. The root is later cast to LinearLayout.
        String name = view.getResources().getResourceName(o);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
