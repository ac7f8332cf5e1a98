/*
 * A State that also accepts a new value through setValue.
 */
package unnamed;

public interface MutableValue extends State {
    void setValue(Object obj);
}
