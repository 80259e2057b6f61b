/*
 * Lets a caller read the Android Intent its implementer exposes.
 */
package contract;

import android.content.Intent;

public interface IntentContract {
    Intent getIntent();
}
