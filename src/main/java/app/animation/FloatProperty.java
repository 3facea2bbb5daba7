/*
 * Adapts android.util.Property to floats: the generic set casts the target to T and unboxes the
 * value for the subclass's setFloatValue.
 */
package app.animation;

import android.util.Property;

/**
 * A {@link android.util.Property} that operates on float values.
 */
public abstract class FloatProperty<T> extends Property {
    public FloatProperty(String name) {
        super(Float.class, name);
    }

    public abstract void setFloatValue(T obj, float value);

    @Override
    public void set(Object obj, Object value) {
        // A value that is not a Float throws ClassCastException, and a null value throws
        // NullPointerException on unboxing.
        setFloatValue((T) obj, (Float) value);
    }
}
