package unnamed;

public abstract class PoolHolder {
    /**
     * The two slots are built the same way, but they are separate objects: a value set in one is
     * not visible in the other.
     */
    public static final ValueSlot primaryPool = new ValueSlot((byte) 0x12);
    public static final ValueSlot cachePool = new ValueSlot((byte) 0x12);

    // Returns the list held in cachePool, storing an empty one there first if none is set.
    public static final ItemList getCachedList() {
        ValueSlot pool = cachePool;
        ItemList result = (ItemList) pool.get();
        if (result == null) {
            result = new ItemList(new ListItem[0]);
            pool.set(result);
        }
        return result;
    }
}
