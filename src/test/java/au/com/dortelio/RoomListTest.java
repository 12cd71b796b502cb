/*
 * Signs a staff member in, collects what the board fetch for centre c1 emits, and checks the room
 * list that the room filters receive.
 */
package au.com.dortelio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.api.ObjectRequest;
import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.entity.UserEntity;

/** The centre's rooms for the room filters (RoomListLoader through CommunityService.fetchBoards). */
@RunWith(RobolectricTestRunner.class)
public class RoomListTest {
    @Test
    @SuppressWarnings("unchecked")
    public void putsAllBeforeTheRooms() throws Exception {
        UserEntity staff = TestServer.signIn("alice@wattlegrove.example", "staff-pass-1");
        List<Object> out = TestServer.collect(TestServer.app().communityService(0)
                .fetchBoards("c1", staff.getId(), staff.getToken(), true));
        // The list is the payload of the second emitted item; the first item is not examined here.
        List<RoomModel> rooms = (List<RoomModel>) ((ObjectRequest) out.get(1)).payload;
        // Three entries in all: the "All" choice comes first, with an empty id, and two rooms
        // follow it, Joeys first.
        assertEquals(3, rooms.size());
        assertEquals("All", rooms.get(0).name);
        assertEquals("", rooms.get(0).id);
        assertEquals("Joeys", rooms.get(1).name);
    }
}
