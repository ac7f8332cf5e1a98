/*
 * Callback that draws a box through ContextUtils.drawBox using the offset, width and height
 * captured at construction; invoke casts its first argument to Composer, ignores the second and
 * returns Unit.
 */
package unnamed;

public final class BoxDrawLambda implements Function2 {
    public final long packedOffset;
    public final float width;
    public final float height;

    public BoxDrawLambda(long j, float f, float f2, int i) {
        this.packedOffset = j;
        this.width = f;
        this.height = f2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iShuffleBits = CommonUtils.shuffleBits(1);
        ContextUtils.drawBox(this.packedOffset, this.width, this.height, composer, iShuffleBits);
        return Unit.INSTANCE;
    }
}
