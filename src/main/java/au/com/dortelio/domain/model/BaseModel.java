package au.com.dortelio.domain.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every list row the screens show. A plain BaseModel is a header, a popup option or an
 * expandable section holding its children; the models extend it with their own fields.
 * Parcelling writes the class name and the object as JSON, so subclasses need no parcel code of
 * their own: Parcel finds this CREATOR through any subclass.
 */
public class BaseModel implements Parcelable {
    private static final Gson GSON = new Gson();

    public static final Parcelable.Creator<BaseModel> CREATOR = new Parcelable.Creator<BaseModel>() {
        @Override
        public BaseModel createFromParcel(Parcel parcel) {
            String type = parcel.readString();
            String json = parcel.readString();
            try {
                return (BaseModel) GSON.fromJson(json, Class.forName(type));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public BaseModel[] newArray(int size) {
            return new BaseModel[size];
        }
    };

    // Row state, not data: transient, so Gson leaves it out and a model may declare a field of
    // the same name.
    public transient String name = "";
    public transient String title = "";
    // A string resource for the title; 0 when the title is text.
    public transient int titleRes;
    public transient boolean selected;
    public transient boolean isSelected;
    public transient boolean isHeader;
    public transient boolean isNew;
    public transient boolean useFullName;
    public transient boolean initiallyExpanded;
    public transient List<Object> childList = new ArrayList<>();

    public BaseModel() {
    }

    // A popup or spinner row; a header row only labels the rows after it.
    public BaseModel(String name, boolean isHeader) {
        this.name = name;
        this.isHeader = isHeader;
    }

    // A group of rows under a header name.
    public BaseModel(String name, List<? extends BaseModel> child) {
        this.name = name;
        this.title = name;
        this.childList = (List<Object>) (List<?>) child;
    }

    public BaseModel(int titleRes, List<?> child, boolean initiallyExpanded) {
        this("", titleRes, child, initiallyExpanded);
    }

    public BaseModel(String title, int titleRes, List<?> child, boolean initiallyExpanded) {
        this.title = title;
        this.titleRes = titleRes;
        this.childList = (List<Object>) child;
        this.initiallyExpanded = initiallyExpanded;
    }

    // The title text, else the title resource, else the name.
    public String getHeaderText(Context context) {
        if (title != null && !title.isEmpty()) {
            return title;
        }
        return titleRes != 0 ? context.getString(titleRes) : name;
    }

    public String getDisplayName(Context context) {
        return getHeaderText(context);
    }

    public void setItems(String id, List<?> items) {
        this.childList = (List<Object>) items;
    }

    public List<Object> getChildList() {
        return childList;
    }

    public boolean isInitiallyExpanded() {
        return initiallyExpanded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getClass().getName());
        parcel.writeString(GSON.toJson(this));
    }
}
