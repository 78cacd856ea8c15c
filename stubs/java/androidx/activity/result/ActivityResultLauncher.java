// Stand-in for androidx.activity (not in this support-library build): only the type, so that the served
// PictureSelector's forResult(int)/forResult(ActivityResultLauncher) overloads resolve for callers passing an int.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
}
