package au.com.dortelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.api.IdNameRequest;
import app.api.ObjectRequest;
import app.sync.ReportService;
import au.com.dortelio.domain.model.InjuryModel;
import au.com.dortelio.entity.UserEntity;

/** An incident report opened for editing (InjuryLoader through ReportService, as GalneZaViewModel asks). */
@RunWith(RobolectricTestRunner.class)
public class IncidentReportTest {
    @Test
    public void loadsTheReport() throws Exception {
        UserEntity staff = TestServer.signIn("alice@wattlegrove.example", "staff-pass-1");
        ReportService reports = TestServer.app().reportService(0);
        List<Object> out = TestServer.collect(reports.fetchItems("c1", staff.getId(), staff.getToken(), "in1"));
        InjuryModel injury = (InjuryModel) ((ObjectRequest) out.get(1)).payload;
        assertEquals("in1", injury.id);
        assertEquals("Alice Nguyen", injury.staffName);
    }

    @Test
    public void anUnknownReportIsAnError() throws Exception {
        UserEntity staff = TestServer.signIn("alice@wattlegrove.example", "staff-pass-1");
        ReportService reports = TestServer.app().reportService(0);
        List<Object> out = TestServer.collect(reports.fetchItems("c1", staff.getId(), staff.getToken(), "nope"));
        IdNameRequest error = (IdNameRequest) out.get(1);
        assertFalse(error.label.isEmpty());
    }
}
