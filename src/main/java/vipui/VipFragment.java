package vipui;

import androidx.fragment.app.Fragment;

/**
 * The VIP page's list of rows; remembers that one of its entries was opened.
 */
public class VipFragment extends Fragment {
    public boolean entryOpened;

    public static void onItemOpened(VipFragment fragment) {
        fragment.entryOpened = true;
    }
}
