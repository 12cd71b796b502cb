package au.com.dortelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.api.EmptyRequest;
import app.api.IdNameRequest;
import app.api.ObjectRequest;
import app.report.state.LoadingState;
import app.res.StringRes;
import app.sync.RoomService;
import au.com.dortelio.entity.UserEntity;

/** The staff's daily information of a room (ParseReportList through RoomService.bookRoom). */
@RunWith(RobolectricTestRunner.class)
public class DailyInfoTest {
    @Test
    public void listsTheRoomsChildren() throws Exception {
        UserEntity staff = TestServer.signIn("alice@wattlegrove.example", "staff-pass-1");
        RoomService rooms = TestServer.app().roomService();
        List<Object> out = TestServer.collect(rooms.bookRoom("c1", staff.getId(), staff.getToken(), "r1", true));
        assertTrue(out.get(0) instanceof EmptyRequest);
        LoadingState list = (LoadingState) ((ObjectRequest) out.get(1)).payload;
        assertEquals(2, list.items.size());
        assertTrue(list.isUpdate);
    }

    @Test
    public void anExpiredSessionIsAnInvalidUser() throws Exception {
        RoomService rooms = TestServer.app().roomService();
        List<Object> out = TestServer.collect(rooms.bookRoom("c1", "s1", "expired", "r1", false));
        assertEquals(Integer.valueOf(StringRes.invalid_user), ((IdNameRequest) out.get(1)).key);
        assertEquals(2, out.size());
    }
}
