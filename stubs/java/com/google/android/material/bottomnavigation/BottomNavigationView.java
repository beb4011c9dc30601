// Stand-in for Material Components: BottomNavigationView, a row of tabs built from a menu resource (a small
// replacement written for this project, not the library's code).
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the menu named by {@code app:menu} and shows one tab per item (icon above title). A tab's
 * view id is its item's id and the tab is selected while its item is checked.
 */
public class BottomNavigationView extends LinearLayout {
    private final Menu menu;
    private final List<ImageView> icons = new ArrayList<>();
    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        PopupMenu popupMenu = new PopupMenu(context, this);
        menu = popupMenu.getMenu();
        int menuAttr = getResources().getIdentifier("menu", "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{menuAttr});
        int menuRes = a.getResourceId(0, 0);
        a.recycle();
        if (menuRes != 0) {
            popupMenu.getMenuInflater().inflate(menuRes, menu);
        }
        // Tabs are built once, one per menu item, with no upper bound; the library throws
        // IllegalArgumentException past five items and also shows items added to getMenu() later,
        // which get no tab here.
        for (int i = 0; i < menu.size(); i++) {
            addTab(menu.getItem(i));
        }
        refreshTabs();
    }

    private void addTab(MenuItem item) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout tab = new LinearLayout(getContext());
        tab.setId(item.getItemId());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        int padding = (int) (6 * density);
        tab.setPadding(0, padding, 0, padding);
        tab.setOnClickListener(view -> onTabClick(item));

        ImageView icon = new ImageView(getContext());
        icon.setImageDrawable(item.getIcon());
        int size = (int) (24 * density);
        tab.addView(icon, new LayoutParams(size, size));
        icons.add(icon);

        TextView title = new TextView(getContext());
        title.setText(item.getTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.parseColor("#10B888"), Color.parseColor("#888888")}));
        tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private void onTabClick(MenuItem item) {
        if (listener == null || listener.onNavigationItemSelected(item)) {
            // Items that were checked before stay checked unless the menu's group makes them
            // exclusive, whereas the library keeps a single selected item.
            item.setChecked(true);
        }
        refreshTabs();
    }

    private void refreshTabs() {
        for (int i = 0; i < menu.size(); i++) {
            getChildAt(i).setSelected(menu.getItem(i).isChecked());
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Tints every tab icon; null lets the icons keep their own colours. */
    public void setItemIconTintList(ColorStateList tint) {
        for (ImageView icon : icons) {
            icon.setImageTintList(tint);
        }
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(@NonNull MenuItem item);
    }
}
