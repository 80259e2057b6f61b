/*
 * Places one side of this helper at the outermost matching side of its widgets: the smallest
 * offset for left or top (modes 0 and 2), and the largest for right or bottom (modes 1 and 3). Two
 * paths share mode and the constrained filter. In direct resolution, analyze collects each
 * widget's resolution node on the chosen side and makes this side depend on them; resolve then
 * picks the extreme once all are resolved and copies it to the paired side. In the solver path,
 * addToSolver emits barrier and equality constraints instead. analyze must run before resolve, and
 * reset empties what analyze collected.
 */
package androidx.constraintlayout.solver.widgets;

import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.SolverVariable;

import java.util.ArrayList;

/**
 * Helper that places one side at the outermost resolved anchor of its widgets.
 */
public class ConstraintHelper extends Helper {
    /**
     * Modes 0..3 select mLeft, mRight, mTop and mBottom. Other values
     * make resolve and analyze return early.
     */
    private int mode = 0;
    /**
     * Filled by analyze and cleared by reset. resolve reads only these nodes.
     */
    private ArrayList<ResolutionAnchor> widgets = new ArrayList<>(4);
    /**
     * When false, analyze and addToSolver skip any widget whose allowedInBarrier returns false.
     * When true, every widget is used, because the skip test needs both conditions. resolve only
     * sees the nodes analyze kept.
     */
    private boolean constrained = true;
    
    public boolean isConstrained() {
        return constrained;
    }
    
    public void setConstrained(boolean value) {
        constrained = value;
    }
    
    /**
     * Set the mode of this helper
     *
     */
    public void setMode(int mode) {
        // resolve, analyze and addToSolver each read this value when they run. If it changes after
        // analyze, the widgets list keeps nodes from the old side until analyze runs again.
        this.mode = mode;
    }
    
    /**
     * Reset the helper
     */
    @Override
    public void reset() {
        super.reset();
        // After this, a resolve before the next analyze sees no nodes and writes a null target
        // with the start value.
        widgets.clear();
    }
    
    /**
     * Resolve the helper point and dispatch the results to its held anchors.
     */
    @Override
    public void resolve() {
        ConstraintAnchor thisAnchor;
        float value;
        ConstraintAnchor targetAnchor;
        ResolutionAnchor thisAnchorNode;
        ResolutionAnchor targetAnchorNode;
        ResolutionAnchor target = null;
    
        // Start values: Float.MAX_VALUE for the minimum search of modes 0 and 2, so any real
        // offset is smaller. For the maximum search of modes 1 and 3 the start is 0, so an offset
        // must be above 0 to win.
        switch (mode) {
            case 0:
                thisAnchor = mLeft;
                thisAnchorNode = thisAnchor.getResolutionNode();
                value = Float.MAX_VALUE;
                break;
            case 1:
                thisAnchor = mRight;
                thisAnchorNode = thisAnchor.getResolutionNode();
                value = 0;
                break;
            case 2:
                thisAnchor = mTop;
                thisAnchorNode = thisAnchor.getResolutionNode();
                value = Float.MAX_VALUE;
                break;
            case 3:
                thisAnchor = mBottom;
                thisAnchorNode = thisAnchor.getResolutionNode();
                value = 0;
                break;
            default:
                return;
        }
        final int count = widgets.size();
        for (int i = 0; i < count; i++) {
            targetAnchorNode = widgets.get(i);
            // One unresolved node ends the call with nothing written, so this side stays
            // unresolved until every collected node has state 1.
            if (targetAnchorNode.state != 1) {
                return;
            }
            if (mode == 0 || mode == 2) {
                // The strict comparison keeps the first node on ties. Example, mode 0 with offsets
                // 30, 10, 10: value goes MAX to 30 to 10, and the target comes from the second
                // node.
                if (targetAnchorNode.resolvedOffset < value) {
                    value = targetAnchorNode.resolvedOffset;
                    target = targetAnchorNode.resolvedTarget;
                }
            } else {
                if (targetAnchorNode.resolvedOffset > value) {
                    value = targetAnchorNode.resolvedOffset;
                    target = targetAnchorNode.resolvedTarget;
                }
            }
        }
        if (LinearSystem.sMetrics != null) {
            LinearSystem.sMetrics.barrierConnectionResolved++;
        }
        // With an empty list, this writes a null target and the start value, Float.MAX_VALUE or 0.
        thisAnchorNode.resolvedTarget = target;
        thisAnchorNode.resolvedOffset = value;
        thisAnchorNode.didResolve();
        // The other anchor on the same axis gets the same target and offset. mLeft pairs with
        // mRight, and mTop with mBottom.
        switch (mode) {
            case 0:
                targetAnchor = mRight;
                break;
            case 1:
                targetAnchor = mLeft;
                break;
            case 2:
                targetAnchor = mBottom;
                break;
            case 3:
                targetAnchor = mTop;
                break;
            default:
                return;
        }
        // Both sides now hold the same target and offset, so the helper has no extent on this
        // axis.
        targetAnchor.getResolutionNode().resolve(target, value);
    }
    
