package app.constraint;

import java.util.ArrayList;

/**
 * Helper that places one side at the outermost resolved anchor of its widgets.
 */
public class ConstraintHelper extends HelperBase {
    /**
     * Modes 0..3 select allPosts, filtersActive, displayedPosts and resetFilters. Other values
     * make resolve and prepareChain return early.
     */
    private int mode = 0;
    /**
     * Filled by prepareChain and cleared by reset. resolve reads only these nodes.
     */
    private ArrayList<ResolutionNode> widgets = new ArrayList<>(4);
    /**
     * When false, widgets that are not resolvable are skipped everywhere.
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
        this.mode = mode;
    }
    
    /**
     * Reset the helper
     */
    @Override
    public void reset() {
        super.reset();
        widgets.clear();
    }
    
    /**
     * Resolve the helper point and dispatch the results to its held anchors.
     */
    @Override
    public void resolve() {
        ResolutionAnchor thisAnchor;
        float value;
        ResolutionAnchor targetAnchor;
        ResolutionNode thisAnchorNode;
        ResolutionNode targetAnchorNode;
        ResolutionNode target = null;
    
        // Modes 0 and 2 pick the smallest offset, so they start at Float.MAX_VALUE. Modes 1 and 3
        // pick the largest, starting at 0. With no widgets, the helper resolves to that start
        // value with a null target.
        switch (mode) {
            case 0:
                thisAnchor = allPosts;
                thisAnchorNode = thisAnchor.getResolutionNode();
                value = Float.MAX_VALUE;
                break;
            case 1:
                thisAnchor = filtersActive;
                thisAnchorNode = thisAnchor.getResolutionNode();
                value = 0;
                break;
            case 2:
                thisAnchor = displayedPosts;
                thisAnchorNode = thisAnchor.getResolutionNode();
                value = Float.MAX_VALUE;
                break;
            case 3:
                thisAnchor = resetFilters;
                thisAnchorNode = thisAnchor.getResolutionNode();
                value = 0;
                break;
            default:
                return;
        }
        final int count = widgets.size();
        for (int i = 0; i < count; i++) {
            targetAnchorNode = widgets.get(i);
            // One node not in state 1 aborts the whole call, leaving every node untouched.
            if (targetAnchorNode.state != 1) {
                return;
            }
            if (mode == 0 || mode == 2) {
                // The comparison is strict, so on ties the earliest widget keeps target. For
                // example, offsets 30, 10, 10 in mode 0 give value 10 with the second widget's
                // target.
                if (targetAnchorNode.offset < value) {
                    value = targetAnchorNode.offset;
                    target = targetAnchorNode.target;
                }
            } else {
                if (targetAnchorNode.offset > value) {
                    value = targetAnchorNode.offset;
                    target = targetAnchorNode.target;
                }
            }
        }
        analytics.AccountTypeInfo.recordResolution();
        thisAnchorNode.target = target;
        thisAnchorNode.offset = value;
        thisAnchorNode.resolve();
        // The other anchor on the same axis gets the same target and offset. allPosts pairs with
        // filtersActive, and displayedPosts with resetFilters.
        switch (mode) {
            case 0:
                targetAnchor = filtersActive;
                break;
            case 1:
                targetAnchor = allPosts;
                break;
            case 2:
                targetAnchor = resetFilters;
                break;
            case 3:
                targetAnchor = displayedPosts;
                break;
            default:
                return;
        }
        targetAnchor.getResolutionNode().setResolution(target, value);
    }
    
