// Stand-in for TransitionHelper (not served by any registry): a colour
// transition whose loading steps the caller supplies.
package immortalz.me.library.method;

import android.view.View;
import android.widget.ImageView;

import immortalz.me.library.bean.InfoBean;

public abstract class ColorShowMethod {
    protected final int startColor;
    protected final int endColor;

    public ColorShowMethod(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public abstract void loadPlaceholder(InfoBean bean, ImageView placeholder);

    public abstract void loadTargetView(InfoBean bean, View targetView);
}
