/*
 * Wraps another insets object and passes each side through only when its bit is set in sides;
 * otherwise that side returns 0. Top uses bit 16 and bottom bit 32. Left and right depend on
 * layout direction: left uses bit 4 in Ltr and bit 1 otherwise, right uses bit 8 in Ltr and bit 2
 * otherwise. Equality and hashing use both fields, and toString lists the selected sides.
 */
package unnamed;

public final class WindowInsetsSidesFilter implements he2 {
    public final BaseInsets insets;
    public final int sides;

    public WindowInsetsSidesFilter(BaseInsets delegate, int sides) {
        this.insets = delegate;
        this.sides = sides;
    }

    @Override
    public final int getTopInset(fz0 measurable) {
        if ((this.sides & 16) != 0) {
            return this.insets.getTopInset(measurable);
        }
        return 0;
    }

    @Override
    public final int getLeftInset(qv measureScope, js0 measurable) {
        // Example: sides 4|16 in Ltr passes both left and top. In the other direction left checks
        // bit 1, so it returns 0.
        int left = measurable == js0.Ltr ? 4 : 1;
        if ((this.sides & left) != 0) {
            return this.insets.getLeftInset(measureScope, measurable);
        }
        return 0;
    }

    @Override
    public final int getRightInset(qv measureScope, js0 measurable) {
        int right = measurable == js0.Ltr ? 8 : 2;
        if ((this.sides & right) != 0) {
            return this.insets.getRightInset(measureScope, measurable);
        }
        return 0;
    }

    @Override
    public final int getBottomInset(fz0 measurable) {
        if ((this.sides & 32) != 0) {
            return this.insets.getBottomInset(measurable);
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WindowInsetsSidesFilter) {
                WindowInsetsSidesFilter windowInsetsSidesFilter = (WindowInsetsSidesFilter) obj;
                BaseInsets other = windowInsetsSidesFilter.insets;
                BaseInsets wrapped = this.insets;
                if (wrapped.equals(other) && this.sides == windowInsetsSidesFilter.sides) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the wrapped hash plus the sides value, so filters that are equal
        // hash the same.
        return Integer.hashCode(this.sides) + (this.insets.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int start = SideFlags.start;
        // Each SideFlags mask is printed only when all of its bits are present in sides.
        if ((this.sides & start) == start) {
            SideFlags.appendSide(sb, "Start");
        }
        int left = SideFlags.left;
        if ((this.sides & left) == left) {
            SideFlags.appendSide(sb, "Left");
        }
        if ((this.sides & 16) == 16) {
            SideFlags.appendSide(sb, "Top");
        }
        int end = SideFlags.end;
        if ((this.sides & end) == end) {
            SideFlags.appendSide(sb, "End");
        }
        int right = SideFlags.right;
        if ((this.sides & right) == right) {
            SideFlags.appendSide(sb, "Right");
        }
        if ((this.sides & 32) == 32) {
            SideFlags.appendSide(sb, "Bottom");
        }
        String sides = StringConcat.of("WindowInsetsSides(", sb.toString(), ")");
        // The output has the form "(<insets> only WindowInsetsSides(...))".
        return "(" + this.insets + " only " + sides + ")";
    }
}
