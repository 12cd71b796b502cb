/*
 * Compound input field that inflates a layout holding two CustomEditText fields plus start and end
 * icons, then configures them from DrawableEditText XML attributes. Every constructor funnels into
 * initView, which checks that all four child views exist, stores them in binding and picks one
 * field as inputView according to isCursorPrimary. getInputView and getText read from that chosen
 * field, so they work only after initView has completed.
 */
package au.com.dortelio.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.ub1;

import res.DimenRes;
import resources.IdRes;
import resources.LayoutRes;
import resources.StyleableRes;

import app.binding.CentreInOutDialogBinding;

import views.ViewFinder;

public final class DrawableEditText extends LinearLayout {
    /**
     * Holds the four inflated children; it is assigned in initView only after all four are found.
     */
    public CentreInOutDialogBinding binding;
    /**
     * The field chosen by isCursorPrimary. The other field still gets the length filter but is
     * otherwise left as the layout declares it.
     */
    public EditText inputView;

    public DrawableEditText(Context context) {
        super(context);
        initView(context, null, 0);
    }

    /**
     * attrs may be null, as from the one-argument constructor; obtainStyledAttributes then yields
     * only the defaults and style values.
     */
    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflated with attachToRoot false and then added explicitly, so the inflated root becomes
        // a child of this layout.
        View inflate = LayoutInflater.from(getContext()).inflate(LayoutRes.layout_drawable_edt, this, false);
        addView(inflate);
        // i holds the ID currently being looked up, so if a lookup returns null the exception at
        // the end names that view's resource.
        int i = IdRes.drawable_input_edt_1;
        CustomEditText mEdtOne = (CustomEditText) ViewFinder.findChildView(i, inflate);
        if (mEdtOne != null) {
            i = IdRes.drawable_input_edt_2;
            CustomEditText mEdtTwo = (CustomEditText) ViewFinder.findChildView(i, inflate);
            if (mEdtTwo != null) {
                i = IdRes.drawable_input_imv_end;
                ImageView mImvEnd = (ImageView) ViewFinder.findChildView(i, inflate);
                if (mImvEnd != null) {
                    i = IdRes.drawable_input_imv_start;
                    ImageView mImvStart = (ImageView) ViewFinder.findChildView(i, inflate);
                    if (mImvStart != null) {
                        // Built only once all four views were found.
                        this.binding = new CentreInOutDialogBinding((LinearLayout) inflate, mEdtOne, mEdtTwo, mImvEnd, mImvStart, 23);
                        TypedArray getTypedArray = context.obtainStyledAttributes(attrs, StyleableRes.DrawableEditText, defStyleAttr, 0);
                        ub1.n("obtainStyledAttributes(...)", getTypedArray);
                        // Each attribute has a default for when it is absent: the
                        // auth_edt_text_size dimension for text size, and -16777216 (0xFF000000,
                        // opaque black) for both text and hint colour.
                        float getTextSize = getTypedArray.getDimension(StyleableRes.DrawableEditText_textSize, getResources().getDimension(DimenRes.auth_edt_text_size));
                        int getTextColor = getTypedArray.getColor(StyleableRes.DrawableEditText_textColor, -16777216);
                        int getHintColor = getTypedArray.getColor(StyleableRes.DrawableEditText_hintColor, -16777216);
                        boolean getIsCursorPrimary = getTypedArray.getBoolean(StyleableRes.DrawableEditText_isCursorPrimary, false);
                        // The default 0 equals InputType.TYPE_NULL.
                        int getInputType = getTypedArray.getInt(StyleableRes.DrawableEditText_android_inputType, 0);
                        CharSequence getText = getTypedArray.getString(StyleableRes.DrawableEditText_text);
                        String stringHint = getTypedArray.getString(StyleableRes.DrawableEditText_textHint);
                        CentreInOutDialogBinding binding;
                        // isCursorPrimary true selects the second field; false or absent selects
                        // the first.
                        if (getIsCursorPrimary) {
                            binding = this.binding;
                            if (binding == null) {
                                ub1.c0("mBinding");
                                throw null;
                            }
                            mEdtOne = (CustomEditText) binding.edtTwo;
                        } else {
                            binding = this.binding;
                            if (binding == null) {
                                ub1.c0("mBinding");
                                throw null;
                            }
                            mEdtOne = (CustomEditText) binding.edtOne;
                        }
                        ub1.l(mEdtOne);
                        setInputView(mEdtOne);
                        // 0 is View.VISIBLE; only the chosen field is made visible here.
                        getInputView().setVisibility(0);
                        getInputView().setInputType(getInputType);
                        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel value
                        // returned by getDimension.
                        getInputView().setTextSize(0, getTextSize);
                        getInputView().setTextColor(getTextColor);
                        getInputView().setHintTextColor(getHintColor);
                        // A hint is set only when no initial text is given; if text is present,
                        // the hint attribute is ignored.
                        if (getText == null || getText.length() == 0) {
                            getInputView().setHint(stringHint);
                        } else {
                            getInputView().setText(getText);
                        }
                        // Resource ID 0 means the attribute is absent, and that icon is then
                        // hidden.
                        int getStartDrawable = getTypedArray.getResourceId(StyleableRes.DrawableEditText_drawableStart, 0);
                        int getEndDrawable = getTypedArray.getResourceId(StyleableRes.DrawableEditText_drawableEnd, 0);
                        // i is reused for the icon padding in pixels, applied to the left and
                        // right of both icons; it no longer refers to a view ID.
                        i = (int) getTypedArray.getDimension(StyleableRes.DrawableEditText_drawablePadding, 0.0f);
                        CentreInOutDialogBinding binding2;
                        if (getStartDrawable > 0) {
                            binding = this.binding;
                            if (binding == null) {
                                ub1.c0("mBinding");
                                throw null;
                            }
                            ((ImageView) binding.imvStart).setVisibility(0);
                            binding = this.binding;
                            if (binding == null) {
                                ub1.c0("mBinding");
                                throw null;
                            }
                            ((ImageView) binding.imvStart).setImageResource(getStartDrawable);
                            binding = this.binding;
                            if (binding == null) {
                                ub1.c0("mBinding");
                                throw null;
                            }
                            ((ImageView) binding.imvStart).setPadding(i, 0, i, 0);
                            // Tinted with the hint colour through MULTIPLY, so both icons follow
                            // hintColor rather than textColor.
                            binding = this.binding;
                            if (binding == null) {
                                ub1.c0("mBinding");
                                throw null;
                            }
                            ((ImageView) binding.imvStart).setColorFilter(getHintColor, PorterDuff.Mode.MULTIPLY);
                        } else {
                            // 8 is View.GONE, so the absent icon takes no space.
                            binding = this.binding;
                            if (binding == null) {
                                ub1.c0("mBinding");
                                throw null;
                            }
                            ((ImageView) binding.imvStart).setVisibility(8);
                        }
                        // The end icon goes through the same steps as the start icon.
                        CentreInOutDialogBinding binding3 = this.binding;
                        if (getEndDrawable > 0) {
                            if (binding3 == null) {
                                ub1.c0("mBinding");
                                throw null;
                            }
                            ((ImageView) binding3.imvEnd).setVisibility(0);
                            binding = this.binding;
                            if (binding == null) {
                                ub1.c0("mBinding");
                                throw null;
                            }
                            ((ImageView) binding.imvEnd).setImageResource(getEndDrawable);
                            binding = this.binding;
                            if (binding == null) {
                                ub1.c0("mBinding");
                                throw null;
                            }
                            ((ImageView) binding.imvEnd).setPadding(i, 0, i, 0);
                            binding = this.binding;
                            if (binding == null) {
                                ub1.c0("mBinding");
                                throw null;
                            }
                            ((ImageView) binding.imvEnd).setColorFilter(getHintColor, PorterDuff.Mode.MULTIPLY);
                        } else if (binding3 != null) {
                            ((ImageView) binding3.imvEnd).setVisibility(8);
                        } else {
                            ub1.c0("mBinding" );
                            throw null;
                        }
                        // android:padding, default 0, is applied on all four sides of this
                        // container, not of the input field.
                        int dp16 = (int) getTypedArray.getDimension(StyleableRes.DrawableEditText_android_padding, 0.0f);
                        setPadding(dp16, dp16, dp16, dp16);
                        // Without android:maxLength the limit is Integer.MAX_VALUE, so length is
                        // effectively unbounded. The same filter array goes to both fields,
                        // whichever one is the input view.
                        InputFilter.LengthFilter[] maxLength = {new InputFilter.LengthFilter(getTypedArray.getInt(StyleableRes.DrawableEditText_android_maxLength, Integer.MAX_VALUE))};
                        binding3 = this.binding;
                        if (binding3 == null) {
                            ub1.c0("mBinding");
                            throw null;
                        }
                        ((CustomEditText) binding3.edtOne).setFilters(maxLength);
                        binding2 = this.binding;
                        if (binding2 == null) {
                            ub1.c0("mBinding");
                            throw null;
                        }
                        ((CustomEditText) binding2.edtTwo).setFilters(maxLength);
                        // Recycled after the last attribute read; the TypedArray must not be used
                        // after this.
                        getTypedArray.recycle();
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with i still holding that view's ID.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public DrawableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public DrawableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Returns the field chosen in initView. If inputView was never set, ub1.c0 is called and throw
     * null follows, so no value is returned.
     */
    public final EditText getInputView() {
        EditText mInputView = this.inputView;
        if (mInputView != null) {
            return mInputView;
        }
        ub1.c0("inputView");
        throw null;
    }

    /**
     * Reads from the chosen field only, so text in the other field is not returned.
     */
    public final String getText() {
        return getInputView().getText().toString();
    }

    public final void setInputView(EditText editText) {
        ub1.o("<set-?>", editText);
        this.inputView = editText;
    }
}
