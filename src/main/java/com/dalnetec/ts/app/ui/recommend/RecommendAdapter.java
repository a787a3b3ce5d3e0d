package com.dalnetec.ts.app.ui.recommend;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.u_2;

import java.util.List;

import pager.FragmentPageAdapter;

public final class RecommendAdapter extends FragmentPageAdapter {

  /**
   * Raw list whose size is the page count. It must be assigned before getItemCount is called.
   */
  public List items;

  @Override
  public final int getItemCount() {
    return items.size();
  }

  /**
   * Creates the adapter.
   *
   * @param fragmentManager the fragment manager
   * @param lifecycle       the lifecycle
   */
  public RecommendAdapter(FragmentManager fragmentManager, u_2 lifecycle) {
    super(fragmentManager, lifecycle);
  }
}
