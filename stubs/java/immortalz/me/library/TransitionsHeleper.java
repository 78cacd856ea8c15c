// Stand-in for TransitionHelper (not served by any registry): starts the
// screen without the shared-element animation; the target screen's show() draws nothing.
package immortalz.me.library;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import immortalz.me.library.method.ColorShowMethod;

public class TransitionsHeleper {

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, String imgUrl, View view) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static Builder build(Activity activity) {
        return new Builder();
    }

    public static void unbind(Activity activity) {
    }

    public static class Builder {
        private ColorShowMethod showMethod;
        private int exposeColor;
        private int duration;
        private View targetView;

        public Builder setShowMethod(ColorShowMethod showMethod) {
            this.showMethod = showMethod;
            return this;
        }

        public Builder setExposeColor(int color) {
            exposeColor = color;
            return this;
        }

        public Builder setTransitionDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder intoTargetView(View view) {
            targetView = view;
            return this;
        }

        public void show() {
        }
    }
}
