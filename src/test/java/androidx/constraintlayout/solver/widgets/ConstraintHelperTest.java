package androidx.constraintlayout.solver.widgets;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConstraintHelperTest {

    /** Lays out two widgets at left margins 100 and 30 (widths 50 and 200) with a helper in the given mode. */
    private static ConstraintHelper layout(int mode, int optimizationLevel) {
        ConstraintWidgetContainer root = new ConstraintWidgetContainer(0, 0, 1000, 1000);
        root.setOptimizationLevel(optimizationLevel);
        ConstraintHelper helper = new ConstraintHelper();
        helper.setMode(mode);
        int[][] sizes = {{100, 50}, {30, 200}};
        for (int[] size : sizes) {
            ConstraintWidget widget = new ConstraintWidget(size[1], 20);
            widget.connect(ConstraintAnchor.Type.LEFT, root, ConstraintAnchor.Type.LEFT, size[0]);
            widget.connect(ConstraintAnchor.Type.TOP, root, ConstraintAnchor.Type.TOP, 10);
            root.add(widget);
            helper.add(widget);
        }
        root.add(helper);
        root.layout();
        return helper;
    }

    @Test
    public void sitsAtTheOutermostEdgeOfItsWidgets() {
        // The solver and the direct resolution (barrier optimization on) agree.
        for (int level : new int[] {Optimizer.OPTIMIZATION_NONE, Optimizer.OPTIMIZATION_STANDARD}) {
            assertEquals(30, layout(0, level).getLeft());
            assertEquals(230, layout(1, level).getLeft());
        }
    }
}
