/*
 * Checks that PortSearchAdapter's text filter keeps section title rows above the ports that match.
 * The test's list mixes titles and ports, with sortOrder 2 on the two titles and 0 or 1 on the
 * ports listed under them. shown runs the adapter's asynchronous filter, waits for its result, and
 * reads the adapter's private visible list by reflection, checking that list against the item
 * count.
 */
package com.zalvavo.shipper.ui.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalvavo.shipper.ui.search.adapters.PortSearchAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.model.Port2;

/** Typing into the port search box of PortsSearchActivity narrows its list (recent and all ports). */
@RunWith(RobolectricTestRunner.class)
public class PortSearchAdapterTest {

    private static Port2 port(String name, int sortOrder) {
        Port2 p = new Port2();
        p.setName(name);
        p.setSortOrder(sortOrder);
        return p;
    }

    private static List<String> shown(PortSearchAdapter adapter, String typed) throws Exception {
        adapter.getFilter().filter(typed);
        // The filter runs on its own thread and publishes on the main looper.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        java.lang.reflect.Method visible = PortSearchAdapter.class.getDeclaredMethod("getVisibleItems");
        visible.setAccessible(true);
        List<String> names = new ArrayList<>();
        for (Object p : (List<?>) visible.invoke(adapter)) {
            names.add(((Port2) p).getName());
        }
        // The reflected list must agree with getItemCount, which shows it is the list the adapter
        // actually displays.
        assertEquals(names.size(), adapter.getItemCount());
        return names;
    }

    @Test
    public void typingKeepsTheMatchingPortsUnderTheirTitles() throws Exception {
        List<Port2> ports = new ArrayList<>();
        ports.add(port("Recent searches", 2));
        ports.add(port("Muscat", 0));
        ports.add(port("Ports", 2));
        ports.add(port("Muscat", 1));
        ports.add(port("Jebel Ali", 1));
        ports.add(port("Sohar", 1));
        PortSearchAdapter adapter = new PortSearchAdapter(RuntimeEnvironment.getApplication(), ports, p -> { });
        assertEquals(6, adapter.getItemCount());

        // "jeb" matches only Jebel Ali, so only its title "Ports" is kept with it.
        assertEquals(List.of("Ports", "Jebel Ali"), shown(adapter, "jeb"));
        // Matching ignores case: "MUS" finds both Muscat rows, each under its own title.
        assertEquals(List.of("Recent searches", "Muscat", "Ports", "Muscat"), shown(adapter, "MUS"));
        // With no match, the titles go too.
        assertEquals(List.of(), shown(adapter, "xyz"));
        // An empty query brings back all six rows.
        assertEquals(6, shown(adapter, "").size());
    }
}
