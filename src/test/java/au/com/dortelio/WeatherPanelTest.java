package au.com.dortelio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.api.ObjectRequest;
import au.com.dortelio.domain.model.InfoModel;

/** J12: the UV / weather panel's data, through the repository NorvoNexFragment reads. */
@RunWith(RobolectricTestRunner.class)
public class WeatherPanelTest {
    @Test
    public void loadsTheCentresUvIndex() throws Exception {
        List<Object> out = TestServer.collect(TestServer.app().reportService(0).fetchList("c1", "Brisbane"));
        InfoModel info = (InfoModel) ((ObjectRequest) out.get(0)).payload;
        assertEquals("UV index", info.name);
        assertEquals("High", info.title);
    }
}
