package bindings;

import butterknife.Unbinder;

public final class AppInit {
    
    static {
        // touch Unbinder.EMPTY so the class is initialized
        Unbinder unbinder = Unbinder.EMPTY;
    }

    /**
     * Only calls prepare, which is empty; loading the class runs the static block.
     */
    public static void initialize() {
        prepare();
    }

    public static void prepare() {
    }

}
