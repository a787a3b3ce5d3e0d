package com.dalnetec.ts.app.ui.recommend;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.model.ChannelItem;

import com.dalnetec.ts.app.ui.bookstore.HomeFragment;
import com.dalnetec.ts.app.ui.exclusive.ExclusiveFragment;

import java.util.List;

public final class RecommendAdapter extends FragmentStateAdapter {

  /**
   * Raw list whose size is the page count. It must be assigned before getItemCount is called.
   */
  public List items;

  @Override
  public final int getItemCount() {
    return items.size();
  }

  /**
   * The home channel shows the store home; every other channel shows its own recommend page,
   * told its id and name through the arguments.
   */
  @Override
  public Fragment createFragment(int position) {
    ChannelItem channel = (ChannelItem) items.get(position);
    if ("channel_home".equals(channel.getId())) {
      return new HomeFragment();
    }
    Fragment fragment = new ExclusiveFragment();
    Bundle args = new Bundle();
    args.putString("channel_id", channel.getId());
    args.putString("channel_name", channel.getName());
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Creates the adapter.
   *
   * @param fragmentManager the fragment manager
   * @param lifecycle       the lifecycle
   */
  public RecommendAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
    super(fragmentManager, lifecycle);
  }
}
