/*
 * Round-trips an ExtendableSavedState through a Parcel and checks that each named Bundle in its
 * states map comes back under its key with its contents.
 */
package ui.state;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;
import android.view.AbsSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExtendableSavedStateTest {

    @Test
    public void namedStatesSurviveAParcel() {
        // EMPTY_STATE as the super state means no parent view state is written or read back.
        ExtendableSavedState state = new ExtendableSavedState(AbsSavedState.EMPTY_STATE);
        Bundle first = new Bundle();
        first.putInt("page", 3);
        Bundle second = new Bundle();
        second.putString("query", "Dubai");
        state.states.put("pager", first);
        state.states.put("search", second);

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Reading has to start at the beginning, so the position left after writing is reset
        // before createFromParcel.
        parcel.setDataPosition(0);
        ExtendableSavedState restored = ExtendableSavedState.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(2, restored.states.size());
        assertEquals(3, restored.states.get("pager").getInt("page"));
        assertEquals("Dubai", restored.states.get("search").getString("query"));
    }
}
