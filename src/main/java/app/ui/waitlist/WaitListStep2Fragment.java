package app.ui.waitlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import app.binding.WaitListStep2Binding;
import app.ui.common.BaseFragment;
import app.view.ViewProvider;
import au.com.dortelio.R;

/**
 * The wait list's second step: the first child's name, surname, age, gender and days, and a
 * second child's in a block the add button shows. Step2ClickListener checks them and opens step 3
 * with the model received from step 1 in the arguments.
 */
public final class WaitListStep2Fragment extends BaseFragment<WaitListStep2Binding> {

    public static final int DEFAULT_INDEX = 0;
    // Each child's day boxes, Monday to Friday.
    public List<CheckBox> cbDays1;
    public List<CheckBox> cbDays2;

    @Override
    public ViewProvider inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        return WaitListStep2Binding.bind(inflater.inflate(R.layout.fragment_wait_list_step_2, parent, false));
    }

    @Override
    public void initViews() {
        WaitListStep2Binding binding = getBinding();
        View root = binding.getView();
        cbDays1 = days(root, R.id.wait_list_step_2_cb_day_mon_1, R.id.wait_list_step_2_cb_day_tue_1,
                R.id.wait_list_step_2_cb_day_wed_1, R.id.wait_list_step_2_cb_day_thu_1, R.id.wait_list_step_2_cb_day_fri_1);
        cbDays2 = days(root, R.id.wait_list_step_2_cb_day_mon_2, R.id.wait_list_step_2_cb_day_tue_2,
                R.id.wait_list_step_2_cb_day_wed_2, R.id.wait_list_step_2_cb_day_thu_2, R.id.wait_list_step_2_cb_day_fri_2);
        // Age and gender of each child
        fill(binding.spinner1, R.array.waitListChildAge);
        fill(binding.spinner2, R.array.waitListChildGender);
        fill(binding.spinner3, R.array.waitListChildAge);
        fill(binding.spinner4, R.array.waitListChildGender);
        // The second child's block starts hidden; the add button shows it.
        binding.childTwoContainer.setVisibility(View.GONE);
        binding.addChildButton.setText(R.string.add_another_child);
        binding.addChildButton.setOnClickListener(new Step2ClickListener(this, 0));
        root.findViewById(R.id.wait_list_step_2_btn_next).setOnClickListener(new Step2ClickListener(this, 1));
    }

    private static List<CheckBox> days(View root, int... ids) {
        List<CheckBox> boxes = new ArrayList<>();
        for (int id : ids) {
            boxes.add((CheckBox) root.findViewById(id));
        }
        return boxes;
    }

    private void fill(Spinner spinner, int arrayRes) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getBaseActivity(), R.layout.item_spn_input_style, getResources().getStringArray(arrayRes));
        adapter.setDropDownViewResource(R.layout.item_spn_daily);
        spinner.setAdapter(adapter);
    }

    @Override
    public void setupToolbarButtons() {
        super.setupToolbarButtons();
        getToolbarBinding().titleText.setText(R.string.title_step_2);
        getToolbarBinding().backButton.setImageResource(R.drawable.ic_action_back);
    }
}
