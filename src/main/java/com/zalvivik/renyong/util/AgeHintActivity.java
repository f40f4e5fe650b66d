/*
 * Shows AgeHint.ageHintContent in a scroll view above a close button that finishes the activity,
 * building the whole view tree in code with no layout resource.
 */
package com.zalvivik.renyong.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 适龄提示详情：可滚动的 AgeHint.ageHintContent，底部一个关闭按钮
 */
public class AgeHintActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 16 dp is turned into pixels by truncation, so at density 2.625 it is 42 px, used on all
        // four sides of the text.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        TextView content = new TextView(this);
        content.setText(AgeHint.ageHintContent);
        content.setPadding(pad, pad, pad, pad);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        Button close = new Button(this);
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 gives the scroll view all the height the button leaves, so long
        // text scrolls and the button stays on screen.
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(close);
        // AgeHintTest walks this exact tree, from root to scroll view to text, so changing the
        // nesting breaks it.
        setContentView(root);
    }
}
