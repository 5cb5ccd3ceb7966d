/*
 * Stand-in for the support library's DialogFragment, which is served only as an AAR that a plain
 * Maven build can't compile against. It hands everything on to the framework's DialogFragment.
 */
package android.support.v4.app;

/**
 * Unlike the support class, this is a framework fragment, reached through getFragmentManager.
 */
public class DialogFragment extends android.app.DialogFragment {
}
