/*
 * Makes a ListView measure itself tall enough for all of its rows, so its own height never cuts
 * the list short and forces scrolling.
 */
package app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class FullHeightListView extends ListView {
    // 构造函数1：带3个参数
    public FullHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 构造函数2：带2个参数（XML 用这个）
    public FullHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 构造函数3：带1个参数
    public FullHeightListView(Context context) {
        super(context);
    }

    // 强制高度自适应
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST + 极大高度 → 完全展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // MeasureSpec packs its mode into the top two bits, so the size must fit in the remaining
        // 30 bits; Integer.MAX_VALUE >> 2 is the largest such value. With AT_MOST the ListView
        // adds up its rows' heights and stays within that bound.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
