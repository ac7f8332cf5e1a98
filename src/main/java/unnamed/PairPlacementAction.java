/*
 * Placement callback that stacks two measured items inside a box: the first goes at the top and
 * the second sits flush with the bottom, both centered horizontally within totalWidth.
 */
package unnamed;

public final class PairPlacementAction implements Producer {
    public final int totalWidth;
    public final PlacedItem first;
    public final PlacedItem second;
    public final int totalHeight;

    public PairPlacementAction(int totalWidth, PlacedItem first, PlacedItem second, int totalHeight) {
        this.totalWidth = totalWidth;
        this.first = first;
        this.second = second;
        this.totalHeight = totalHeight;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementContext placementContext = (PlacementContext) obj;
        // The third argument is the vertical offset and the fourth the horizontal one; with
        // totalWidth 100 and width 40, x is 30, and an odd difference loses its half pixel to
        // integer division.
        PlacementContext.place(placementContext, this.first, 0, (this.totalWidth - this.first.width) / 2);
        PlacedItem secondItem = this.second;
        // With totalHeight 200 and a second item height of 50, the item is placed at y 150, so its
        // bottom edge meets the box bottom.
        PlacementContext.place(placementContext, secondItem, this.totalHeight - secondItem.height, (this.totalWidth - secondItem.width) / 2);
        return UnitValue.INSTANCE;
    }
}
