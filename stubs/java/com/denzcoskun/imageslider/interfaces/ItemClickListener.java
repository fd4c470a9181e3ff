// Stand-in for the image slider library's item click listener: told the clicked slide's position.
package com.denzcoskun.imageslider.interfaces;

public interface ItemClickListener {
    default void onItemSelected(int position) {
    }
}