    /**
     * Add ourselves to the solver
     *
     */
    @Override
    public void addToSolver(LinearSystem analyzer) {
        // Index equals mode, so mListAnchors[mode] is the same side that resolve uses.
        mListAnchors[0] = mLeft;
        mListAnchors[2] = mTop;
        mListAnchors[1] = this.mRight;
        mListAnchors[3] = mBottom;
        // Variables are created for every entry before the mode check, so an out-of-range mode
        // still gets its anchor variables but no constraints.
        for (int i = 0; i < mListAnchors.length; i++) {
            mListAnchors[i].mSolverVariable = analyzer.createObjectVariable(mListAnchors[i]);
        }
        if (mode < 0 || mode >= 4) {
            return;
        }
        ConstraintAnchor targetAnchor = mListAnchors[mode];
        boolean needsGuard = false;
        // needsGuard turns on if any included widget matches constraints on the helper's axis, and
        // the first such widget ends the scan. It is passed to each barrier call and skips the
        // mParent equality below.
        for (int i = 0; i < mWidgetsCount; i++) {
            ConstraintWidget widget = mWidgets[i];
            if (!constrained && !widget.allowedInBarrier()) {
                continue;
            }
            if (((mode == 0 || mode == 1)
                    && widget.getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT)
                    || ((mode == 2 || mode == 3) && widget
                            .getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT)) {
                needsGuard = true;
                break;
            }
        }
        // A mParent that wraps content on that axis clears the flag again.
        if ((mode == 0 || mode == 1)
                ? getParent().getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
                : getParent().getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
            needsGuard = false;
        }
        for (int i = 0; i < this.mWidgetsCount; i++) {
            ConstraintWidget kind = this.mWidgets[i];
            if (!constrained && !kind.allowedInBarrier()) {
                continue;
            }
            // Each included widget gets a fresh variable for its anchor on the same side, stored
            // back on that anchor. That variable is then bound to the helper side: a lower barrier
            // for modes 0 and 2, a greater barrier for modes 1 and 3. These match the minimum and
            // maximum that resolve picks.
            SolverVariable v = analyzer.createObjectVariable(kind.mListAnchors[this.mode]);
            kind.mListAnchors[this.mode].mSolverVariable = v;
            if (this.mode == 0 || this.mode == 2) {
                analyzer.addLowerBarrier(targetAnchor.mSolverVariable, v, needsGuard);
            } else {
                analyzer.addGreaterBarrier(targetAnchor.mSolverVariable, v, needsGuard);
            }
        }
        // The paired anchor is tied to the helper side with strength 6. Only when needsGuard is
        // false is a mParent anchor also tied, with strength 5.
        if (mode == 0) {
            analyzer.addEquality(mRight.mSolverVariable, mLeft.mSolverVariable, 0, 6);
            if (needsGuard) {
                return;
            }
            analyzer.addEquality(mLeft.mSolverVariable, mParent.mRight.mSolverVariable,
                    0, 5);
        } else if (mode == 1) {
            analyzer.addEquality(mLeft.mSolverVariable, this.mRight.mSolverVariable, 0,
                    6);
            if (needsGuard) {
                return;
            }
            analyzer.addEquality(mLeft.mSolverVariable, mParent.mLeft.mSolverVariable, 0,
                    5);
        } else if (mode == 2) {
            analyzer.addEquality(mBottom.mSolverVariable, mTop.mSolverVariable, 0, 6);
            if (needsGuard) {
                return;
            }
            analyzer.addEquality(mTop.mSolverVariable, mParent.mBottom.mSolverVariable, 0,
                    5);
        } else if (mode == 3) {
            analyzer.addEquality(mTop.mSolverVariable, mBottom.mSolverVariable, 0,
                    6);
            if (needsGuard) {
                return;
            }
            analyzer.addEquality(mTop.mSolverVariable, mParent.mTop.mSolverVariable, 0,
                    5);
        }
    }
    
