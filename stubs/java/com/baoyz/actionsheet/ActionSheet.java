// Stand-in for ActionSheet (not served by any registry): shows the item titles
// in a list dialog with the cancel title as its button; a tap reports onOtherButtonClick(index), and
// every close reports onDismiss (isCancel false only after an item tap).
package com.baoyz.actionsheet;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.app.FragmentManager;

public class ActionSheet {
    private boolean itemClicked;

    /**
     * The fragment manager argument is ignored here and the sheet is a plain AlertDialog list,
     * unlike the library, whose sheet is a fragment that slides up and is shown through this
     * manager.
     */
    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context);
    }

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    public static class Builder {
        private final Context context;
        private String cancelButtonTitle;
        private String[] otherButtonTitles = new String[0];
        private boolean cancelableOnTouchOutside;
        private ActionSheetListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelButtonTitle(String title) {
            cancelButtonTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            otherButtonTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionSheet show() {
            final ActionSheet sheet = new ActionSheet();
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setItems(otherButtonTitles, (dialog, which) -> {
                        sheet.itemClicked = true;
                        if (listener != null) {
                            listener.onOtherButtonClick(sheet, which);
                        }
                    })
                    .setOnDismissListener(dialog -> {
                        if (listener != null) {
                            listener.onDismiss(sheet, !sheet.itemClicked);
                        }
                    });
            if (cancelButtonTitle != null) {
                builder.setNegativeButton(cancelButtonTitle, null);
            }
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            dialog.show();
            return sheet;
        }
    }
}
