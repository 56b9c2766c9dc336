package ui;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.google.android.material.tabs.TabLayout;

/**
 * Shows the selected home tab's title in bold and the others plain. The page switch itself is
 * done by the TabLayoutMediator.
 */
public class TabSelectListener implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        SpannableString title = new SpannableString(String.valueOf(tab.getText()));
        title.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tab.setText(title);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.setText(String.valueOf(tab.getText()));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
