/*
 * Supplies a ViewPager2 with one fragment per list element. The type field chooses the page kind:
 * MedicationFragment pages, each carrying a MedicationModel, or RosterFragment pages, each
 * carrying a RosterModel. The list, manager and type are fixed at construction and read by
 * getItemCount and createFragment, while getFragmentAt finds created pages again in the same
 * FragmentManager by tag.
 */
package app.medication;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import au.com.dortelio.domain.model.MedicationModel;
import au.com.dortelio.domain.model.RosterModel;

import com.google.android.gms.internal.ads.ub1;

import java.util.List;

import app.roster.RosterFragment;

// Type 0 pages through medications, any other type through rosters.
public final class MedicationRosterPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {

  /**
   * Raw list whose elements createFragment casts to MedicationModel or RosterModel by type, so an
   * element of the other kind fails with ClassCastException only when its page is created.
   */
  public final List medications;
  public final FragmentManager fragmentManager;
  public final int type;

  public MedicationRosterPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle,
      List medications, int type) {
    super(fragmentManager, lifecycle);
    this.type = type;
    // Only type 1 accepts a null list.
    if (type != 1) {
      ub1.o("medication", medications);
    }
    this.medications = medications;
    this.fragmentManager = fragmentManager;
  }

  @Override
  public final int getItemCount() {
    switch (type) {
      case 0:
        // The list is dereferenced directly here, so a type 0 adapter built with a null list
        // throws NullPointerException.
        return medications.size();
      default:
        // A null list and an empty list both give zero pages, so a type 1 adapter built with null
        // shows no pages.
        return (medications != null && !medications.isEmpty()) ? medications.size() : 0;
    }
  }

  @Override
  public final Fragment createFragment(int position) {
    return switch (type) {
      case 0 -> {
        int companion = MedicationFragment.COMPANION;
        final MedicationModel medication = (MedicationModel) medications.get(position);
        Fragment fragment = new MedicationFragment();
        final Bundle data = new Bundle();
        data.putParcelable("BUNDLE_MEDICATION", medication);
        fragment.setArguments(data);
        yield fragment;
      }
      default -> {
        int companion = RosterFragment.INITIAL_VALUE;
        RosterModel roster = (medications != null) ? (RosterModel) medications.get(position)
            : null;
        Fragment fragment = new RosterFragment();
        final Bundle data = new Bundle();
        data.putParcelable("BUNDLE_ROSTER", roster);
        fragment.setArguments(data);
        yield fragment;
      }
    };
  }

  public final Fragment getFragmentAt(int position) {
    return switch (type) {
      // FragmentStateAdapter tags each page it adds as "f" plus its item id, which by default is
      // the position, so position 2 looks up "f2"; the result is null if that page was never
      // created or has been removed.
      case 0 -> fragmentManager.findFragmentByTag("f" + position);
      default -> fragmentManager.findFragmentByTag("f" + position);
    };
  }
}
