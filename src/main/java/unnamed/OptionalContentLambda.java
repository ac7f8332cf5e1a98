/*
 * le0 that receives an eg0 and an int of change bits and either emits content or calls Q. Variant
 * 0 runs the optional content and then body. Any other variant wraps a new variant-0 instance with
 * wv.A and passes it to l3.b.
 */
package unnamed;

public final class OptionalContentLambda implements le0 {
    public final byte variant;
    public final le0 content;
    public final im body;

    public OptionalContentLambda(le0 content, im body, byte b) {
        this.variant = b;
        this.content = content;
        this.body = body;
    }

    @Override // unnamed.le0
    public final Object g(Object obj, Object obj2) {
        pa2 unit = pa2.a;
        im body = this.body;
        le0 content = this.content;
        switch (this.variant) {
            case 0: {
                eg0 composer = (eg0) obj;
                int changed = ((Number) obj2).intValue();
                Integer zero = 0;
                // N receives bit 0 of changed and whether the low two bits differ from 2. For
                // changed = 2, the second argument is false. When N returns false, the work is
                // replaced by a single Q call.
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    // Each path calls V with its own key, then p(false) runs once for either path,
                    // before body is called with 0.
                    if (content == null) {
                        composer.V(-1102039173);
                    } else {
                        composer.V(795734342);
                        content.g(composer, zero);
                    }
                    composer.p(false);
                    body.g(composer, zero);
                } else {
                    composer.Q();
                }
                return unit;
            }
            default: {
                eg0 composer = (eg0) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    ub1 local = l3.a;
                    // The inner instance gets the same content and body with variant 0, so calling
                    // it takes the first branch.
                    l3.b(wv.A(-459506658, new OptionalContentLambda(content, body, (byte) 0), composer), composer, 438);
                } else {
                    composer.Q();
                }
                return unit;
            }
        }
    }
}
