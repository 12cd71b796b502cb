package app.norrotia.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import au.com.dortelio.domain.model.BaseModel;
import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.domain.model.UserModel;

import java.util.List;

/**
 * Spinner over children, users or plain texts: each row shows the item's name (the text itself for
 * a string), in textColor when one is set.
 */
public final class DailySpinnerAdapter extends ArrayAdapter<Object> {
    // A colour resource for the row text; 0 keeps the layout's colour.
    public int textColor;
    // The list shown, as given; the screens that read it back gave children (UserModel).
    public final List<UserModel> items;

    public DailySpinnerAdapter(int layoutRes, Context context, List items) {
        super(context, layoutRes, items);
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind((TextView) super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind((TextView) super.getDropDownView(position, convertView, parent), position);
    }

    private TextView bind(TextView row, int position) {
        Object item = getItem(position);
        if (item instanceof UserModel) {
            row.setText(((UserModel) item).name);
        } else if (item instanceof RoomModel) {
            row.setText(((RoomModel) item).name);
        } else if (item instanceof BaseModel) {
            row.setText(((BaseModel) item).name);
        } else {
            row.setText(String.valueOf(item));
        }
        if (textColor != 0) {
            row.setTextColor(ContextCompat.getColor(getContext(), textColor));
        }
        return row;
    }
}
