/*
 * Static wrappers that each make a single Android platform call and keep no state. They cover raw
 * screen coordinates of the first and second touch pointers, creation and sizing of a RenderNode,
 * and WindowInsets.Builder construction and inset setters.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.MotionEvent;
import android.view.WindowInsets;

public abstract class EdgeEffectCompat {

    public static float getPrimaryRawY(MotionEvent motionEvent) {
        // Raw coordinates are in screen space, unlike getY, which is relative to the view.
        return motionEvent.getRawY(0);
    }

    public static float getSecondaryRawX(MotionEvent motionEvent) {
        // Pointer index 1 exists only while at least two pointers are down; callers must check
        // getPointerCount first.
        return motionEvent.getRawX(1);
    }

    public static float getSecondaryRawY(MotionEvent motionEvent) {
        return motionEvent.getRawY(1);
    }

    public static float getPrimaryRawX(MotionEvent motionEvent) {
        return motionEvent.getRawX(0);
    }

    public static RenderNode createRenderNode() {
        // The string is only the node's debug name.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    /**
     * Bounds always start at 0,0, so the right and bottom edges are the width and height.
     */
    public static void setNodePosition(RenderNode renderNode, int width, int height) {
        renderNode.setPosition(0, 0, width, height);
    }

    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newInsetsBuilderFrom(WindowInsets windowInsets) {
        // Starts from a copy of the given insets, so any type not set later keeps its value.
        return new WindowInsets.Builder(windowInsets);
    }

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        // Each setter changes one inset type on the builder in place; nothing is produced until
        // the caller calls build.
        builder.setSystemWindowInsets(insets);
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void applyMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void applyTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

}