    /**
     * Add ourselves to the solver
     *
     */
    @Override
    public void addToSolver(analytics.AccountTypeInfo analyzer) {
        // Index equals mode, so anchors[mode] is the same side that resolve uses.
        anchors[0] = allPosts;
        anchors[2] = displayedPosts;
        anchors[1] = this.filtersActive;
        anchors[3] = resetFilters;
        for (int i = 0; i < anchors.length; i++) {
            // Variables for all four anchors are created even when mode is out of range.
            anchors[i].endDate = analyzer.createObjectVariable(anchors[i]);
        }
        if (mode < 0 || mode >= 4) {
            return;
        }
        ResolutionAnchor targetAnchor = anchors[mode];
        // Set when a counted widget uses MATCH_CONSTRAINT on the mode's axis: horizontal for 0 and
        // 1, vertical for 2 and 3.
        boolean needsGuard = false;
        for (int i = 0; i < widgetCount; i++) {
            AccountKind widget = widgetArray[i];
            if (!constrained && !widget.isResolvable()) {
                continue;
            }
            if (((mode == 0 || mode == 1)
                    && widget.getHorizontalBehavior() == AccountKind.SizeBehavior.MATCH_CONSTRAINT)
                    || ((mode == 2 || mode == 3) && widget
                            .getVerticalBehavior() == AccountKind.SizeBehavior.MATCH_CONSTRAINT)) {
                needsGuard = true;
                break;
            }
        }
        // A container that wraps content on that axis clears the flag again.
        if ((mode == 0 || mode == 1)
                ? getContainer().getHorizontalBehavior() == AccountKind.SizeBehavior.WRAP_CONTENT
                : getContainer().getVerticalBehavior() == AccountKind.SizeBehavior.WRAP_CONTENT) {
            needsGuard = false;
        }
        for (int i = 0; i < this.widgetCount; i++) {
            AccountKind kind = this.widgetArray[i];
            if (!constrained && !kind.isResolvable()) {
                continue;
            }
            // Each widget's mode-side anchor gets a new variable. The helper side is bounded
            // lower-or-equal in modes 0 and 2 and greater-or-equal in 1 and 3, matching the
            // min/max rule in resolve.
            analytics.acceptAllDestinations v = analyzer.createObjectVariable(kind.anchors[this.mode]);
            kind.anchors[this.mode].endDate = v;
            if (this.mode == 0 || this.mode == 2) {
                analyzer.addLowerOrEqual(targetAnchor.endDate, v, needsGuard);
            } else {
                analyzer.addGreaterOrEqual(targetAnchor.endDate, v, needsGuard);
            }
        }
        // The paired anchor is tied to the helper side with strength 6. Only when needsGuard is
        // false is a container anchor also tied, with strength 5.
        if (mode == 0) {
            analyzer.addEquality(filtersActive.endDate, allPosts.endDate, 0, 6);
            if (needsGuard) {
                return;
            }
            analyzer.addEquality(allPosts.endDate, container.filtersActive.endDate,
                    0, 5);
        } else if (mode == 1) {
            analyzer.addEquality(allPosts.endDate, this.filtersActive.endDate, 0,
                    6);
            if (needsGuard) {
                return;
            }
            analyzer.addEquality(allPosts.endDate, container.allPosts.endDate, 0,
                    5);
        } else if (mode == 2) {
            analyzer.addEquality(resetFilters.endDate, displayedPosts.endDate, 0, 6);
            if (needsGuard) {
                return;
            }
            analyzer.addEquality(displayedPosts.endDate, container.resetFilters.endDate, 0,
                    5);
        } else if (mode == 3) {
            analyzer.addEquality(displayedPosts.endDate, resetFilters.endDate, 0,
                    6);
            if (needsGuard) {
                return;
            }
            analyzer.addEquality(displayedPosts.endDate, container.displayedPosts.endDate, 0,
                    5);
        }
    }
    
    @Override
    public boolean isResolvable() {
        return true;
    }
    
    /**
     * Prepare the chain dependencies on this helper
     */
    public void prepareChain(int orientation) {
        ResolutionAnchor thisAnchor;
        ResolutionNode thisAnchorNode;
        // Nothing happens without a container or unless container flag 2 is set. The container
        // must be a ContainerWidget.
        if (container == null) {
            return;
        }
        if (!((ContainerWidget) container).isFlagSet(2)) {
            return;
        }
        switch (mode) {
            case 0:
                thisAnchor = allPosts;
                thisAnchorNode = thisAnchor.getResolutionNode();
                break;
            case 1:
                thisAnchor = filtersActive;
                thisAnchorNode = thisAnchor.getResolutionNode();
                break;
            case 2:
                thisAnchor = displayedPosts;
                thisAnchorNode = thisAnchor.getResolutionNode();
                break;
            case 3:
                thisAnchor = resetFilters;
                thisAnchorNode = thisAnchor.getResolutionNode();
                break;
            default:
                return;
        }
        thisAnchorNode.setType(5);
        // The anchors of the other axis resolve to offset 0 with no target.
        if (mode == 2 || mode == 3) {
            allPosts.getResolutionNode().setResolution(null, 0);
            filtersActive.getResolutionNode().setResolution(null, 0);
        } else {
            displayedPosts.getResolutionNode().setResolution(null, 0);
            resetFilters.getResolutionNode().setResolution(null, 0);
        }
        // Rebuilt on each call, so repeated calls don't duplicate nodes. Each kept node gets the
        // helper node as a dependency.
        widgets.clear();
        for (int i = 0; i < widgetCount; i++) {
            AccountKind widget = widgetArray[i];
            if (!constrained && !widget.isResolvable()) {
                continue;
            }
            AnchorNode n = null;
            switch (mode) {
                case 0:
                    n = widget.allPosts.getResolutionNode();
                    break;
                case 1:
                    n = widget.filtersActive.getResolutionNode();
                    break;
                case 2:
                    n = widget.displayedPosts.getResolutionNode();
                    break;
                case 3:
                    n = widget.resetFilters.getResolutionNode();
                    break;
            }
            if (n != null) {
                widgets.add(n);
                n.addDependency(thisAnchorNode);
            }
        }
    }
}