    /**
     * Always true, so another helper with constrained set to false never skips a ConstraintHelper
     * among its widgets.
     */
    @Override
    public boolean allowedInBarrier() {
        return true;
    }
    
    /**
     * Prepare the chain dependencies on this helper
     */
    public void analyze(int optimizationLevel) {
        ConstraintAnchor thisAnchor;
        ResolutionAnchor thisAnchorNode;
        // Nothing happens without a mParent or unless mParent flag 2 is set. The mParent
        // must be a ConstraintWidgetContainer.
        if (mParent == null) {
            return;
        }
        if (!((ConstraintWidgetContainer) mParent).optimizeFor(Optimizer.OPTIMIZATION_BARRIER)) {
            return;
        }
        switch (mode) {
            case 0:
                thisAnchor = mLeft;
                thisAnchorNode = thisAnchor.getResolutionNode();
                break;
            case 1:
                thisAnchor = mRight;
                thisAnchorNode = thisAnchor.getResolutionNode();
                break;
            case 2:
                thisAnchor = mTop;
                thisAnchorNode = thisAnchor.getResolutionNode();
                break;
            case 3:
                thisAnchor = mBottom;
                thisAnchorNode = thisAnchor.getResolutionNode();
                break;
            default:
                return;
        }
        thisAnchorNode.setType(5);
        // The anchors on the other axis are resolved at once with a null target and offset 0; only
        // the chosen axis waits on the widgets.
        if (mode == 2 || mode == 3) {
            mLeft.getResolutionNode().resolve(null, 0);
            mRight.getResolutionNode().resolve(null, 0);
        } else {
            mTop.getResolutionNode().resolve(null, 0);
            mBottom.getResolutionNode().resolve(null, 0);
        }
        // Clearing first keeps repeated analyze calls from collecting the same nodes twice.
        // Dependents added by earlier calls are not removed here.
        widgets.clear();
        for (int i = 0; i < mWidgetsCount; i++) {
            ConstraintWidget widget = mWidgets[i];
            if (!constrained && !widget.allowedInBarrier()) {
                continue;
            }
            ResolutionAnchor n = null;
            switch (mode) {
                case 0:
                    n = widget.mLeft.getResolutionNode();
                    break;
                case 1:
                    n = widget.mRight.getResolutionNode();
                    break;
                case 2:
                    n = widget.mTop.getResolutionNode();
                    break;
                case 3:
                    n = widget.mBottom.getResolutionNode();
                    break;
            }
            if (n != null) {
                widgets.add(n);
                // Registers this side as a dependent of each collected node. This links the
                // widgets' sides to the helper side that resolve later computes.
                n.addDependent(thisAnchorNode);
            }
        }
    }
}
