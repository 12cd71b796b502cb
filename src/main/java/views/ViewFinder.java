package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import java.math.BigDecimal;

/**
 * Static helpers the bindings and adapters share. Every find method looks the id up among the
 * root's descendants (not the root itself) and returns null when no view has it.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findChildViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    /**
     * For bind methods: the view with this id, or a NullPointerException naming the id's resource
     * when the layout lacks it.
     */
    public static View require(int id, View root) {
        View view = findChildViewById(id, root);
        if (view == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    public static View find(int id, View root) {
        return findChildViewById(id, root);
    }

    public static View findById(int id, View root) {
        return findChildViewById(id, root);
    }

    public static View findChild(int id, View root) {
        return findChildViewById(id, root);
    }

    public static View findChildView(int id, View root) {
        return findChildViewById(id, root);
    }

    public static View findView(int id, View root) {
        return findChildViewById(id, root);
    }

    public static View findViewById(int id, View root) {
        return findChildViewById(id, root);
    }

    /**
     * Amounts are kept as text on the report models. Null, blank or unparsable text counts as 0.
     */
    public static double toDouble(String value) {
        if (value == null) {
            return 0.0d;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0.0d;
        }
    }

    public static double parseDouble(String value) {
        return toDouble(value);
    }

    public static double parseNumber(String value) {
        return toDouble(value);
    }

    public static double toMealCount(String value) {
        return toDouble(value);
    }

    // Whole amounts are written without a fraction, so 2.0 becomes "2" and 1.5 stays "1.5".
    public static String formatNumber(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
