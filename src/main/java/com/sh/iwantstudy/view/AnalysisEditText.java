/*
 * Builds in code a vertical pair of an EditText and an end-aligned counter TextView. A TextWatcher
 * feeds the text length into the current count after every edit, and each count setter re-renders
 * the counter. The counter stays blank until a count setter runs or the text changes.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text field with a counter "current/total"
 * under it. The setters chain; the counter follows the typed text.
 */
public class AnalysisEditText extends LinearLayout {

    private EditText mEtContent;
    private TextView mTvCount;
    private int mTotalCount;
    private int mCurrentCount;

    public AnalysisEditText(Context context) {
        this(context, null);
    }

    public AnalysisEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mEtContent = new EditText(context);
        mTvCount = new TextView(context);
        mTvCount.setGravity(Gravity.END);
        addView(mEtContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mTvCount, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // afterTextChanged also fires for programmatic setText, so setContent updates the counter
        // without a separate call.
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is counted in UTF-16 chars, so an emoji counts as 2.
                setAnalysisCurrentCount(s.length());
            }
        });
    }

    public AnalysisEditText setEditHint(String hint) {
        mEtContent.setHint(hint);
        return this;
    }

    public AnalysisEditText setContent(String content) {
        mEtContent.setText(content);
        return this;
    }

    public AnalysisEditText setHintColor(int colorRes) {
        mEtContent.setHintTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    /**
     * The total is only displayed; nothing here limits the input, so the counter may read "12/10".
     */
    public AnalysisEditText setAnalysisTotalCount(int totalCount) {
        mTotalCount = totalCount;
        showCount();
        return this;
    }

    /**
     * A count set here stays only until the next edit, which replaces it with the real length.
     */
    public AnalysisEditText setAnalysisCurrentCount(int currentCount) {
        mCurrentCount = currentCount;
        showCount();
        return this;
    }

    private void showCount() {
        mTvCount.setText(String.format("%d/%d", mCurrentCount, mTotalCount));
    }

    public String getContent() {
        return mEtContent.getText().toString();
    }

    public int getCurrentCount() {
        return mCurrentCount;
    }

    public int getTotalCount() {
        return mTotalCount;
    }
}
