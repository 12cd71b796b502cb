/*
 * Loads one buy-swap-sell item by signing in through TestServer, calling reportService(11).submit
 * with the user's id, token and the item id sw1, and collecting every value the call emits; the
 * item arrives as the payload of the second collected value, an ObjectRequest holding a
 * MarketModel.
 */
package au.com.dortelio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.api.ObjectRequest;
import au.com.dortelio.domain.model.MarketModel;
import au.com.dortelio.entity.UserEntity;

/** A buy-swap-sell item's details, loaded as MarketItemDetailActivity.loadItem asks for them. */
@RunWith(RobolectricTestRunner.class)
public class MarketItemTest {
    @Test
    public void loadsTheItem() throws Exception {
        UserEntity parent = TestServer.signIn("ben@family.example", "parent-pass-1");
        List<Object> out = TestServer.collect(TestServer.app().reportService(11)
                .submit(parent.getId(), parent.getToken(), "sw1"));
        // Index 1 is the second collected value; the cast fails if it is not an ObjectRequest
        // holding a MarketModel.
        MarketModel item = (MarketModel) ((ObjectRequest) out.get(1)).payload;
        assertEquals("Balance bike", item.title);
        assertEquals("Priya Shah", item.sellerName);
    }
}
