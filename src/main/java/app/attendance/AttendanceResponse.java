package app.attendance;

import java.util.List;

/**
 * A loaded page of report rows, as the report screens' list observers receive it.
 */
public final class AttendanceResponse {
    public final List items;

    public AttendanceResponse(List items) {
        this.items = items;
    }
}
