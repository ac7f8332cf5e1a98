/*
 * Spring animation spec holding damping ratio, stiffness and an optional visibility threshold;
 * vectorize turns it into a VectorizedSpring, converting the threshold with the converter passed
 * in.
 */
package unnamed;

public final class SpringConfig implements AnimationSpecSource {
    public final float dampingRatio;
    public final float stiffness;
    public final Object visibilityThreshold;

    /**
     * Fixed damping 1.0 and stiffness 1500; when bit 4 of flags is set the given threshold is
     * dropped and null is stored instead.
     */
    public SpringConfig(int flags, Object threshold) {
        this(1.0f, 1500.0f, (flags & 4) != 0 ? null : threshold);
    }

    @Override
    public final VectorizedSpec vectorize(TypeConverter converter) {
        Object threshold = this.visibilityThreshold;
        // A null threshold stays null instead of going through the converter.
        AnimVector vector = threshold == null ? null : (AnimVector) converter.convertToVector.invoke(threshold);
        return new VectorizedSpring(this.dampingRatio, this.stiffness, vector);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SpringConfig)) {
            return false;
        }
        SpringConfig other = (SpringConfig) obj;
        // Floats are compared with ==; the threshold goes through ComposeCommon.areEqual.
        return other.dampingRatio == this.dampingRatio && other.stiffness == this.stiffness
                && ComposeCommon.areEqual(other.visibilityThreshold, this.visibilityThreshold);
    }

    @Override
    public final int hashCode() {
        Object threshold = this.visibilityThreshold;
        // Mixes the same three fields that equals checks, with a null threshold contributing 0.
        return Float.hashCode(this.stiffness) + ComposeSupport.hashFloat(this.dampingRatio, (threshold != null ? threshold.hashCode() : 0) * 31, 31);
    }

    public SpringConfig(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }
}
