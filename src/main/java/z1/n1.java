package z1;

import android.view.View;

/**
 * Bounds of a RecyclerView's children along one axis (ViewBoundsCheck.Callback in
 * androidx.recyclerview, package-private there): c() the parent end, e() a child's start, o() the
 * child at an index, q() the parent start and s() a child's end.
 */
public interface n1 {
    int c();

    int e(View view);

    View o(int index);

    int q();

    int s(View view);
}
