/*
 * Closes the cities list when the back key is pressed. It pops the fragment's parent back stack
 * and, if the fragment has a parent, tells that AqiCityPagerFragment to show its navigation again.
 */
package app.aqi;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class BackKeyListener implements View.OnKeyListener {
   public final AqiCitiesFragment fragment;

   public BackKeyListener(AqiCitiesFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onKey(View v, int keyCode, KeyEvent event) {
      AqiCitiesFragment fragment = this.fragment;
      int action = event.getAction();
      boolean handled = false;
      // back key pressed: pop this fragment and restore the parent's navigation
      if (action == 0 && keyCode == 4) {
         FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
         parentFragmentManager.popBackStack();
         Fragment parentFragment = fragment.getParentFragment();
         handled = true;
         if (parentFragment != null) {
            ((AqiCityPagerFragment)fragment.getParentFragment()).updateNavigationVisibility(true);
         }
      }

      // Returning true consumes the back key-down. Every other key event returns false and is
      // passed on.
      return handled;
   }
}
