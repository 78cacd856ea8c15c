// Stand-in for ConvenientBanner 2.1.x (not served by any registry):
// makes the page holders of a banner.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
