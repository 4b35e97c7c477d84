/*
 * Builds the main menu as a popup window from the menu layout. The four menu rows are stored on
 * Main, given the selection background, and wired to Main as their click listener, so Main's own
 * onClick handles every menu choice. A background drawable is set together with outside touch so
 * that a touch outside the popup can close it, while the transparent color keeps that background
 * invisible.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.yygy1.Main;
import cn.cyrenia.yygy1.R;

public final class MainMenuPopup extends PopupWindow {
  private final Main activity;

  public MainMenuPopup(Main activity, Context context) {
    super(context);

    this.activity = activity;

    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater.inflate(R.layout.menu, null);

    Main.setGoodsLayout(activity, (LinearLayout)view.findViewById(R.id.goodsl));
    Main.setAppLayout(activity, (LinearLayout)view.findViewById(R.id.appl));
    Main.setMyAppLayout(activity, (LinearLayout)view.findViewById(R.id.myappl));
    Main.setMoreLayout(activity, (LinearLayout)view.findViewById(R.id.morel));
    FunctionPublic.setSelBack(Main.getGoodsLayout(activity), R.drawable.menu_item_sel);
    FunctionPublic.setSelBack(Main.getAppLayout(activity), R.drawable.menu_item_sel);
    FunctionPublic.setSelBack(Main.getMyAppLayout(activity), R.drawable.menu_item_sel);
    FunctionPublic.setSelBack(Main.getMoreLayout(activity), R.drawable.menu_item_sel);
    Main.getGoodsLayout(activity).setOnClickListener(activity);
    Main.getAppLayout(activity).setOnClickListener(activity);
    Main.getMyAppLayout(activity).setOnClickListener(activity);
    Main.getMoreLayout(activity).setOnClickListener(activity);
    setAnimationStyle(R.style.mypopwindow_anim_style);
    ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
    this.setBackgroundDrawable(dw);
    this.setContentView(view);
    // Width fills the parent and height wraps the menu content, so the popup spans the screen
    // width at its natural height.
    this.setWidth(LayoutParams.FILL_PARENT);
    this
        .setHeight(LayoutParams.WRAP_CONTENT);
    this.setOutsideTouchable(true);
    this.setTouchable(true);
  }
}
