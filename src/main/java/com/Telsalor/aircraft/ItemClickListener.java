package com.Telsalor.aircraft;

/**
 * Receives taps on a grid entry.
 */
public interface ItemClickListener {
    void openDetail(int position);
}
