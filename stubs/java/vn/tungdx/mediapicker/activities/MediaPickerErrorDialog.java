// Stand-in for MediaPicker (not served by any registry): a dialog with a message
// and an OK button.
package vn.tungdx.mediapicker.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class MediaPickerErrorDialog extends DialogFragment {
    private static final String KEY_MESSAGE = "message";

    public static MediaPickerErrorDialog newInstance(String message) {
        MediaPickerErrorDialog dialog = new MediaPickerErrorDialog();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString(KEY_MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
