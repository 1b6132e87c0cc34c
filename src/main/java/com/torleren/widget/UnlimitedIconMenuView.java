/*
 * Icon-only menu item view for app-compat menus. initialize copies the item's icon, id, visibility
 * and enabled state onto the image view, and a click passes the item to the invoker when one is
 * set. Title, checkable, checked and shortcut updates are accepted and ignored, and the view asks
 * for no dividers.
 */
package com.torleren.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.AppCompatImageView;

public class UnlimitedIconMenuView extends AppCompatImageView implements MenuView.ItemView, View.OnClickListener, ActionMenuView.ActionMenuChildView {
    public MenuItemImpl itemData;
    /**
     * Assigned from outside; while it is null, clicks do nothing.
     */
    public MenuBuilder.ItemInvoker invoker;

    public UnlimitedIconMenuView(Context context) {
        this(context, null);
    }

    public UnlimitedIconMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnlimitedIconMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    @Override
    public MenuItemImpl getItemData() {
        return itemData;
    }

    @Override
    public void initialize(MenuItemImpl itemData, int menuType) {
        this.itemData = itemData;
        setImageDrawable(itemData.getIcon());
        // Using the menu item id as the view id lets callers find this view by that id.
        setId(itemData.getItemId());
        // Hidden items become GONE, so they take no space in the menu.
        setVisibility(itemData.isVisible() ? VISIBLE : GONE);
        setEnabled(itemData.isEnabled());
    }

    @Override
    public boolean needsDividerBefore() {
        return false;
    }

    @Override
    public boolean needsDividerAfter() {
        return false;
    }

    @Override
    public boolean prefersCondensedTitle() {
        return true;
    }

    @Override
    public boolean showsIcon() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (invoker != null) {
            invoker.invokeItem(itemData);
        }
    }

    @Override
    public void setIcon(Drawable icon) {
        setImageDrawable(icon);
    }

    /**
     * The empty setters below mean check state, shortcut and title are never shown by this view.
     */
    @Override
    public void setCheckable(boolean checkable) {

    }

    @Override
    public void setChecked(boolean checked) {

    }

    @Override
    public void setShortcut(boolean showShortcut, char shortcutKey) {

    }

    @Override
    public void setTitle(CharSequence title) {

    }
}
