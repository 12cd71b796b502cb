package au.com.dortelio.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The reply every endpoint shares: an id, a result word such as "added" or "recorded", and a
 * message. The entities extend it; their JSON keys are the field names in lower case. The same
 * shape also serves as a checkable, expandable group in lists; those fields are transient, so
 * Gson neither reads nor writes them.
 */
public class BaseEntity {
    private String id;
    private String result;
    private String message;
    private transient String groupTitle;
    private transient boolean checked;
    private transient boolean initiallyExpanded;
    private transient List<Object> childList = new ArrayList<>();

    public BaseEntity() {
    }

    public BaseEntity(boolean initiallyExpanded) {
        this.initiallyExpanded = initiallyExpanded;
    }

    // Bit 1 of mask drops initiallyExpanded to its default false; marker is unused.
    public BaseEntity(boolean initiallyExpanded, int mask, Object marker) {
        this((mask & 1) == 0 && initiallyExpanded);
    }

    public BaseEntity(String groupTitle, boolean checked) {
        this.groupTitle = groupTitle;
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isInitiallyExpanded() {
        return initiallyExpanded;
    }

    public List<Object> getChildList() {
        return childList;
    }

    /**
     * A point in time sent as an object, e.g. {"date": "2024-05-01T09:15:00Z"}.
     */
    public class DateEntity {
        public Date date;

        public DateEntity(long time) {
            this.date = new Date(time);
        }
    }
}
