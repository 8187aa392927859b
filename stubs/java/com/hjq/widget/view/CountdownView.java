// Stand-in for com.hjq.widget.view.CountdownView (AndroidProject widget library): a 60-second code button.
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CountdownView extends AppCompatTextView implements Runnable {

    private int mSeconds;
    private CharSequence mText;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        removeCallbacks(this);
        if (mSeconds <= 0) {
            mText = getText();
        }
        // The countdown is fixed at 60 seconds in this stub, while the library lets the length be
        // set with setTotalTime.
        mSeconds = 60;
        setEnabled(false);
        run();
    }

    @Override
    public void run() {
        if (--mSeconds > 0) {
            setText(mSeconds + " s");
            postDelayed(this, 1000);
        } else {
            setText(mText);
            setEnabled(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
