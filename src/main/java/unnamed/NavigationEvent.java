/*
 * Immutable value holding one navigation gesture sample (edge, progress, touch position and frame
 * time) with value equality, hashing and a readable toString.
 */
package unnamed;

public final class NavigationEvent {
    public final int swipeEdge;
    public final float progress;
    public final float touchX;
    public final float touchY;
    public final long frameTimeMillis;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NavigationEvent.class != obj.getClass()) {
            return false;
        }
        NavigationEvent navigationEvent = (NavigationEvent) obj;
        // Floats are compared with ==, so an event whose float field is NaN never equals another,
        // and 0.0f equals -0.0f.
        return this.touchX == navigationEvent.touchX && this.touchY == navigationEvent.touchY && this.progress == navigationEvent.progress && this.swipeEdge == navigationEvent.swipeEdge && this.frameTimeMillis == navigationEvent.frameTimeMillis;
    }

    public final int hashCode() {
        // Fields are folded in the order touchX, touchY, progress, swipeEdge with 31 as the
        // multiplier at each StringUtils step, then the frameTimeMillis hash is added.
        return Long.hashCode(this.frameTimeMillis) + StringUtils.mixInt(this.swipeEdge, StringUtils.mixFloat(this.progress, StringUtils.mixFloat(this.touchY, Float.hashCode(this.touchX) * 31, 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("NavigationEvent(touchX=");
        sb.append(this.touchX);
        sb.append(", touchY=");
        sb.append(this.touchY);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", swipeEdge=");
        sb.append(this.swipeEdge);
        sb.append(", frameTimeMillis=");
        sb.append(this.frameTimeMillis);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Argument order is swipeEdge, progress, touchX, touchY, frameTimeMillis, which differs from
     * the order toString prints.
     */
    public NavigationEvent(int i, float f, float f2, float f3, long j) {
        this.swipeEdge = i;
        this.progress = f;
        this.touchX = f2;
        this.touchY = f3;
        this.frameTimeMillis = j;
    }
}
