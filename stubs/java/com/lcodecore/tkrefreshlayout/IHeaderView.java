// Stand-in for TwinklingRefreshLayout (not served by any registry): the
// refresh header a TwinklingRefreshLayout shows above its content.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    /** While dragging down; fraction = headHeight reached / full header height. */
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    /** Released before the refresh point; the header goes back. */
    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    /** The refresh runs. */
    void startAnim(float maxHeadHeight, float headHeight);

    /** The refresh is finished; call animEndListener.onAnimEnd() when done. */
    void onFinish(OnAnimEndListener animEndListener);

    void reset();
}
