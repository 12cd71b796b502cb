package au.com.dortelio;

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
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ObjectRequest;
import app.publicmode.PublicModeHomeClickListener;
import app.ui.common.BaseAdapter2;
import app.ui.helper.UiHelper;
import au.com.dortelio.domain.model.InfoModel;
import au.com.dortelio.domain.model.PublicModeListModel;
import au.com.dortelio.entity.UserEntity;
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
        UserEntity alice = TestServer.signIn("alice@wattlegrove.example", "staff-pass-1");
        alice.setPassword("staff-pass-1");
        UiHelper.saveUserPrefs(alice);
        PublicModeActivity kiosk = Robolectric.buildActivity(PublicModeActivity.class).setup().get();
        PublicModeHomeFragment home = (PublicModeHomeFragment) kiosk.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = ((PublicModeHomeBinding) home.binding).recyclerHome;
        rpWait(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (Object entry : ((BaseAdapter2) list.getAdapter()).items) {
            if (((PublicModeListModel) entry).title == R.string.responsible_person) new PublicModeHomeClickListener(home).onItemAction(0, list, entry);
        }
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
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
