/* Stand-in (stubs/): the PickImage library (com.vansuita.pickimage) is not served by any registry.
   Only what the app calls. */
package com.vansuita.pickimage.listeners;

import com.vansuita.pickimage.bean.PickResult;

/**
 * Told the picture that the user picked, or why none could be had.
 */
public interface IPickResult {
    void onPickResult(PickResult r);
}
