// Stand-in for me.majiajie.pagerbottomtabstrip.item.BaseTabItem (PagerBottomTabStrip library).
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * This has fewer abstract methods than the library's BaseTabItem, which also declares
 * message-badge setters.
 */
public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public abstract void setChecked(boolean checked);

    public abstract String getTitle();
}
