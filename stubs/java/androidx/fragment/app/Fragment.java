// Stand-in for androidx.fragment (not in this support-library build): only the type, so that the served
// PictureSelector's create(Activity)/create(Fragment) overloads resolve for callers passing an Activity.
package androidx.fragment.app;

public class Fragment {
}
