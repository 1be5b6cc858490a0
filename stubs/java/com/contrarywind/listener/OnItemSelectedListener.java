// Stand-in for the contrarywind WheelView (not served): told the index the user moved the wheel to.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
