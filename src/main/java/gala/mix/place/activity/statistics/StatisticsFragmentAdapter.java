/*
 * Abstract FragmentStatePagerAdapter base that keeps its own copy of the given items in list,
 * empty when the query is null, while its own getItem and getCount return null and zero.
 */
package gala.mix.place.activity.statistics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public abstract class StatisticsFragmentAdapter extends FragmentStatePagerAdapter {

  protected ArrayList<Object> list;

  public StatisticsFragmentAdapter(FragmentManager fm, ArrayList<Object> query) {
    super(fm);
    list = new ArrayList<Object>();
    if (query != null) {
      list.addAll(query);
    }
  }

  public Fragment getItem(int position) {
    return null;
  }

  public int getCount() {
    return 0;
  }

};
