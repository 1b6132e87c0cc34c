/*
 * Two-entry popup menu shown below an anchor view; tapping either entry reports to the listener
 * and then closes the popup. Titles are queued with addTitle and copied into the two TextViews
 * only when showAtView finds the dirty flag set. The screen size is read once at construction and
 * used to place the popup near the right edge.
 */
package com.torleren.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torleren.component_list.R;
import com.torleren.util.DisplayUtils;

import java.util.ArrayList;

/**
 <p>
 描述：标题栏动作菜单
 </p>
 */
public class TitleMenuPopup extends PopupWindow {
    public final Context context;
    public final TitleMenuListener listener;
    public final int screenWidth;// 显示区域宽度
    public final int screenHeight;// 显示区域高度
    public TextView menu1View;// 菜单View1
    public TextView menu2View;// 菜单View2
    /**
     * Pixel margin from the right screen edge, subtracted in showAtView.
     */
    public final int gap = 10;

    public final Rect anchorRect = new Rect();// 锚点View区域
    public final int[] location = new int[2];// 锚点View在屏幕上的位置

    public final int selectedIndex = 0;//要选中的Index

    //数据列表
    public final ArrayList<String> titles = new ArrayList<String>();

    /**
     * @param context    上下文
     * @param listener   监听listener
     * @param popupWidth -1表示全屏
     * @param height     -1表示全屏
     */
    public TitleMenuPopup(Context context, TitleMenuListener listener, int popupWidth, int height) {

        this.context = context;
        this.listener = listener;

        setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);

        this.screenWidth = DisplayUtils.getScreenWidth(context);
        this.screenHeight = DisplayUtils.getScreenHeight(context);

        this.setWidth(popupWidth);
        this.setHeight(height);
        this.setBackgroundDrawable(new BitmapDrawable());// 设置背景后返回键和点击外部才能关闭
        View menuView = LayoutInflater.from(context).inflate(R.layout.dialog_title_popup, null);
        setContentView(menuView);// 设置具体内容View
        // The content view must be set first, because initViews looks up both menu TextViews
        // inside it.
        initViews();
    }

    /**
     * 标题下的Text View 1
     */
    private void onMenu1Click(View v) {
        listener.onMenu1Click();
        dismiss();
    }

    /**
     * 标题下的Text View 2
     */
    private void onMenu2Click(View v) {
        listener.onMenu2Click();
        dismiss();
    }

    /**
     * Set by addTitle and cleared by updateTitles, so the TextViews are refreshed only after the
     * titles change.
     */
    public boolean dirty;

    /**
     * 添加标题文本
     */
    public void addTitle(String titleContent) {
        // Null titles are ignored and do not mark the list dirty.
        if (titleContent != null) {
            titles.add(titleContent);
            dirty = true;
        }
    }

    public String getTitle(int position) {
        // An out-of-range position returns null instead of throwing.
        return position < 0 || position >= titles.size() ? null : titles.get(position);
    }

    public final void initViews() {
        menu1View = getContentView().findViewById(R.id.tv_menu1);
        menu2View = getContentView().findViewById(R.id.tv_menu2);
        menu1View.setOnClickListener(v -> onMenu1Click(v));
        menu2View.setOnClickListener(v -> onMenu2Click(v));
    }

    public final void updateTitles() {
        dirty = false;
        // Needs at least two queued titles, otherwise IndexOutOfBoundsException; only the first
        // two are ever shown.
        menu1View.setText(titles.get(0));
        menu2View.setText(titles.get(1));
    }

    public void showAtView(View anchor) {
        // Only anchorRect.bottom is used, as the popup's top edge in screen coordinates. The x
        // position is screenWidth - gap - getWidth()/2: a 1080 px screen and a 300 px popup give
        // 1080-10-150 = 920.
        anchor.getLocationOnScreen(location);
        //得到锚点view的区域：left,top,rigth,bottom
        anchorRect.set(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());

        // Pending titles are pushed into the views before the popup appears.
        if (dirty) {
            updateTitles();
        }

        //显示在view右下\屏幕右下
        showAtLocation(anchor, Gravity.NO_GRAVITY, screenWidth - gap - getWidth() / 2, anchorRect.bottom);
    }

    /**
     * 自定义监听接口
     */
    public interface TitleMenuListener {

        void onMenu1Click();

        void onMenu2Click();
    }
}
