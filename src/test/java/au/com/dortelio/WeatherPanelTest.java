package au.com.dortelio;

import static au.com.dortelio.TestSteps.staff;
import static au.com.dortelio.TestSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ObjectRequest;
import au.com.dortelio.domain.model.InfoModel;
import au.com.dortelio.ui.publicmode.PublicModeActivity;
import au.com.dortelio.ui.publicmode.PublicModeHomeFragment;
import au.com.dortelio.ui.view.SignatureView;
import databinding.PublicModeHomeBinding;

/** J12: the UV / weather panel's data, through the repository NorvoNexFragment reads; the responsible person's sign-in at the kiosk. */
@RunWith(RobolectricTestRunner.class)
public class WeatherPanelTest {
    @Test
    public void loadsTheCentresUvIndex() throws Exception {
        List<Object> out = TestServer.collect(TestServer.app().reportService(0).fetchList("c1", "Brisbane"));
        InfoModel info = (InfoModel) ((ObjectRequest) out.get(0)).payload;
        assertEquals("UV index", info.name);
        assertEquals("High", info.title);
    }

    /** Sam signs in as the responsible person at the kiosk with PIN and signature; the dialog closes and the kiosk names Sam. */
    @Test
    public void staffSignInAsResponsiblePersonAtTheKiosk() throws Exception {
        staff();
        PublicModeActivity kiosk = Robolectric.buildActivity(PublicModeActivity.class).setup().get();
        PublicModeHomeFragment home = (PublicModeHomeFragment) kiosk.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = ((PublicModeHomeBinding) home.binding).recyclerHome;
        rpWait(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The kiosk's grid shows its tiles; the responsible person's opens the sign-in dialog.
        TestSteps.layout(kiosk);
        assertTrue(list.getChildCount() > 0);
        assertTrue(MainShellTest.clickRow(list, kiosk.getString(R.string.responsible_person)));
        Dialog dialog = home.alertDialog;
        ((SignatureView) dialog.findViewById(R.id.check_in_signature_view)).getSignaturePad().setSignatureBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        ((EditText) dialog.findViewById(R.id.pin_edt)).setText("4321");
        ((CheckBox) dialog.findViewById(R.id.check_in_cb_confirm)).setChecked(true);
        // The dialog laid out as on a device (the signature is drawn at the pad's size).
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        dialog.findViewById(R.id.btn_ok).performClick();
        TextView panel = ((PublicModeHomeBinding) home.binding).tvUvNew;
        rpWait(() -> !dialog.isShowing() && panel.getText().toString().contains("Sam Brooks"));
        assertTrue(panel.getText().toString(), !dialog.isShowing() && panel.getText().toString().contains("Sam Brooks"));
    }

    private static void rpWait(BooleanSupplier done) throws InterruptedException {
        until(done);
    }
}
